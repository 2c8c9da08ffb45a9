/*
 * Wires QuizActivity's annotated fields to the views in its layout and attaches the back button's
 * click handler, then clears all of them again in unbind.
 */
package com.welravel.periodictable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * Keeps the back button view so that unbind can detach its click listener.
   */
  private View view7f090035;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f090035 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls backButtonClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked(p0);
      }
    });
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.questionContainer, "field 'questionContainer'", ConstraintLayout.class);
    target.txtCurrentQuestionIndex = Utils.findRequiredViewAsType(source, R.id.txtCurrentQuestionIndex, "field 'txtCurrentQuestionIndex'", TextView.class);
    target.txtCurrentScore = Utils.findRequiredViewAsType(source, R.id.txtCurrentScore, "field 'txtCurrentScore'", TextView.class);
    target.txtCurrentScoreLabel = Utils.findRequiredViewAsType(source, R.id.txtCurrentScoreLabel, "field 'txtCurrentScoreLabel'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // A second call to unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.questionContainer = null;
    target.txtCurrentQuestionIndex = null;
    target.txtCurrentScore = null;
    target.txtCurrentScoreLabel = null;
    target.adView = null;

    view7f090035.setOnClickListener(null);
    view7f090035 = null;
  }
}
