/*
 * Butter Knife binding that fills the control's name and value text fields from its own children,
 * and clears both fields on unbind.
 */
package com.welravel.periodictable.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravel.periodictable.R;

public class QuestionSelectionControl_ViewBinding implements Unbinder {
  private QuestionSelectionControl target;

  @UiThread
  public QuestionSelectionControl_ViewBinding(QuestionSelectionControl target) {
    // The control is its own view root, so the ids are looked up among its children.
    this(target, target);
  }

  @UiThread
  public QuestionSelectionControl_ViewBinding(QuestionSelectionControl target, View source) {
    this.target = target;

    // Throws when either view is missing or is not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSelectionControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtValue = null;
  }
}
