/*
 * Shows a multiple-choice question asking for an element's atomic number, with four choice
 * controls. setQuestion stores the question, then fills in the text and the four choices; each
 * choice is tagged with its element and wired to one click handler, and the choice whose atomic
 * number matches the asked element is remembered. A click compares atomic numbers and animates the
 * chosen control to the correct or wrong color, also highlighting the remembered correct choice on
 * a wrong answer. It then disables all four and notifies each registered IQuestionAnswer listener.
 */
package com.welravel.periodictable.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.quiz.IQuestion;
import com.welravel.periodictable.quiz.IQuestionAnswer;
import com.welravel.periodictable.quiz.Question;
import com.welravel.periodictable.quiz.QuestionType;

import java.util.ArrayList;

public class AtomicNumberByNameQuestion extends ConstraintLayout implements IQuestion {
    @BindView(R.id.txtAtomicNumberQuestionText)
    TextView txtAtomicNumberQuestionText;
    @BindView(R.id.btnSelection_0)
    QuestionSelectionControl btnSelection_0;
    @BindView(R.id.btnSelection_1)
    QuestionSelectionControl btnSelection_1;
    @BindView(R.id.btnSelection_2)
    QuestionSelectionControl btnSelection_2;
    @BindView(R.id.btnSelection_3)
    QuestionSelectionControl btnSelection_3;

    /**
     * Called in registration order after an answer; ArrayList keeps duplicates, so a listener
     * added twice is notified twice, and remove drops only one occurrence.
     */
    private ArrayList<IQuestionAnswer> listeners = new ArrayList<>();

    private Question question;
    /**
     * Rebuilt by setView from the four bound controls, so index i here matches index i of
     * question.getSelection().
     */
    private ArrayList<QuestionSelectionControl> selectionButtons = new ArrayList<>();
    /**
     * Set in setView to the control whose element has the asked atomic number; while it is null, a
     * wrong answer colors only the clicked control.
     */
    private QuestionSelectionControl correctAnswerButton = null;

    public AtomicNumberByNameQuestion(Context context) {
        super(context);
        initView();
    }

    public AtomicNumberByNameQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AtomicNumberByNameQuestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout's views as children of this control;
        // ButterKnife.bind must come after it so the ids can be found.
        inflate(getContext(), R.layout.atomic_number_by_name_question, this);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ButterKnife.bind(this);
    }

    public Question getQuestion() {
        return question;
    }

    @Override
    public void setQuestion(Question question) {
        this.question = question;

        setView();
    }

    private void setView() {
        if (getQuestion() == null) {
            return;
        }

        // The format string from resources takes the element name as its only argument.
        String questionText = String.format(getContext().getString(R.string.atomic_number_question_format), question.getElement().Name);

        txtAtomicNumberQuestionText.setText(questionText);

        // Cleared before refilling so that repeated setQuestion calls keep exactly four entries.
        selectionButtons.clear();
        selectionButtons.add(btnSelection_0);
        selectionButtons.add(btnSelection_1);
        selectionButtons.add(btnSelection_2);
        selectionButtons.add(btnSelection_3);

        // Reads selection indices 0 to 3, so the question's selection must hold at least four
        // elements or get throws.
        for (int i = 0; i < selectionButtons.size(); i++) {
            QuestionSelectionControl control = selectionButtons.get(i);

            control.setElement(question.getSelection().get(i), QuestionType.ATOMIC_NUMBER_BY_NAME);
            // The tag carries the element, so the click handler reads the choice back from the
            // clicked view without searching the selection.
            control.setTag(question.getSelection().get(i));
            // setOnClickListener replaces any earlier listener, so repeated setQuestion calls
            // still run the handler once per click.
            control.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionClickHandler(v);
                }
            });

            // Matches by atomic number, the same test that selectionClickHandler applies to a
            // click.
            if (question.getSelection().get(i).AtomicNumber == question.getElement().AtomicNumber) {
                correctAnswerButton = control;
            }
        }
    }

    @Override
    public void addListener(IQuestionAnswer listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(IQuestionAnswer listener) {
        listeners.remove(listener);
    }

    private void selectionClickHandler(View v) {
        // The cast relies on the element tag set in setView.
        ElementBasicProperties selectedElement = (ElementBasicProperties) v.getTag();

        boolean isCorrect = question.getElement().AtomicNumber == selectedElement.AtomicNumber;

        if (isCorrect) {
            onCorrectAnswerSelected((QuestionSelectionControl) v);
        } else {
            onWrongAnswerSelected((QuestionSelectionControl) v, selectedElement);
        }
    }

    private void onCorrectAnswerSelected(QuestionSelectionControl button) {
        setButtonColorToCorrect(button);

        disableSelection();

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCorrentAnswer(question.getElement());
        }
    }

    private void onWrongAnswerSelected(QuestionSelectionControl button, ElementBasicProperties wrongChoice) {
        setButtonColorToWrong(button);

        // On a wrong pick both the clicked choice and the correct one are colored, so the right
        // answer is shown as well.
        if (correctAnswerButton != null) {
            setButtonColorToCorrect(correctAnswerButton);
        }

        disableSelection();

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onWrongAnswer(question.getElement(), wrongChoice);
        }
    }

    private void disableSelection() {
        for (int i = 0; i < selectionButtons.size(); i++) {
            selectionButtons.get(i).setEnabled(false);
        }
    }

    private void setButtonColorToCorrect(QuestionSelectionControl button) {
        // Both color animations start from the default color, whatever color the control shows at
        // that moment.
        animateButtonColor(button, getResources().getColor(R.color.quizQuestionSelectionDefaultColor), getResources().getColor(R.color.quizQuestionSelectionCorrectAnswerColor));
    }

    private void setButtonColorToWrong(QuestionSelectionControl button) {
        animateButtonColor(button, getResources().getColor(R.color.quizQuestionSelectionDefaultColor), getResources().getColor(R.color.quizQuestionSelectionWrongAnswerColor));
    }

    private void animateButtonColor(QuestionSelectionControl button, int startColor, int endColor) {
        // Only the inner container is recolored; if the control has no view with that id, nothing
        // changes.
        final View container = button.findViewById(R.id.selectionContainer);

        if (container == null) {
            return;
        }

        // ValueAnimator.ofArgb needs API 21 (Lollipop); on older versions the end color is set at
        // once without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(startColor, endColor);

            // Runs for 250 ms; each frame interpolates the ARGB channels and sets the result as
            // the container's background.
            colorAnimation.setDuration(250);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    container.setBackgroundColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
        } else {
            container.setBackgroundColor(endColor);
        }
    }
}
