package com.welravel.periodictable.controls;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.quiz.QuestionType;

/**
 * Create a widget for quiz option selection button.
 * Each Selection Question has 4 possible answers and each is reflected by this control.
 *
 * The control can be used for the name by atomic number question type or for the atomic number
 * by name question type.
 *
 * In the name by atomic number question, the element's name and symbol are populated.
 * In the atomic number by name question, only the atomic number is populated.
 */
public class QuestionSelectionControl extends ConstraintLayout {

    /**
     * Not assigned in this class; setElement only writes the text views.
     */
    private ElementBasicProperties element;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.txtValue)
    TextView txtValue;

    public QuestionSelectionControl(Context context) {
        super(context);
        init();
    }

    public QuestionSelectionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionSelectionControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        inflate(getContext(), R.layout.question_selection, this);
        ButterKnife.bind(this);
    }

    /**
     * NAME_BY_ATOMIC_NUMBER shows symbol and name; ATOMIC_NUMBER_BY_NAME shows only the number and
     * leaves txtName unchanged; other types change nothing.
     */
    public void setElement(ElementBasicProperties element, QuestionType type) {

        switch (type) {
            case NAME_BY_ATOMIC_NUMBER:
                this.txtValue.setText(element.Symbol);
                this.txtName.setText(element.Name);
                break;
            case ATOMIC_NUMBER_BY_NAME:
                this.txtValue.setText(String.valueOf(element.AtomicNumber));
                break;
            default:
                break;
        }
    }
}
