/*
 * Makes a text view that copies its own current text to the clipboard on a long press, whichever
 * constructor builds it.
 */
package com.welravel.periodictable.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.welravel.periodictable.utils.Misc;

/**
 * Extension of the TextView control, for copy of the displayed text into the system clipboard
 * by long tap action.
 */

public class ElementProperyTextView extends AppCompatTextView {

    public ElementProperyTextView(Context context) {
        super(context);
        init();
    }

    public ElementProperyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ElementProperyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()  {
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The text is read at press time, so later setText calls are reflected. Returning
                // false leaves the long press unconsumed.
                Misc.copyToClipboard(getText().toString(), getContext());
                return false;
            }
        });
    }


}
