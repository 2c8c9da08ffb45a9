/*
 * Callback for answer outcomes; a wrong answer reports both the correct and the chosen element.
 */
package com.welravel.periodictable.quiz;

import com.welravel.periodictable.entities.ElementBasicProperties;

public interface IQuestionAnswer
{
    void onCorrentAnswer(ElementBasicProperties element);
    void onWrongAnswer(ElementBasicProperties correctAnswer, ElementBasicProperties chosenAnswer);
}
