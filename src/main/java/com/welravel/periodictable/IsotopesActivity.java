/*
 * Lists the isotopes of the element named in the launching Intent, with a spinner that narrows
 * them to all, stable or radioactive ones. onCreate binds the views, tints and pads the toolbar,
 * and starts LoadIsotopesTask, which reads the isotopes for the Intent's element id from the
 * database off the main thread. When the task returns, its list is stored in isotopeList and fills
 * the recycler, the spinner's counts and the title. The spinner listener and filterIsotopes share
 * selectedType: a new spinner position updates it, and filterIsotopes rebuilds the recycler from
 * isotopeList.
 */
package com.welravel.periodictable;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravel.periodictable.adapters.IsotopeAdapter;
import com.welravel.periodictable.data.PeriodicTableDatabase;
import com.welravel.periodictable.entities.Isotope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IsotopesActivity extends AppCompatActivity {

    // View elements
    @BindView(R.id.toolbar) ConstraintLayout toolbar;
    @BindView(R.id.typeSelector) Spinner typeSelector;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.btnBack) ImageView btnBack;

    // Variables
    private String elementName;
    private String elementSymbol;
    /**
     * Spinner position currently shown: 0 all, 1 stable, 2 radioactive. It starts at 0, the
     * spinner's first entry, so the initial selection callback does not filter again.
     */
    private int selectedType = 0;
    /**
     * Empty until the load task finishes, then replaced by the task's result list.
     */
    private List<Isotope> isotopeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isotopes);
        ButterKnife.bind(this);

        // A missing extra gives 0, which as an ARGB colour is fully transparent.
        int elementBackground = getIntent().getIntExtra("elementBackground", 0);
        toolbar.setBackgroundColor(elementBackground);

        // Runs after ButterKnife.bind because it reads the toolbar's padding.
        setFullscreenMargins();

        elementName = getIntent().getStringExtra("elementName");
        elementSymbol = getIntent().getStringExtra("elementSymbol");
        // Defaults to 0 when the extra is absent, and that id is passed to the database query.
        int elementId = getIntent().getIntExtra("elementId", 0);

        new LoadIsotopesTask(this).execute(elementId);
    }

    private void setTypeSelectorControl(List<Isotope> isotopes) {

        List<String> spinnerArray = new ArrayList<>();
        // For 12 isotopes of which 3 are stable, the three entries read "<all> (12)", "<stable>
        // (3)" and "<radioactiveAbbr> (9)", in that order, matching selectedType 0, 1 and 2.
        String all = String.format(Locale.US, "%s (%d)", getString(R.string.all), isotopes.size());
        String stable = String.format(Locale.US, "%s (%d)", getString(R.string.stable), getIsotopeCountByStability(isotopes, true));
        String radioactive = String.format(Locale.US, "%s (%d)", getString(R.string.radioactiveAbbr), getIsotopeCountByStability(isotopes, false));

        spinnerArray.add(all);
        spinnerArray.add(stable);
        spinnerArray.add(radioactive);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSelector.setAdapter(adapter);

        // The spinner reports its initial position 0 once laid out; the check below turns that
        // callback into a no-op.
        typeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Only a real change of position filters and rebuilds the list.
                if (position != selectedType) {
                    selectedType = position;
                    filterIsotopes();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }

    private void filterIsotopes()
    {
        List<Isotope> isotopes = new ArrayList<>();

        // A value outside 0 to 2 leaves the empty list, so the recycler would show nothing.
        switch (selectedType) {
            case 0:
                // Passes the shared list itself, not a copy.
                isotopes = isotopeList;
                break;
            case 1:
                // Passing true keeps isotopes whose IsStable is true, matching spinner position 1.
                isotopes = getIsotopesByRadioactivity(true);
                break;
            case 2:
                isotopes = getIsotopesByRadioactivity(false);
                break;
        }

        setRecycleView(isotopes);
    }

    /**
     * Keeps isotopeList order and returns a new list, empty if nothing matches.
     */
    private List<Isotope> getIsotopesByRadioactivity(boolean isStables) {
        List<Isotope> matchedIsotopes = new ArrayList<>();
        for (int i = 0; i < isotopeList.size(); i++) {
            Isotope isotope = isotopeList.get(i);
            if (isotope.IsStable == isStables) {
                matchedIsotopes.add(isotope);
            }
        }
        return  matchedIsotopes;
    }

    @OnClick(R.id.btnBack) public void backButtonClicked(View view) {
        this.onBackPressed();
    }

    private void setRecycleView(List<Isotope> data){
        // A new layout manager and adapter are made on every call, so each filter change rebuilds
        // the whole list view.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Retrieve text and color values
        String stable = getString(R.string.stable);
        String radioactive = getString(R.string.radioactiveAbbr);
        String none = getString(R.string.NA);
        int primaryColor = getResources().getColor(R.color.elementGroup8);
        int secondaryColor = getResources().getColor(R.color.elementGroup4);

        IsotopeAdapter adapter = new IsotopeAdapter();
        adapter.setIsotopes(data, elementName, elementSymbol, stable, radioactive, none, primaryColor, secondaryColor);
        recyclerView.setAdapter(adapter);
    }

    private void setScreenTitle(List<Isotope> isotopes) {
        int stableCount = 0;
        for (int i = 0; i < isotopes.size(); i++) {
           if(isotopes.get(i).IsStable) stableCount++;
        }
        // With 5 isotopes of which 2 are stable, the title reads "<isotopes> (2/5 <stable>)".
        String title = String.format(Locale.US, "%s (%d/%d %s)", getString(R.string.isotopes), stableCount, isotopes.size(), getString(R.string.stable));
        txtTitle.setText(title);
    }

    private void setFullscreenMargins() {
        // Below Lollipop the layout is not drawn under the status bar, so the toolbar keeps its
        // own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Read once, before any inset is applied; the listener adds the inset to this saved
            // value each time.
            int paddingTop = toolbar.getPaddingTop();
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
                // Adds to the toolbar's own padding, read before any inset, so insets applied
                // again do not add up.
                int topPadding = paddingTop + insets.getSystemWindowInsetTop();
                v.setPadding(v.getPaddingLeft(), topPadding, v.getPaddingRight(), v.getPaddingBottom());
                // Consuming the insets stops them from being passed on to child views.
                return insets.consumeSystemWindowInsets();
            });
        }
    }

    private int getIsotopeCountByStability(List<Isotope> isotopes, boolean isStable) {
        int count = 0;
        for (int i = 0; i < isotopes.size(); i++) {
            if (isotopes.get(i).IsStable == isStable) count++;
        }
        return count;
    }

    /**
     * Inner class, so onPostExecute can write isotopeList and call the activity's methods
     * directly.
     */
    private class LoadIsotopesTask extends AsyncTask<Integer, Void, List<Isotope>>{
        private WeakReference<Context> contextRef;

        LoadIsotopesTask(Context context){
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() { }

        @Override
        protected List<Isotope> doInBackground(Integer... params) {
            // The weak reference is empty once the context has been collected, and then nothing is
            // queried.
            Context context = contextRef.get();
            if (context != null) {
                // params[0] is the element id that onCreate passes to execute.
                return PeriodicTableDatabase.getInstance(context).elementDao().getElementIsotopes(params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Isotope> isotopes) {
            // A null result means the context was gone, so the screen is left unchanged.
            if (isotopes == null){
                return;
            }

            // Stored before filterIsotopes, which reads isotopeList rather than its argument.
            isotopeList = isotopes;

            // selectedType is still 0 here, as the spinner gets its adapter only on the next line,
            // so the full list is shown first.
            filterIsotopes();
            setTypeSelectorControl(isotopes);
            setScreenTitle(isotopes);
        }
    }

}
