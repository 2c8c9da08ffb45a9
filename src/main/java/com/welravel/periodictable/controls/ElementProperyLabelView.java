/*
 * Makes a label whose long press copies the text of another view to the clipboard, where that view
 * is named by id in the ElementPropertyLabelView styleable. The constructors that receive
 * attributes read that id into targetControlId after installing the listener. The listener looks
 * the id up only when a long press happens, so the target may be inflated after the label.
 */
package com.welravel.periodictable.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.welravel.periodictable.R;
import com.welravel.periodictable.utils.Misc;

/**
 * Extension of AppCompatTextView for quick copy of the attached ElementProperyTextView to
 * system clipboard by long tap action.
 * The target TextView for copying is set by the ElementPropertyLabelView styleable attribute,
 * referencing the target view id.
 */

public class ElementProperyLabelView extends AppCompatTextView {

    /**
     * Resource id of the view to copy from. It stays 0 when the attribute is absent or when the
     * Context-only constructor is used.
     */
    private int targetControlId;

    public ElementProperyLabelView(Context context) {
        super(context);
        init();
    }

    public ElementProperyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        getAttirubutes(context, attrs);
    }

    public ElementProperyLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        getAttirubutes(context, attrs);
    }

    private void init()  {
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Searching from the root view lets the target sit anywhere in the same window
                // hierarchy. If the id is not found, or the view is not an ElementProperyTextView,
                // nothing is copied.
                View targetView = getRootView().findViewById(targetControlId);
                if (targetView instanceof ElementProperyTextView) {
                    Misc.copyToClipboard(((ElementProperyTextView)targetView).getText().toString(), getContext());
                }
            // Returning false leaves the long press unconsumed.
            return false;
            }
        });
    }


    private void getAttirubutes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.ElementPropertyLabelView, 0, 0);
        try {
            // Index 0 is the first attribute in the styleable, and the default 0 applies when it
            // is not set. The TypedArray is recycled in finally, so it is released even if reading
            // throws.
            targetControlId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

}
