/*
 * Lets the user pick a quiz scope from a panel of buttons and broadcasts the pick. Each button's
 * tag, parsed as an integer, selects a QuizType. setSelectedQuizType stores it and calls every
 * registered IQuizTypeListener, whether the selection comes from a tap or from other code.
 */
package com.welravel.periodictable.controls;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravel.periodictable.R;
import com.welravel.periodictable.quiz.IQuizTypeListener;
import com.welravel.periodictable.quiz.QuizType;

import java.util.ArrayList;

public class QuizTypeSelectionControl extends ConstraintLayout {

    /**
     * Listeners are notified in the order they were added, and adding the same one twice makes it
     * notified twice.
     */
    private ArrayList<IQuizTypeListener> listeners = new ArrayList<>();
    /**
     * Null until the first selection, and null again after a tap whose tag has no mapping.
     */
    private QuizType selectedQuizType = null;

    public QuizTypeSelectionControl(Context context) {
        super(context);
        init();
    }

    public QuizTypeSelectionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizTypeSelectionControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //Initialize the layout:
        inflate(getContext(), R.layout.quiz_type_selection, this);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void addListener(IQuizTypeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(IQuizTypeListener listener) {
        this.listeners.remove(listener);
    }

    public void setSelectedQuizType(QuizType _quizType) {
        // The value is stored before notifying, so a listener calling getSelectedQuizType sees the
        // new type.
        this.selectedQuizType = _quizType;

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onQuizTypeSelected(_quizType);
        }
    }

    public QuizType getSelectedQuizType() {
        return selectedQuizType;
    }

    // Set the Listener for the Button onClick:
    @OnClick({R.id.btnById, R.id.btnByPeriod1_3, R.id.btnByPeriod4, R.id.btnByPeriod5,
            R.id.btnByPeriod6, R.id.btnByPeriod7, R.id.btnByGroup1_3, R.id.btnByGroup4_11, R.id.btnByGroup12_15,
            R.id.btnByGroup16_18, R.id.btnByLantanides, R.id.btnByActinides, R.id.btnByBlockS,
            R.id.btnByBlockP, R.id.btnByBlockD, R.id.btnByBlockF})
    public void onQuizTypeSelectButtonClick( final Button button ) {

        QuizType quizType;
        // The mapping depends on the tag, not on which button id was tapped: a tag of "7" yields
        // GROUP_4_11 for any button. A missing tag throws NullPointerException, and a non-numeric
        // one throws NumberFormatException.
        switch (Integer.valueOf(button.getTag().toString())) {
            case 0:
                quizType = QuizType.WHOLE_TABLE;
                break;
            case 1:
                quizType = QuizType.PERIOD_1_3;
                break ;
            case 2:
                quizType = QuizType.PERIOD_4;
                break;
            case 3:
                quizType = QuizType.PERIOD_5;
                break;
            case 4:
                quizType = QuizType.PERIOD_6;
                break;
            case 5:
                quizType = QuizType.PERIOD_7;
                break;
            case 6:
                quizType = QuizType.GROUP_1_3;
                break;
            case 7:
                quizType = QuizType.GROUP_4_11;
                break;
            case 8:
                quizType = QuizType.GROUP_12_15;
                break;
            case 9:
                quizType = QuizType.GROUP_16_18;
                break;
            case 10:
                quizType = QuizType.LANTHANIDES;
                break;
            case 11:
                quizType = QuizType.ACTINIDES;
                break;
            case 12:
                quizType = QuizType.BLOCK_S;
                break;
            case 13:
                quizType = QuizType.BLOCK_P;
                break;
            case 14:
                quizType = QuizType.BLOCK_D;
                break;
            case 15:
                quizType = QuizType.BLOCK_F;
                break;
            // Any other number selects null, which is still stored and sent to the listeners.
            default:
                quizType = null;
                break;
        }

        // Every tap, including a repeat of the current type, notifies the listeners again.
        setSelectedQuizType(quizType);
    }
}
