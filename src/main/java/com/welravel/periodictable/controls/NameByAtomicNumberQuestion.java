/*
 * Shows a quiz question that states an element's atomic number and offers four buttons, each
 * displaying one candidate element's symbol and name. setQuestion fills the text and buttons from
 * the Question, tags each button with its element and remembers the button whose atomic number
 * matches. A tap compares atomic numbers, animates the tapped button (and on a wrong answer also
 * the correct one) to a result color, disables all four buttons, then notifies every registered
 * IQuestionAnswer listener. The bound views must exist before setQuestion, which initView ensures
 * by inflating and binding in each constructor.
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

public class NameByAtomicNumberQuestion extends ConstraintLayout implements IQuestion {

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
     * Current question. It is null until setQuestion is called, and while it is null setView does
     * nothing.
     */
    private Question question;
    private ArrayList<IQuestionAnswer> listeners = new ArrayList<>();
    /**
     * The four bound buttons in index order, rebuilt on each setView so that index i lines up with
     * getSelection().get(i).
     */
    private ArrayList<QuestionSelectionControl> selectionButtons = new ArrayList<>();

    /**
     * Button showing the element whose atomic number equals the question's, used to reveal the
     * right answer after a wrong pick.
     */
    private QuestionSelectionControl correctAnswerButton = null;

    public NameByAtomicNumberQuestion(Context context) {
        super(context);
        initView();
    }

    public NameByAtomicNumberQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NameByAtomicNumberQuestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //Initialize the layout:
        inflate(getContext(), R.layout.atomic_number_by_name_question, this);
        // Fills the parent in both directions when placed in a LinearLayout.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding must follow inflate, because it looks up the child views by id and fails if any
        // required one is missing.
        ButterKnife.bind(this);
    }

    public Question getQuestion() {
        return question;
    }

    @Override
    public void setQuestion(Question _question) {
        this.question = _question;
        setView();
    }

    private void setView() {
        if (getQuestion() == null)
            return;

        //Load the question text from the string format resource:
        String questionFormat = getContext().getString(R.string.element_name_question_format);
        // The format receives the question element's atomic number, for example 26, as its only
        // argument.
        String questionText = String.format(questionFormat, question.getElement().AtomicNumber);

        txtAtomicNumberQuestionText.setText(questionText);

        // Clearing first keeps the list at four entries when setQuestion is called again;
        // otherwise the same buttons would be appended repeatedly.
        selectionButtons.clear();
        selectionButtons.add(btnSelection_0);
        selectionButtons.add(btnSelection_1);
        selectionButtons.add(btnSelection_2);
        selectionButtons.add(btnSelection_3);

        // Requires getSelection() to hold at least four ElementBasicProperties, one per button, or
        // get(i) fails.
        for (int i = 0; i < selectionButtons.size(); i++) {
            QuestionSelectionControl btn = selectionButtons.get(i);
            btn.setElement(question.getSelection().get(i), QuestionType.NAME_BY_ATOMIC_NUMBER);

            // The tag carries the element, so the click handler can recover what this button shows
            // without another lookup.
            btn.setTag(question.getSelection().get(i));
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionClickHandler(v);
                }
            });

            //Store the reference to the correct answer button
            ElementBasicProperties element = question.getSelection().get(i);
            // Matching is by atomic number, not object identity, so any selection entry with the
            // question's number marks its button as correct. With several such entries the last
            // one wins.
            if (element.AtomicNumber == question.getElement().AtomicNumber)
                correctAnswerButton = btn;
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

    /**
     * Every selection button routes here, and the tag set in setView supplies the chosen element.
     */
    private void selectionClickHandler(View v) {
        //Check the answer:
        QuestionSelectionControl btn = (QuestionSelectionControl)v;
        ElementBasicProperties element = (ElementBasicProperties)btn.getTag();
        // For example, a question about number 8 and a tapped button tagged with number 8 is
        // right; a tag of 16 is wrong.
        boolean rightAnswer = (question.getElement().AtomicNumber == element.AtomicNumber);
        if (rightAnswer) {
            onCorrectAnswerSelected(btn);
        } else {
            onWrongAnswerSelected(btn, element);
        }
    }

    private void onCorrectAnswerSelected(QuestionSelectionControl btn) {
        //1. color the button into green.
        setButtonColorToCorrect(btn);

        //2. Disable all buttons:
        disableSelection();

        //3. Notify listeners that correct answer has been received:
        for (int i = 0; i < listeners.size(); i++) {
            // Listeners run in registration order, after the buttons are disabled and the coloring
            // has started.
            listeners.get(i).onCorrentAnswer(question.getElement());
        }
    }

    /**
     * Colors the tapped button red and the correct button green, and both animations run at the
     * same time. Listeners receive both the asked element and the chosen one.
     */
    private void onWrongAnswerSelected(QuestionSelectionControl btn, ElementBasicProperties selectedElement) {
        //1. color the button into red.
        setButtonColorToWrong(btn);

        //2. Mark the correct answer into green:
        if (correctAnswerButton != null)
            setButtonColorToCorrect(correctAnswerButton);

        //3. Disable all buttons:
        disableSelection();

        //4. Notify listeners that wrong answer has been received:
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onWrongAnswer(question.getElement(), selectedElement);
        }
    }

    private void disableSelection() {
        for (int i = 0; i < selectionButtons.size(); i++) {
            // Disabled buttons stop delivering taps, so each shown question accepts one answer.
            // Nothing in this class enables them again.
            selectionButtons.get(i).setEnabled(false);
        }
    }

    /**
     * Each result animation starts from the default selection color, whatever color the button
     * currently shows.
     */
    private void setButtonColorToCorrect(QuestionSelectionControl btn) {
        animateButtonColor(btn,
                getResources().getColor(R.color.quizQuestionSelectionDefaultColor),
                getResources().getColor(R.color.quizQuestionSelectionCorrectAnswerColor));
    }

    private void setButtonColorToWrong(QuestionSelectionControl btn) {
        animateButtonColor(btn,
                getResources().getColor(R.color.quizQuestionSelectionDefaultColor),
                getResources().getColor(R.color.quizQuestionSelectionWrongAnswerColor));
    }

    private void animateButtonColor(QuestionSelectionControl selContol, int startColor, int endColor) {
       // Only the selectionContainer child is recolored. If the control has no such child, the
       // call returns without any change.
       final View container = selContol.findViewById(R.id.selectionContainer);
        if (container == null) {
            return;
        }

        // ValueAnimator.ofArgb exists from API 21, so older devices jump straight to the end
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ofArgb interpolates each ARGB channel separately, giving a smooth color change over
            // 250 ms.
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(startColor, endColor);
            colorAnimation.setDuration(250); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // The animated value is a boxed Integer color, applied on each frame.
                    container.setBackgroundColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
        } else {
            container.setBackgroundColor(endColor);
        }
    }
}
