/*
 * Butter Knife binding for the splash activity: it fills the activity's loading text and electron
 * configuration view fields from its layout, and unbind sets them back to null.
 */
package com.welravel.periodictable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravel.periodictable.controls.ElectronConfigurationView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // An activity is searched from its window's decor view, the root of its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txtLoading, "field 'txtLoading'", TextView.class);
    target.electronConfigurationView = Utils.findRequiredViewAsType(source, R.id.electronConfigurationView, "field 'electronConfigurationView'", ElectronConfigurationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoading = null;
    target.electronConfigurationView = null;
  }
}
