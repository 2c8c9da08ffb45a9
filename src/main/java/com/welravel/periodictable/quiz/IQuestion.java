/*
 * Contract for a view that shows a question and notifies registered answer listeners.
 */
package com.welravel.periodictable.quiz;

public interface IQuestion
{
    void setQuestion(Question question);
    void addListener(IQuestionAnswer listener);
    void removeListener(IQuestionAnswer listener);
}
