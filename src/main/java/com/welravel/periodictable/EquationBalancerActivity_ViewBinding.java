/*
 * Connects an EquationBalancerActivity to the views of its inflated layout and later detaches
 * them. The constructor looks up each required view by id, stores it in the matching activity
 * field, and routes clicks on the back, balance, clear, copy and sample controls to the activity's
 * handler methods through debouncing listeners. Each clicked view is also kept here so that unbind
 * can remove its listener. unbind is meant to run once after construction; a second call throws.
 */
package com.welravel.periodictable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class EquationBalancerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here marks the bindings as
   * already cleared.
   */
  private EquationBalancerActivity target;

  /**
   * Views with click listeners are kept only so unbind can detach those listeners; the activity
   * itself holds no field for the sample button.
   */
  private View backButtonView;

  private View balanceButtonView;

  private View clearButtonView;

  private View copyButtonView;

  private View sampleButtonView;

  @UiThread
  public EquationBalancerActivity_ViewBinding(EquationBalancerActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquationBalancerActivity_ViewBinding(final EquationBalancerActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when no view with this id is found,
    // naming both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one quick double tap runs backButtonClicked a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked(p0);
      }
    });
    target.txtFormula = Utils.findRequiredViewAsType(source, R.id.txtFormula, "field 'txtFormula'", EditText.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtSolverMessage = Utils.findRequiredViewAsType(source, R.id.txtSolverMessage, "field 'txtSolverMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBalance, "field 'btnBalance' and method 'btnBalanceClicked'");
    target.btnBalance = Utils.castView(view, R.id.btnBalance, "field 'btnBalance'", Button.class);
    balanceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBalanceClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClearClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", ImageButton.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'btnCopyClicked'");
    target.btnCopy = Utils.castView(view, R.id.btnCopy, "field 'btnCopy'", ImageButton.class);
    copyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCopyClicked(p0);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The sample button is bound only to a method, so it is looked up without a cast and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnSample, "method 'btnSampleClicked'");
    sampleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSampleClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquationBalancerActivity target = this.target;
    // A second unbind fails at once rather than calling setOnClickListener on the view fields,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    target.btnBack = null;
    target.txtFormula = null;
    target.txtResult = null;
    target.txtSolverMessage = null;
    target.btnBalance = null;
    target.btnClear = null;
    target.btnCopy = null;
    target.adView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity alive.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    balanceButtonView.setOnClickListener(null);
    balanceButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
    sampleButtonView.setOnClickListener(null);
    sampleButtonView = null;
  }
}
