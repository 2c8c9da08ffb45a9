/*
 * Connects QuizResultControl's grade text and home button fields to views in a source view and
 * routes home clicks to btnHomeClicked. unbind reverses this once.
 */
package com.welravel.periodictable.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravel.periodictable.R;

public class QuizResultControl_ViewBinding implements Unbinder {
  private QuizResultControl target;

  private View btnHomeView;

  @UiThread
  public QuizResultControl_ViewBinding(QuizResultControl target) {
    this(target, target);
  }

  @UiThread
  public QuizResultControl_ViewBinding(final QuizResultControl target, View source) {
    this.target = target;

    View view;
    target.txtQuizDegree = Utils.findRequiredViewAsType(source, R.id.txtQuizDegree, "field 'txtQuizDegree'", TextView.class);
    // One lookup serves both the field and the click method. The view is kept in btnHomeView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'btnHomeClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", ImageButton.class);
    btnHomeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches btnHomeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnHomeClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuizDegree = null;
    target.btnHome = null;

    // Removing the listener stops the button from calling back into the released target.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
