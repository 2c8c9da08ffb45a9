/*
 * Shows the detail screen for one chemical element picked through intent extras. onCreate uses the
 * extras (id, name, symbol, atomic number, background color, transition name) to fill the header
 * and the shared-element tile at once, sets up the reveal transitions on Lollipop and later, and
 * starts LoadElementTask, which reads the element's five record types from PeriodicTableDatabase
 * off the main thread. When the task finishes it passes the combined ElementProperties to
 * setElementProperties, which fills the value fields, fades the list in, starts the header reveal
 * and wires the Wikipedia and YouTube buttons. A MotionLayout listener cross-fades the large name
 * and the toolbar title as its transition advances, and the isotopes button passes the loaded
 * element id and the same extras on to IsotopesActivity.
 */
package com.welravel.periodictable;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welravel.periodictable.controls.ElectronConfigurationView;
import com.welravel.periodictable.controls.RatingRequestView;
import com.welravel.periodictable.data.PeriodicTableDatabase;
import com.welravel.periodictable.entities.AtomicProperties;
import com.welravel.periodictable.entities.Element;
import com.welravel.periodictable.entities.ElementInfo;
import com.welravel.periodictable.entities.ElementProperties;
import com.welravel.periodictable.entities.MiscProperties;
import com.welravel.periodictable.entities.PhysicalProperties;
import com.welravel.periodictable.transitions.CircleTransition;
import com.welravel.periodictable.utils.Cache;
import com.welravel.periodictable.utils.Misc;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class ElementDetailActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills all of these view fields. Until that call they are null,
     * so no method that touches them may run earlier.
     */
    @BindView(R.id.detailScreenHeader)
    ConstraintLayout detailScreenHeader;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.headerGradientView)
    View headerGradientView;
    @BindView(R.id.sharedElement)
    View sharedElement;
    @BindView(R.id.elementPropertiesContainer)
    ConstraintLayout elementPropertiesContainer;
    @BindView(R.id.motionLayout)
    MotionLayout motionLayout;
    @BindView(R.id.btnWikipedia)
    ImageView btnWikipedia;
    @BindView(R.id.btnYoutube)
    ImageView btnYoutube;
    @BindView(R.id.electronConfigurationView)
    ElectronConfigurationView electronConfigurationView;
    @BindView(R.id.txtSharedElementSymbol)
    TextView txtSharedElementSymbol;
    @BindView(R.id.txtSharedElementName)
    TextView txtSharedElementName;
    @BindView(R.id.txtSharedElementAtomicNumber)
    TextView txtSharedElementAtomicNumber;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.ratingRequestViewContainer)
    ConstraintLayout ratingRequestViewContainer;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @BindView(R.id.txtCASNumberValue)
    TextView txtCASNumberValue;

    @BindView(R.id.txtCrystalStructureValue)
    TextView txtCrystalStructureValue;

    @BindView(R.id.txtSpeedOfSoundValue)
    TextView txtSpeedOfSoundValue;

    @BindView(R.id.txtMolarHeatCapacityValue)
    TextView txtMolarHeatCapacityValue;

    @BindView(R.id.txtHeatOfVaporizationValue)
    TextView txtHeatOfVaporizationValue;

    @BindView(R.id.txtHeatOfFusionValue)
    TextView txtHeatOfFusionValue;

    @BindView(R.id.txtDensityValue)
    TextView txtDensityValue;

    @BindView(R.id.txtBoilingPointValue)
    TextView txtBoilingPointValue;

    @BindView(R.id.txtMeltingPointValue)
    TextView txtMeltingPointValue;

    @BindView(R.id.txtPhaseValue)
    TextView txtPhaseValue;

    @BindView(R.id.txtAppearanceValue)
    TextView txtAppearanceValue;

    @BindView(R.id.txtVanDerWaalsRadiusValue)
    TextView txtVanDerWaalsRadiusValue;

    @BindView(R.id.txtCovalentRadiusValue)
    TextView txtCovalentRadiusValue;

    @BindView(R.id.txtElectronegativityValue)
    TextView txtElectronegativityValue;

    @BindView(R.id.txtCommonOxidationStatesValue)
    TextView txtCommonOxidationStatesValue;

    @BindView(R.id.txtOxidationStatesValue)
    TextView txtOxidationStatesValue;

    @BindView(R.id.txtElectronsPerShellValue)
    TextView txtElectronsPerShellValue;

    @BindView(R.id.txtElectronConfigurationValue)
    TextView txtElectronConfigurationValue;

    @BindView(R.id.txtRadioactivityValue)
    TextView txtRadioactivityValue;

    @BindView(R.id.txtBlockValue)
    TextView txtBlockValue;

    @BindView(R.id.txtPeriodValue)
    TextView txtPeriodValue;

    @BindView(R.id.txtGroupValue)
    TextView txtGroupValue;

    @BindView(R.id.txtAtomicWeightValue)
    TextView txtAtomicWeightValue;

    @BindView(R.id.txtAtomicNumberValue)
    TextView txtAtomicNumberValue;

    @BindView(R.id.txtNameValue)
    TextView txtNameValue;

    @BindView(R.id.txtDiscoveredByValue)
    TextView txtDiscoveredByValue;

    @BindView(R.id.txtDiscoveryYearValue)
    TextView txtDiscoveryYearValue;

    @BindView(R.id.txtDescriptionValue)
    TextView txtDescriptionValue;

    /**
     * The database id of the loaded element. It stays 0 until setElementProperties receives an
     * Element record, and showIsotopes forwards whatever value it holds when the button is tapped.
     */
    private boolean hasHeaderAnimated = false;
    private int elementId = 0;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in order. The layout is set and bound first because every later helper
        // reads the bound views. The shared tile is filled from the extras before the database
        // load starts, so the header shows the name and symbol while the properties are still
        // loading.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_element_detail);

        ButterKnife.bind(this);

        // On Lollipop and later the header color arrives through the circle transition and the
        // later reveal in animateHeaderView. Older versions have neither, so the color is painted
        // directly. A missing extra gives 0, a fully transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTransitions();
        }
        else {
            int background = getIntent().getIntExtra("elementBackground", 0);
            detailScreenHeader.setBackgroundColor(background);
        }

        setSharedElementElementInfo();

        getElementFromDB();

        setFullscreenMargins();

        // The transition name from the launching screen must match the one set here, or the
        // framework cannot pair the two views for the shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String transitionName = getIntent().getStringExtra("transitionName");
            sharedElement.setTransitionName(transitionName);
            setupRevealEnterAnimation(transitionName);
        }

        // Starts the title hidden to match progress 0 in the listener below, where the large name
        // is fully shown and the title fully faded.
        txtTitle.setAlpha(0);

        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            // Cross-fades as the MotionLayout transition advances. At progress 0 the name is 1,
            // the title 0 and the buttons 0.7. At 0.5 they are 0.5, 0.5 and 0.2. The buttons reach
            // 0 at progress 0.7.
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                txtName.setAlpha(1 - progress);
                txtTitle.setAlpha(progress);
                btnWikipedia.setAlpha(0.7f - progress);
                btnYoutube.setAlpha(0.7f - progress);
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });

        // The tile gets the same color as the header. onSharedElementStart swaps this for the
        // snapshot during the enter transition, and onSharedElementEnd sets it back.
        int background = getIntent().getIntExtra("elementBackground", 0);
        sharedElement.setBackgroundColor(background);

        setRatingRequestView();

        setAdView();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void setRatingRequestView()
    {
        // The prompt view is added to its container only when Misc.shouldRequestRating allows it
        // and Cache.isFirstRun is false. Otherwise the container stays empty.
        if (Misc.shouldRequestRating(this) && !Cache.isFirstRun)
        {
            RatingRequestView ratingRequestView = new RatingRequestView(this);
            ratingRequestViewContainer.addView(ratingRequestView);
        }
    }

    private void setFullscreenMargins() {
        // With LAYOUT_FULLSCREEN and LAYOUT_STABLE the content is drawn behind the status bar. The
        // insets listener below is what keeps the toolbar's buttons out from under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Push the toolbar below the status bar
            int paddingTop = toolbar.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {

                // The status bar inset is added to the toolbar's own top padding, read before any
                // inset, so insets applied again do not add up. Consuming the insets afterwards
                // stops other views from applying them again.
                int topPadding = paddingTop+insets.getSystemWindowInsetTop();
                v.setPadding(
                        v.getPaddingLeft()
                        , topPadding
                        , v.getPaddingRight()
                        , v.getPaddingBottom()
                );
                return insets.consumeSystemWindowInsets();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Writes the current MotionLayout progress back to the layout unchanged, then lets the
        // default back handling finish the activity.
        float progress = motionLayout.getProgress();
        motionLayout.setProgress(progress);
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setTransitions()
    {
        // On this path the large name and the gradient start hidden. animateHeaderView makes them
        // visible again once the element data has loaded. That method is posted only on Lollipop
        // and later, the same versions that run this one.
        txtName.setVisibility(View.GONE);
        headerGradientView.setVisibility(View.GONE);
        TransitionInflater inflater = TransitionInflater.from(this);
        int background = getIntent().getIntExtra("elementBackground", 0);
        // The cast requires the shared_element_reveal transition resource to inflate to a
        // CircleTransition. It is given the element color from the launching intent.
        CircleTransition circleTransition = (CircleTransition)inflater.inflateTransition(R.transition.shared_element_reveal);
        circleTransition.setColor(background);
        getWindow().setSharedElementEnterTransition(circleTransition);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupRevealEnterAnimation(String transitionName) {
        sharedElement.setTransitionName(transitionName);
        // The callback replaces the tile's content with the launching screen's bitmap for the
        // length of the enter transition, then restores the real color and labels when it ends.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public View onCreateSnapshotView(Context context, Parcelable snapshot) {
                // The framework hands the snapshot over as a Parcelable. It is cast to Bitmap and
                // wrapped as a view background, which is why onSharedElementStart can read it back
                // with getBackground.
                View view = new View(context);
                view.setBackground(new BitmapDrawable((Bitmap)snapshot));
                return view;
            }

            @Override
            public void onSharedElementStart(List<String> sharedElementNames
                    , List<View> sharedElements
                    , List<View> sharedElementSnapshots)
            {
                // The snapshot list runs in parallel with the shared-element list, so the matching
                // index gives this tile's snapshot. A null snapshot leaves the tile unchanged, and
                // the loop stops at the first match.
                for (int index = 0; index < sharedElements.size(); index++)
                {
                    if (sharedElements.get(index) == sharedElement)
                    {
                        View snapshotView = sharedElementSnapshots.get(index);
                        if (snapshotView != null)
                        {
                            Drawable background = snapshotView.getBackground();
                            sharedElement.setBackground(background);
                            // The labels are hidden so that only the snapshot image shows while
                            // the tile moves. onSharedElementEnd makes them visible again.
                            txtSharedElementSymbol.setVisibility(View.INVISIBLE);
                            txtSharedElementName.setVisibility(View.INVISIBLE);
                            txtSharedElementAtomicNumber.setVisibility(View.INVISIBLE);
                            forceSharedElementLayout();
                            break;
                        }
                    }
                }
            }

            // Re-measure and re-layout the shared element at its current bounds
            private void forceSharedElementLayout()
            {
                // EXACTLY specs at the current width and height, plus a layout at the same four
                // edges, apply the new background without moving or resizing the tile. The pass
                // runs straight away instead of waiting for the next layout pass.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(sharedElement.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(sharedElement.getHeight(), View.MeasureSpec.EXACTLY);
                int le = sharedElement.getLeft();
                int to = sharedElement.getTop();
                int ri = sharedElement.getRight();
                int bo = sharedElement.getBottom();
                sharedElement.measure(widthSpec, heightSpec);
                sharedElement.layout(le, to, ri, bo);
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames
                    , List<View> sharedElements
                    , List<View> sharedElementSnapshots) {

                // Puts back the flat color from the intent extra in place of the snapshot
                // drawable. The labels hidden in onSharedElementStart are made visible again.
                int background = getIntent().getIntExtra("elementBackground", 0);
                sharedElement.setBackgroundColor(background);
                txtSharedElementSymbol.setVisibility(View.VISIBLE);
                txtSharedElementName.setVisibility(View.VISIBLE);
                txtSharedElementAtomicNumber.setVisibility(View.VISIBLE);

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void animateHeaderView()
    {
        // The background is set before the reveal starts, so the circle reveals the element color.
        // The header must already be laid out, because a width or height of 0 would give a radius
        // of 0. That is why setElementProperties posts this call.
        int header_color = getIntent().getIntExtra("elementBackground", 0);
        detailScreenHeader.setBackgroundColor(header_color);

        // The circle grows from the header's bottom-right corner. Its end radius is the diagonal,
        // so it covers the far corner. For a 1080 by 600 header the center is (1080, 600) and the
        // end radius is about 1235.5.
        int centerX = detailScreenHeader.getWidth();
        int centerY = detailScreenHeader.getHeight();
        float startRadius = 0;
        float endRadius = (float) Math.hypot(detailScreenHeader.getWidth(), detailScreenHeader.getHeight());
        Animator anim =
                ViewAnimationUtils.createCircularReveal(detailScreenHeader, centerX, centerY, startRadius, endRadius);

        anim.setDuration(400);
        detailScreenHeader.setVisibility(View.VISIBLE);
        txtName.setVisibility(View.VISIBLE);
        headerGradientView.setVisibility(View.VISIBLE);
        anim.start();
    }

    private void getElementFromDB()
    {
        // This local shadows the elementId field, which stays 0 until the task returns. The list
        // is hidden here, and setElementProperties fades it back to alpha 1 over 100 ms.
        int elementId = getIntent().getIntExtra("elementId", 0);
        elementPropertiesContainer.setAlpha(0);
        new LoadElementTask(this).execute(elementId);
    }

    /**
     * Runs on the UI thread from LoadElementTask.onPostExecute. Each record type is applied only
     * when present, so for a null record the matching fields keep their layout text. A null
     * argument returns before the fade and the header reveal, so the list then stays at alpha 0.
     */
    private void setElementProperties(ElementProperties elementProperties) {

        if (elementProperties == null){
            return;
        }

        if (elementProperties.Element != null)
        {
            elementId = elementProperties.Element.Id;

            txtNameValue.setText(elementProperties.Element.Name);
            txtAtomicNumberValue.setText(String.valueOf(elementProperties.Element.AtomicNumber));
            txtAtomicWeightValue.setText(String.format(Locale.US, "%s", elementProperties.Element.AtomicWeight));

            // A group of 0 is shown as the NA string instead of a number.
            String groupStr = elementProperties.Element.Group == 0
                    ? getString(R.string.NA)
                    : String.valueOf(elementProperties.Element.Group);

            txtGroupValue.setText(groupStr);
            txtPeriodValue.setText(String.valueOf(elementProperties.Element.Period));
            txtBlockValue.setText(String.format(Locale.US, getString(R.string.block_format), elementProperties.Element.Block));
            txtRadioactivityValue.setText(Misc.getRadioactivityString(this, elementProperties.Element.Radioactivity));
            txtElectronConfigurationValue.setText(elementProperties.Element.ElectronConfiguration);

            // Square brackets are removed from the stored shell list, so "[2, 8, 1]" is shown as
            // "2, 8, 1". The same stripped form is parsed again further down.
            String shells = elementProperties.Element.ElectronsPerShell
                    .replace("[", "")
                    .replace("]", "");

            txtElectronsPerShellValue.setText(shells);
        }

        if (elementProperties.ElementInfo != null){
            txtDescriptionValue.setText(elementProperties.ElementInfo.Description);

            String discoveredBy = elementProperties.ElementInfo.DiscoveredBy;

            if (TextUtils.isEmpty(discoveredBy)){
                discoveredBy = getString(R.string.NA);
            }

            txtDiscoveredByValue.setText(discoveredBy);

            // Misc.getDiscoveryYearString receives the localized BC label along with the stored
            // year and returns the text shown.
            String discoveryYear = Misc.getDiscoveryYearString(
                    elementProperties.ElementInfo.DiscoveryYear
                    , getString(R.string.BC));

            txtDiscoveryYearValue.setText(discoveryYear);
        }

        if (elementProperties.AtomicProperties != null){
            txtOxidationStatesValue.setText(elementProperties.AtomicProperties.OxidationStates);
            txtCommonOxidationStatesValue.setText(elementProperties.AtomicProperties.CommonOxidationStates);

            // Each optional numeric value is checked for null and otherwise formatted through "%s"
            // with Locale.US, with a unit suffix where the format has one. For example, a covalent
            // radius of 144 becomes "144 pm", and null becomes the NA string.
            String electronegativity = elementProperties.AtomicProperties.Electronegativity != null
                    ?   String.format(Locale.US, "%s", elementProperties.AtomicProperties.Electronegativity)
                    :   getString(R.string.NA);

            txtElectronegativityValue.setText(electronegativity);

            String covalentRadius = elementProperties.AtomicProperties.CovalentRadius != null
                    ?   String.format(Locale.US, "%s pm", elementProperties.AtomicProperties.CovalentRadius)
                    :   getString(R.string.NA);

            txtCovalentRadiusValue.setText(covalentRadius);

            String vanDerWaalsRadius = elementProperties.AtomicProperties.VanDerWaalsRadius != null
                    ?   String.format(Locale.US, "%s pm", elementProperties.AtomicProperties.VanDerWaalsRadius)
                    :   getString(R.string.NA);

            txtVanDerWaalsRadiusValue.setText(vanDerWaalsRadius);
        }

        if (elementProperties.PhysicalProperties != null){

            String appearance = elementProperties.PhysicalProperties.Appearance != null
                    ?   elementProperties.PhysicalProperties.Appearance
                    :   getString(R.string.NA);

            txtAppearanceValue.setText(appearance);

            String phase = Misc.getPhaseString(this, elementProperties.PhysicalProperties.Phase);
            txtPhaseValue.setText(phase);

            String meltingPoint = elementProperties.PhysicalProperties.MeltingPoint != null
                    ?   Misc.getTempratureString(elementProperties.PhysicalProperties.MeltingPoint)
                    :   getString(R.string.NA);

            txtMeltingPointValue.setText(meltingPoint);

            String boilingPoint = elementProperties.PhysicalProperties.BoilingPoint != null
                    ?   Misc.getTempratureString(elementProperties.PhysicalProperties.BoilingPoint)
                    :   getString(R.string.NA);

            txtBoilingPointValue.setText(boilingPoint);

            // Density formatting also takes the phase, so Misc.getDensityString can choose its
            // output by phase.
            String density = elementProperties.PhysicalProperties.Density != null
                    ?   Misc.getDensityString(
                            elementProperties.PhysicalProperties.Density,
                            elementProperties.PhysicalProperties.Phase)
                    :   getString(R.string.NA);

            txtDensityValue.setText(density);

            String heatOfFusion = elementProperties.PhysicalProperties.HeatOfFusion != null
                    ?   String.format(Locale.US, "%s kJ/mol", elementProperties.PhysicalProperties.HeatOfFusion)
                    :   getString(R.string.NA);
            
            txtHeatOfFusionValue.setText(heatOfFusion);

            String heatOfVaporization = elementProperties.PhysicalProperties.HeatOfVaporization != null
                    ?   String.format(Locale.US, "%s kJ/mol", elementProperties.PhysicalProperties.HeatOfVaporization)
                    :   getString(R.string.NA);

            txtHeatOfVaporizationValue.setText(heatOfVaporization);

            String molarHeatCapacity = elementProperties.PhysicalProperties.MolarHeatCapacity != null
                    ?   String.format(Locale.US, "%s J/(mol-K)", elementProperties.PhysicalProperties.MolarHeatCapacity)
                    :   getString(R.string.NA);

            txtMolarHeatCapacityValue.setText(molarHeatCapacity);
        }


        if (elementProperties.MiscProperties != null){

            String crystalStructure = elementProperties.MiscProperties.CrystalStructure != null
                    ?   elementProperties.MiscProperties.CrystalStructure
                    :   getString(R.string.NA);

            txtCrystalStructureValue.setText(crystalStructure);

            String speedOfSound = elementProperties.MiscProperties.SpeedOfSound != null
                    ?   String.format(Locale.US, "%s m/s", elementProperties.MiscProperties.SpeedOfSound)
                    :   getString(R.string.NA);

            txtSpeedOfSoundValue.setText(speedOfSound);
            
            // Unlike the neighboring fields, the CAS number is set with no NA fallback.
            txtCASNumberValue.setText(elementProperties.MiscProperties.CASNumber);
        }

        elementPropertiesContainer.animate().alpha(1).setDuration(100).start();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Posting to the header's queue defers the reveal until after the pending layout, so
            // animateHeaderView reads real width and height.
            detailScreenHeader.post(new Runnable() {
                @Override
                public void run() {
                    animateHeaderView();
                }
            });
        }

        if (elementProperties.Element != null)
        {
            electronConfigurationView.setElementName(elementProperties.Element.Name);
            electronConfigurationView.setElectronsPerShellLabel(getString(R.string.electrons_per_shell));

            String electronConfiguration = elementProperties.Element.ElectronsPerShell
                    .replace("[", "")
                    .replace("]", "");

            // A null result means the shell list could not be parsed. In that case the diagram
            // keeps whatever configuration it already had.
            int[] electrons = getElectronConfigurationArray(electronConfiguration);

            if (electrons != null)
            {
                electronConfigurationView.setElectronConfiguration(electrons);
            }
        }

        // Both listeners capture this call's elementProperties, so a tap uses the most recently
        // loaded record.
        btnWikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The links are read when the button is tapped, and a missing record or an empty or
                // null URL does nothing.
                if (elementProperties.ElementInfo != null && !TextUtils.isEmpty(elementProperties.ElementInfo.WikipediaUrl)) {
                    goToWikipedia(elementProperties.ElementInfo.WikipediaUrl);
                }
            }
        });

        // Same rule as the Wikipedia button: nothing happens without an ElementInfo record and a
        // non-empty YouTube URL.
        btnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elementProperties.ElementInfo != null && !TextUtils.isEmpty(elementProperties.ElementInfo.YoutubeUrl)) {
                    goToYoutube(elementProperties.ElementInfo.YoutubeUrl);
                }
            }
        });
    }

    /**
     * Splits on commas with any surrounding whitespace, so "2, 8, 18, 1" gives {2, 8, 18, 1}. Any
     * token Integer.valueOf rejects, such as an empty string or a value with leading whitespace,
     * makes the whole result null. A null input also ends in null through the catch.
     */
    private int[] getElectronConfigurationArray(String electronCsv)
    {
        int[] result = null;
        try {

            String[] stringNumbers = electronCsv.split("\\s*,\\s*");
            result = new int[stringNumbers.length];

            for (int i=0; i<stringNumbers.length; i++){
                result[i] = Integer.valueOf(stringNumbers[i]);
            }
        }
        catch (Exception e)
        {
            result = null;
        }

        return result;
    }

    /**
     * Fills the header name, the title and the three tile labels from intent extras only, so they
     * show before the database load finishes. A missing atomic number is shown as "0".
     */
    private void setSharedElementElementInfo(){
        Intent i = getIntent();
        int elementId = i.getIntExtra("elementId", 0);
        String elementName = i.getStringExtra("elementName");
        String elementSymbol = i.getStringExtra("elementSymbol");
        int elementAtomicNumber = i.getIntExtra("elementAtomicNumber", 0);

        txtName.setText(elementName);
        txtSharedElementSymbol.setText(elementSymbol);
        txtSharedElementName.setText(elementName);
        txtSharedElementAtomicNumber.setText(String.valueOf(elementAtomicNumber));
        txtTitle.setText(elementName);
    }

    /**
     * Calls the base back handling directly, so the progress step in this class's onBackPressed
     * does not run for the on-screen button.
     */
    @OnClick(R.id.btnBack)
    public void backButtonClicked(View view){
        super.onBackPressed();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it. goToYoutube builds the same kind
     * of intent.
     */
    private void goToWikipedia(String url) {
        Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
        myWebLink.setData(Uri.parse(url));
        startActivity(myWebLink);
    }

    private void goToYoutube(String url) {
        Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
        myWebLink.setData(Uri.parse(url));
        startActivity(myWebLink);
    }

    private void setAdView()
    {
        // adView is looked up again by the same id ButterKnife already bound. A default AdRequest
        // is then loaded into it.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @OnClick(R.id.btnShowIsotopes)
    public void showIsotopes(View view){

        // Forwards the loaded database id, which is 0 if the task has not delivered an Element
        // yet, together with the color, name and symbol extras from this activity's own intent.
        Intent i = new Intent(this, IsotopesActivity.class);
        i.putExtra("elementId", elementId);
        i.putExtra("elementBackground", getIntent().getIntExtra("elementBackground", 0));
        i.putExtra("elementName", getIntent().getStringExtra("elementName"));
        i.putExtra("elementSymbol", getIntent().getStringExtra("elementSymbol"));

        startActivity(i);
    }

    /**
     * Static, with only a weak reference to the context, so a running query does not keep the
     * activity reachable. onPostExecute casts that context back to ElementDetailActivity, so it
     * must be built with one.
     */
    private static class LoadElementTask extends AsyncTask<Integer, Void, ElementProperties> {

        private WeakReference<Context> contextRef;

        LoadElementTask(Context context){
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected ElementProperties doInBackground(final Integer... params)
        {
            // If the activity has already been collected the task returns null without querying,
            // and onPostExecute then does nothing.
            Context context = contextRef.get();

            if (context != null) {

                // Five separate DAO lookups use the same element id. Any of them may come back
                // null, and setElementProperties skips each null section.
                ElementProperties result = new ElementProperties();

                Element element =  PeriodicTableDatabase.getInstance(context)
                        .elementDao().getElementById(params[0]);

                ElementInfo elementInfo =  PeriodicTableDatabase.getInstance(context)
                        .elementDao().getElementInfoByElementId(params[0]);

                AtomicProperties atomicProperties =  PeriodicTableDatabase.getInstance(context)
                        .elementDao().getAtomicPropertiesByElementId(params[0]);

                PhysicalProperties physicalProperties =  PeriodicTableDatabase.getInstance(context)
                        .elementDao().getPhysicalPropertiesByElementId(params[0]);

                MiscProperties miscProperties =  PeriodicTableDatabase.getInstance(context)
                        .elementDao().getMiscPropertiesByElementId(params[0]);

                result.Element = element;
                result.ElementInfo = elementInfo;
                result.AtomicProperties = atomicProperties;
                result.PhysicalProperties = physicalProperties;
                result.MiscProperties = miscProperties;

                return result;
            }

            return null;
        }

        @Override
        protected void onPostExecute(final ElementProperties elementProperties) {
            // Runs on the UI thread, where the activity's views may be updated. It drops the
            // result when either the data or the activity is gone.
            ElementDetailActivity activity = (ElementDetailActivity) contextRef.get();

            if (elementProperties == null || activity == null){
                return;
            }
            activity.setElementProperties(elementProperties);
        }
    }
}
