/*
 * States of a quiz session, from choosing a type through finishing.
 */
package com.welravel.periodictable.quiz;

public enum QuizState
{
    TYPE_SELECTION, TYPE_SELECTED, STARTED, FINISHED
}
