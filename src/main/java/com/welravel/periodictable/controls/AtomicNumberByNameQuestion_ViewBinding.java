/*
 * Fills AtomicNumberByNameQuestion's @BindView fields by looking up each id in a source view, and
 * clears them again in unbind. The one-argument constructor searches the target itself. unbind may
 * run only once; a second call throws.
 */
package com.welravel.periodictable.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravel.periodictable.R;

public class AtomicNumberByNameQuestion_ViewBinding implements Unbinder {
  private AtomicNumberByNameQuestion target;

  @UiThread
  public AtomicNumberByNameQuestion_ViewBinding(AtomicNumberByNameQuestion target) {
    // The target serves as its own source view, since its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public AtomicNumberByNameQuestion_ViewBinding(AtomicNumberByNameQuestion target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout lacking these five views cannot be bound.
    target.txtAtomicNumberQuestionText = Utils.findRequiredViewAsType(source, R.id.txtAtomicNumberQuestionText, "field 'txtAtomicNumberQuestionText'", TextView.class);
    target.btnSelection_0 = Utils.findRequiredViewAsType(source, R.id.btnSelection_0, "field 'btnSelection_0'", QuestionSelectionControl.class);
    target.btnSelection_1 = Utils.findRequiredViewAsType(source, R.id.btnSelection_1, "field 'btnSelection_1'", QuestionSelectionControl.class);
    target.btnSelection_2 = Utils.findRequiredViewAsType(source, R.id.btnSelection_2, "field 'btnSelection_2'", QuestionSelectionControl.class);
    target.btnSelection_3 = Utils.findRequiredViewAsType(source, R.id.btnSelection_3, "field 'btnSelection_3'", QuestionSelectionControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtomicNumberByNameQuestion target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAtomicNumberQuestionText = null;
    target.btnSelection_0 = null;
    target.btnSelection_1 = null;
    target.btnSelection_2 = null;
    target.btnSelection_3 = null;
  }
}
