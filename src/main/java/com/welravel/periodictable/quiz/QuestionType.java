/*
 * How a question is asked: the atomic number from the name, or the reverse.
 */
package com.welravel.periodictable.quiz;

public enum QuestionType
{
    ATOMIC_NUMBER_BY_NAME, NAME_BY_ATOMIC_NUMBER
}
