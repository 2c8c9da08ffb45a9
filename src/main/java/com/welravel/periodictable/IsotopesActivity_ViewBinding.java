/*
 * Connects an IsotopesActivity to the views of its layout. The constructor fills the back button,
 * toolbar, recycler, title and spinner fields and sends back-button clicks to backButtonClicked.
 * unbind, allowed once, nulls those fields and removes the click listener.
 */
package com.welravel.periodictable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IsotopesActivity_ViewBinding implements Unbinder {
  private IsotopesActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept for unbind.
   */
  private View backButtonView;

  @UiThread
  public IsotopesActivity_ViewBinding(IsotopesActivity target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IsotopesActivity_ViewBinding(final IsotopesActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the exception thrown if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    backButtonView = view;
    // Repeat clicks arriving before the previous one is handled are ignored, so one quick double
    // tap runs backButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.typeSelector = Utils.findRequiredViewAsType(source, R.id.typeSelector, "field 'typeSelector'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IsotopesActivity target = this.target;
    // Blocks a second unbind, which would otherwise call setOnClickListener on a null view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.txtTitle = null;
    target.typeSelector = null;

    // The listener captures the activity, so removing it lets the button stop referencing the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
