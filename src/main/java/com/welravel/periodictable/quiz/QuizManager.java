/*
 * Builds randomized multiple-choice quizzes from a list of elements and keeps a running count of
 * correct answers. generateQuiz shuffles the input list. For each question it builds a Question
 * holding an element, four shuffled choices from generateSelection and a random question type. The
 * score counter is separate from quiz generation and is cleared only by resetScore.
 */
package com.welravel.periodictable.quiz;

import com.welravel.periodictable.entities.ElementBasicProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizManager
{
    private int correctAnswersCount = 0;
    private Random random = new Random();

    public List<Question> generateQuiz(List<ElementBasicProperties> elements, int questionCount)
    {
        ArrayList<Question> result = new ArrayList<>();

        // Shuffles the caller's list in place, so the caller sees the new order.
        Collections.shuffle(elements);

        int counter = 0;
        int i = 0;
        while (counter < questionCount)
        {
            // The modulo reuses elements when more questions than elements are asked. With 3
            // elements and 5 questions, the indices are 0, 1, 2, 0, 1. An empty list makes the
            // modulo throw ArithmeticException.
            ElementBasicProperties element = elements.get(i % elements.size());
            Question question = generateQuestion(element, elements);

            result.add(question);

            i++;
            counter++;
        }

        return result;
    }

    private Question generateQuestion(ElementBasicProperties element, List<ElementBasicProperties> elements)
    {
        Question question = new Question();
        question.setElement(element);
        question.setSelection(generateSelection(element, 4, elements));
        question.setQuestionType(generateQuestionType());
        return question;
    }

    private boolean isQuestionWithElementExists(List<Question> questions, ElementBasicProperties e)
    {
        for(int i = 0; i < questions.size(); i++)
        {
            ElementBasicProperties element = questions.get(i).getElement();
            if(element.Id == e.Id)
                return true;
        }

        return false;
    }

    private boolean isElementExists(List<ElementBasicProperties> elements, ElementBasicProperties e)
    {
        for(int i = 0; i < elements.size(); i++)
        {
            ElementBasicProperties element = elements.get(i);
            // Matches on the Id field rather than object identity.
            if(element.Id == e.Id)
                return true;
        }

        return false;
    }

    private List<ElementBasicProperties> generateSelection(ElementBasicProperties element, int count, List<ElementBasicProperties> elements)
    {
        int maxIndex = elements.size();

        List<ElementBasicProperties> selection = new ArrayList<>();
        selection.add(element);

        int counter = 0;
        // Needs at least count distinct Ids in elements. Otherwise no further choice can be added,
        // and the loop keeps drawing.
        while(counter < count - 1)
        {
            //get radnom element from all
            int rand = random.nextInt(maxIndex);
            ElementBasicProperties rndElement = elements.get(rand);

            if(!isElementExists(selection, rndElement))
            {
                selection.add(rndElement);
                counter++;
            }
        }

        //shuffle selection
        Collections.shuffle(selection);

        return selection;
    }

    private QuestionType generateQuestionType()
    {
        // Draws 0 or 1 with equal chance, one per enum value; any other index falls through to the
        // default return below.
        int maxIndex = QuestionType.values().length;
        int rand = random.nextInt(maxIndex);
        switch (rand)
        {
            case 0:
                return QuestionType.ATOMIC_NUMBER_BY_NAME;
            case 1:
                return QuestionType.NAME_BY_ATOMIC_NUMBER;
        }

        return QuestionType.ATOMIC_NUMBER_BY_NAME;
    }

    public void increaseCorrectAnswersCount(){
        this.correctAnswersCount++;
    }

    public int getCorrectAnswersCount(){
        return correctAnswersCount;
    }

    public void resetScore(){
        this.correctAnswersCount = 0;
    }
}
