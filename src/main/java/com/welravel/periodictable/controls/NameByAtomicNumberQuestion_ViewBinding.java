/*
 * Assigns NameByAtomicNumberQuestion's question text field and four selection-button fields from
 * views found by id in a source view, and later nulls them. Construction with only the target uses
 * the target itself as the search root, and unbind may run once per binding.
 */
package com.welravel.periodictable.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravel.periodictable.R;

public class NameByAtomicNumberQuestion_ViewBinding implements Unbinder {
  private NameByAtomicNumberQuestion target;

  @UiThread
  public NameByAtomicNumberQuestion_ViewBinding(NameByAtomicNumberQuestion target) {
    this(target, target);
  }

  @UiThread
  public NameByAtomicNumberQuestion_ViewBinding(NameByAtomicNumberQuestion target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout lacking any of these five views therefore cannot be bound.
    target.txtAtomicNumberQuestionText = Utils.findRequiredViewAsType(source, R.id.txtAtomicNumberQuestionText, "field 'txtAtomicNumberQuestionText'", TextView.class);
    target.btnSelection_0 = Utils.findRequiredViewAsType(source, R.id.btnSelection_0, "field 'btnSelection_0'", QuestionSelectionControl.class);
    target.btnSelection_1 = Utils.findRequiredViewAsType(source, R.id.btnSelection_1, "field 'btnSelection_1'", QuestionSelectionControl.class);
    target.btnSelection_2 = Utils.findRequiredViewAsType(source, R.id.btnSelection_2, "field 'btnSelection_2'", QuestionSelectionControl.class);
    target.btnSelection_3 = Utils.findRequiredViewAsType(source, R.id.btnSelection_3, "field 'btnSelection_3'", QuestionSelectionControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameByAtomicNumberQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently nulling
    // again.
    this.target = null;

    target.txtAtomicNumberQuestionText = null;
    target.btnSelection_0 = null;
    target.btnSelection_1 = null;
    target.btnSelection_2 = null;
    target.btnSelection_3 = null;
  }
}
