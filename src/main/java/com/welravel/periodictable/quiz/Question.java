/*
 * Mutable holder for one quiz question: the element asked about, the answer choices and the way
 * the question is asked. QuizManager fills it through the setters.
 */
package com.welravel.periodictable.quiz;

import com.welravel.periodictable.entities.ElementBasicProperties;

import java.util.List;

public class Question {
    private ElementBasicProperties element;
    /**
     * QuizManager never sets this, so it stays 0 for generated questions; the selection list's
     * size gives the number of choices.
     */
    private int selectionCount;
    private List<ElementBasicProperties> selection = null;
    private QuestionType questionType;


    public ElementBasicProperties getElement() {
        return element;
    }
    public void setElement(ElementBasicProperties element) {
        this.element = element;
    }

    public int getSelectionCount(){
        return selectionCount;
    }
    public void setSelectionCount(int selectionCount){
        this.selectionCount = selectionCount;
    }


    public List<ElementBasicProperties> getSelection(){
        return selection;
    }
    public void setSelection(List<ElementBasicProperties> selection){
        this.selection = selection;
    }

    public QuestionType getQuestionType(){
        return questionType;
    }
    public void setQuestionType(QuestionType questionType){
        this.questionType = questionType;
    }
}
