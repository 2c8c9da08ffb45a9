/*
 * Callback invoked with the quiz type the user picks.
 */
package com.welravel.periodictable.quiz;

public interface IQuizTypeListener
{
    void onQuizTypeSelected(QuizType type);
}
