/*
 * Runs the app's main screen: it inflates the periodic table view, records on a fresh start
 * whether this is the first run, and builds the action bar menu. Each change to the search text
 * starts a background query, and that query's cursor is handed to the suggestions adapter created
 * with the menu. The other menu items regroup the table in place or open the quiz or the equation
 * balancer. The adapter field is shared between the menu code and the search tasks. It is set
 * before any task can start, because only the listener installed alongside it starts them.
 */
package com.welravel.periodictable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.welravel.periodictable.controls.PeriodicTableView;
import com.welravel.periodictable.data.PeriodicTableDatabase;
import com.welravel.periodictable.search.ElementSearchCursorAdapter;
import com.welravel.periodictable.utils.AdUtils;
import com.welravel.periodictable.utils.Cache;
import com.welravel.periodictable.utils.Configuration;

import java.lang.ref.WeakReference;

/**
 * Main screen: the periodic table, the element search in the action bar, the View-by groupings and
 * the way to the quiz and the equation balancer.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate, which runs before the menu exists, so it is assigned before any grouping
     * call below.
     */
    private PeriodicTableView periodicTableView;
    private ElementSearchCursorAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        periodicTableView = findViewById(R.id.periodicTableView);

        // Only on a fresh start, so a recreated screen (e.g. rotation) neither clears the first-run
        // flag of this run nor resets the ads.
        if (savedInstanceState == null) {
            SharedPreferences prefs = getSharedPreferences(Configuration.PREFS_NAME, Context.MODE_PRIVATE);
            // Reads the stored flag, which is true when it was never written, and only then stores
            // false; swapping the two lines would make even the very first launch see false.
            Cache.isFirstRun = prefs.getBoolean(Configuration.IS_FIRST_RUN_PREF, true);
            prefs.edit().putBoolean(Configuration.IS_FIRST_RUN_PREF, false).apply();

            AdUtils.prepareAds(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Starts with a null cursor, so no suggestions show until the first search task delivers
        // results.
        searchAdapter = new ElementSearchCursorAdapter(this, null, searchView, searchMenuItem);
        searchView.setSuggestionsAdapter(searchAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling; results
                // come only from typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A new task per change, since an AsyncTask instance can run only once; clearing
                // the box also starts one, which empties the list.
                new SearchElementsTask(MainActivity.this).execute(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each view-by item regroups the existing table in place; quiz and balancer start a new
        // activity over this one.
        switch (item.getItemId()) {
            case R.id.action_view_by_sub_category:
                periodicTableView.groupElementsBySubCategory();
                return true;
            case R.id.action_view_by_metallic_category:
                periodicTableView.groupElementsByMetallicCategory();
                return true;
            case R.id.action_view_by_block:
                periodicTableView.groupElementsByBlock();
                return true;
            case R.id.action_view_by_phase:
                periodicTableView.groupElementsByPhase();
                return true;
            case R.id.action_view_by_atomic_weight:
                periodicTableView.groupElementsByAtomicWeight();
                return true;
            case R.id.action_view_by_oxidation_states:
                periodicTableView.groupElementsByCommonOxidationStates();
                return true;
            case R.id.action_view_by_electron_configuration:
                periodicTableView.groupElementsByElectronConfiguration();
                return true;
            case R.id.action_view_by_electrons_per_shell:
                periodicTableView.groupElementsByElectronsPerShell();
                return true;
            case R.id.action_view_by_radioactivity:
                periodicTableView.groupElementsByRadioactivity();
                return true;
            case R.id.action_view_by_discovery_year:
                periodicTableView.groupElementsByDiscoveryYear();
                return true;
            case R.id.action_view_by_melting_point:
                periodicTableView.groupElementsByMeltingPoint();
                return true;
            case R.id.action_view_by_boiling_point:
                periodicTableView.groupElementsByBoilingPoint();
                return true;
            case R.id.action_view_by_density:
                periodicTableView.groupElementsByDensity();
                return true;
            case R.id.action_view_by_cas_number:
                periodicTableView.groupElementsByCasNumber();
                return true;
            case R.id.action_quiz:
                startActivity(new Intent(this, QuizActivity.class));
                return true;
            case R.id.action_equation_balancer:
                startActivity(new Intent(this, EquationBalancerActivity.class));
                return true;
        }
        // Ids not listed above go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the search query off the main thread (Room refuses it there) and hands the cursor to the
     * suggestions adapter, which closes the previous one. The tasks run one after another, so the
     * last text typed gives the list shown.
     */
    private class SearchElementsTask extends AsyncTask<String, Void, Cursor> {

        /**
         * Read on the background thread; once cleared, the task queries nothing and yields null.
         */
        private WeakReference<Context> contextRef;

        SearchElementsTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Cursor doInBackground(String... params) {
            Context context = contextRef.get();
            String text = params[0];
            // An empty text would match every element, so it lists nothing.
            if (context != null && !text.isEmpty()) {
                // Three forms of the typed text go to the query: for "Ca" they are "%Ca%", "Ca%"
                // and "Ca", that is a substring pattern, a prefix pattern and the text as typed.
                return PeriodicTableDatabase.getInstance(context).elementDao()
                        .getElementsSearchResultsCursor("%" + text + "%", text + "%", text);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            // Runs on the main thread, where the adapter may be changed; a null cursor empties the
            // suggestion list.
            searchAdapter.changeCursor(cursor);
        }
    }
}
