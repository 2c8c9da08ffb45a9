/*
 * Connects the fields of an ElementDetailActivity to views found by ID in its layout, and attaches
 * click handlers for the back and show-isotopes buttons. The constructor does all the lookups and
 * fills the activity's fields directly. unbind() reverses this: it nulls those fields and detaches
 * the listeners. The two calls must come in that order, and unbind() may run only once per binding
 * object, because a second call throws. Any layout that lacks one of the expected IDs, or has the
 * wrong view class under one, fails in the constructor rather than at first use.
 */
package com.welravel.periodictable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.motion.MotionLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.welravel.periodictable.controls.ElectronConfigurationView;

/**
 * Binding object for one activity instance; it holds only the references that unbind() later needs
 * to clear.
 */
public class ElementDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and that null is how a
   * repeated unbind() is detected.
   */
  private ElementDetailActivity target;

  /**
   * Raw reference to the back button, kept so unbind() can remove its click listener after the
   * activity's own btnBack field has been cleared.
   */
  private View btnBackView;

  /**
   * The activity has no field for the show-isotopes button, only a click method, so this reference
   * is the only handle for detaching its listener.
   */
  private View btnShowIsotopesView;

  @UiThread
  public ElementDetailActivity_ViewBinding(ElementDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window.
    // The activity's layout must already be set for the IDs to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementDetailActivity_ViewBinding(final ElementDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the ID is missing or the view is not of the given class. This line and each one like it
    // below behave the same way.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.sharedElement = Utils.findRequiredView(source, R.id.sharedElement, "field 'sharedElement'");
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.headerGradientView = Utils.findRequiredView(source, R.id.headerGradientView, "field 'headerGradientView'");
    target.txtSharedElementSymbol = Utils.findRequiredViewAsType(source, R.id.txtSharedElementSymbol, "field 'txtSharedElementSymbol'", TextView.class);
    target.txtSharedElementName = Utils.findRequiredViewAsType(source, R.id.txtSharedElementName, "field 'txtSharedElementName'", TextView.class);
    target.txtSharedElementAtomicNumber = Utils.findRequiredViewAsType(source, R.id.txtSharedElementAtomicNumber, "field 'txtSharedElementAtomicNumber'", TextView.class);
    target.detailScreenHeader = Utils.findRequiredViewAsType(source, R.id.detailScreenHeader, "field 'detailScreenHeader'", ConstraintLayout.class);
    // The back button is both a field and a click target. The view is fetched once, cast for the
    // field, and also stored for unbind().
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'backButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous
    // one, so fast double taps trigger backButtonClicked only once. doClick passes the tapped view
    // to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClicked(clickedView);
      }
    });
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtDescriptionValue = Utils.findRequiredViewAsType(source, R.id.txtDescriptionValue, "field 'txtDescriptionValue'", TextView.class);
    target.txtDiscoveredByValue = Utils.findRequiredViewAsType(source, R.id.txtDiscoveredByValue, "field 'txtDiscoveredByValue'", TextView.class);
    target.txtDiscoveryYearValue = Utils.findRequiredViewAsType(source, R.id.txtDiscoveryYearValue, "field 'txtDiscoveryYearValue'", TextView.class);
    target.txtAtomicNumberValue = Utils.findRequiredViewAsType(source, R.id.txtAtomicNumberValue, "field 'txtAtomicNumberValue'", TextView.class);
    target.txtAtomicWeightValue = Utils.findRequiredViewAsType(source, R.id.txtAtomicWeightValue, "field 'txtAtomicWeightValue'", TextView.class);
    target.txtGroupValue = Utils.findRequiredViewAsType(source, R.id.txtGroupValue, "field 'txtGroupValue'", TextView.class);
    target.txtPeriodValue = Utils.findRequiredViewAsType(source, R.id.txtPeriodValue, "field 'txtPeriodValue'", TextView.class);
    target.txtBlockValue = Utils.findRequiredViewAsType(source, R.id.txtBlockValue, "field 'txtBlockValue'", TextView.class);
    target.txtRadioactivityValue = Utils.findRequiredViewAsType(source, R.id.txtRadioactivityValue, "field 'txtRadioactivityValue'", TextView.class);
    target.txtElectronConfigurationValue = Utils.findRequiredViewAsType(source, R.id.txtElectronConfigurationValue, "field 'txtElectronConfigurationValue'", TextView.class);
    target.txtElectronsPerShellValue = Utils.findRequiredViewAsType(source, R.id.txtElectronsPerShellValue, "field 'txtElectronsPerShellValue'", TextView.class);
    target.txtOxidationStatesValue = Utils.findRequiredViewAsType(source, R.id.txtOxidationStatesValue, "field 'txtOxidationStatesValue'", TextView.class);
    target.txtCommonOxidationStatesValue = Utils.findRequiredViewAsType(source, R.id.txtCommonOxidationStatesValue, "field 'txtCommonOxidationStatesValue'", TextView.class);
    target.txtElectronegativityValue = Utils.findRequiredViewAsType(source, R.id.txtElectronegativityValue, "field 'txtElectronegativityValue'", TextView.class);
    target.txtCovalentRadiusValue = Utils.findRequiredViewAsType(source, R.id.txtCovalentRadiusValue, "field 'txtCovalentRadiusValue'", TextView.class);
    target.txtVanDerWaalsRadiusValue = Utils.findRequiredViewAsType(source, R.id.txtVanDerWaalsRadiusValue, "field 'txtVanDerWaalsRadiusValue'", TextView.class);
    target.txtAppearanceValue = Utils.findRequiredViewAsType(source, R.id.txtAppearanceValue, "field 'txtAppearanceValue'", TextView.class);
    target.txtPhaseValue = Utils.findRequiredViewAsType(source, R.id.txtPhaseValue, "field 'txtPhaseValue'", TextView.class);
    target.txtMeltingPointValue = Utils.findRequiredViewAsType(source, R.id.txtMeltingPointValue, "field 'txtMeltingPointValue'", TextView.class);
    target.txtBoilingPointValue = Utils.findRequiredViewAsType(source, R.id.txtBoilingPointValue, "field 'txtBoilingPointValue'", TextView.class);
    target.txtDensityValue = Utils.findRequiredViewAsType(source, R.id.txtDensityValue, "field 'txtDensityValue'", TextView.class);
    target.txtHeatOfFusionValue = Utils.findRequiredViewAsType(source, R.id.txtHeatOfFusionValue, "field 'txtHeatOfFusionValue'", TextView.class);
    target.txtHeatOfVaporizationValue = Utils.findRequiredViewAsType(source, R.id.txtHeatOfVaporizationValue, "field 'txtHeatOfVaporizationValue'", TextView.class);
    target.txtMolarHeatCapacityValue = Utils.findRequiredViewAsType(source, R.id.txtMolarHeatCapacityValue, "field 'txtMolarHeatCapacityValue'", TextView.class);
    target.txtCrystalStructureValue = Utils.findRequiredViewAsType(source, R.id.txtCrystalStructureValue, "field 'txtCrystalStructureValue'", TextView.class);
    target.txtSpeedOfSoundValue = Utils.findRequiredViewAsType(source, R.id.txtSpeedOfSoundValue, "field 'txtSpeedOfSoundValue'", TextView.class);
    target.txtCASNumberValue = Utils.findRequiredViewAsType(source, R.id.txtCASNumberValue, "field 'txtCASNumberValue'", TextView.class);
    target.elementPropertiesContainer = Utils.findRequiredViewAsType(source, R.id.elementPropertiesContainer, "field 'elementPropertiesContainer'", ConstraintLayout.class);
    target.electronConfigurationView = Utils.findRequiredViewAsType(source, R.id.electronConfigurationView, "field 'electronConfigurationView'", ElectronConfigurationView.class);
    target.btnWikipedia = Utils.findRequiredViewAsType(source, R.id.btnWikipedia, "field 'btnWikipedia'", ImageView.class);
    target.btnYoutube = Utils.findRequiredViewAsType(source, R.id.btnYoutube, "field 'btnYoutube'", ImageView.class);
    target.ratingRequestViewContainer = Utils.findRequiredViewAsType(source, R.id.ratingRequestViewContainer, "field 'ratingRequestViewContainer'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Only a listener is attached here; the error text names the method so a missing ID is
    // reported against showIsotopes.
    view = Utils.findRequiredView(source, R.id.btnShowIsotopes, "method 'showIsotopes'");
    btnShowIsotopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showIsotopes(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before any clearing starts. A second call
    // therefore sees null and throws IllegalStateException instead of clearing twice.
    ElementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any activity code
    // that reads these fields after unbind() gets null.
    target.txtTitle = null;
    target.txtName = null;
    target.sharedElement = null;
    target.motionLayout = null;
    target.toolbar = null;
    target.headerGradientView = null;
    target.txtSharedElementSymbol = null;
    target.txtSharedElementName = null;
    target.txtSharedElementAtomicNumber = null;
    target.detailScreenHeader = null;
    target.btnBack = null;
    target.txtNameValue = null;
    target.txtDescriptionValue = null;
    target.txtDiscoveredByValue = null;
    target.txtDiscoveryYearValue = null;
    target.txtAtomicNumberValue = null;
    target.txtAtomicWeightValue = null;
    target.txtGroupValue = null;
    target.txtPeriodValue = null;
    target.txtBlockValue = null;
    target.txtRadioactivityValue = null;
    target.txtElectronConfigurationValue = null;
    target.txtElectronsPerShellValue = null;
    target.txtOxidationStatesValue = null;
    target.txtCommonOxidationStatesValue = null;
    target.txtElectronegativityValue = null;
    target.txtCovalentRadiusValue = null;
    target.txtVanDerWaalsRadiusValue = null;
    target.txtAppearanceValue = null;
    target.txtPhaseValue = null;
    target.txtMeltingPointValue = null;
    target.txtBoilingPointValue = null;
    target.txtDensityValue = null;
    target.txtHeatOfFusionValue = null;
    target.txtHeatOfVaporizationValue = null;
    target.txtMolarHeatCapacityValue = null;
    target.txtCrystalStructureValue = null;
    target.txtSpeedOfSoundValue = null;
    target.txtCASNumberValue = null;
    target.elementPropertiesContainer = null;
    target.electronConfigurationView = null;
    target.btnWikipedia = null;
    target.btnYoutube = null;
    target.ratingRequestViewContainer = null;
    target.adView = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity. The stored references are then dropped too.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShowIsotopesView.setOnClickListener(null);
    btnShowIsotopesView = null;
  }
}
