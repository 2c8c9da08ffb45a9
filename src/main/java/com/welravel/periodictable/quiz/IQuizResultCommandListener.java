/*
 * Callback for the two commands a quiz result offers: reload and home.
 */
package com.welravel.periodictable.quiz;

public interface IQuizResultCommandListener
{
    void onReloadButtonClicked();
    void onHomeButtonClicked();
}
