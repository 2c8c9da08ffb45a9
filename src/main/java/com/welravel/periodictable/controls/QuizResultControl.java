/*
 * Shows a letter grade for a finished quiz, along with a home button. setScore stores the raw
 * score and question count and immediately recomputes the grade text and color from their
 * percentage. A home click, wired by the ButterKnife binding, is forwarded to every registered
 * IQuizResultCommandListener.
 */
package com.welravel.periodictable.controls;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravel.periodictable.R;
import com.welravel.periodictable.quiz.IQuizResultCommandListener;
import com.welravel.periodictable.utils.Misc;

import java.util.ArrayList;

public class QuizResultControl extends ConstraintLayout {

    @BindView(R.id.txtQuizDegree)
    TextView txtQuizDegree;

    @BindView(R.id.btnHome)
    ImageButton btnHome;

    /**
     * Raw number of correct answers as passed to setScore. getScore returns it unchanged, not the
     * percentage.
     */
    private int score;
    private int totalQuestionCount;
    private ArrayList<IQuizResultCommandListener> listeners = new ArrayList<>();

    public QuizResultControl(Context context) {
        super(context);
        init();
    }

    public QuizResultControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizResultControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        //Initialize the layout:
        inflate(getContext(), R.layout.quiz_result, this);
        // Spans the parent width and wraps its height when placed in a LinearLayout.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void addListener(IQuizResultCommandListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(IQuizResultCommandListener listener) {
        this.listeners.remove(listener);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int _score, int _totalQuestionsCount) {
        score = _score;
        totalQuestionCount = _totalQuestionsCount;

        setResultControls();
    }

    @OnClick(R.id.btnHome)
    public void btnHomeClicked( final View view) {
        // Listeners are called in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onHomeButtonClicked();
        }
    }

    //Helper methods:
    private void setResultControls() {
        // The local score is a whole percentage, truncated: 7 of 9 gives about 77.8, which casts
        // to 77. With a count of 0, float division gives NaN for a zero score, which casts to 0,
        // and infinity otherwise, which casts to Integer.MAX_VALUE.
        int score = (int) (((float) this.score) / totalQuestionCount * 100.0f);
        // Grade text and color both come from the same percentage, so they always agree.
        txtQuizDegree.setText(Misc.convertScoreToLetterGrade(score));
        txtQuizDegree.setTextColor(Misc.getScoreColor(getContext(), score));
    }
}
