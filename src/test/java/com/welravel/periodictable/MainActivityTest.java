/*
 * Robolectric tests of the table screen. start builds the activity, waits for the cells through
 * LaunchApp.waitForCells and then advances two seconds so their animations end. menu, cellColours
 * and legend read the action bar menu, the cells' background colours and the legend texts. The
 * tests cover the 118 cells and every View-by regrouping, search suggestions that open the detail
 * screen, the quiz and balancer items, and the first-run flag. choose advances the clock after
 * each menu action, so assertions see the finished regrouping.
 */
package com.welravel.periodictable;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welravel.periodictable.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private List<View> cells;

    private void start() throws InterruptedException {
        // The controller is kept so that the first-run test can recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        cells = LaunchApp.waitForCells(main.findViewById(R.id.container));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The options menu as the action bar holds it. */
    private Menu menu() {
        // The first ActionMenuView under the window is the action bar's, and its menu is the one
        // the items are triggered on.
        return find(main.getWindow().getDecorView(), ActionMenuView.class).getMenu();
    }

    private void choose(int itemId) {
        // performIdentifierAction triggers the item as a tap would, with no flags.
        menu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS); // the cells' shrink and grow, the legend's fade-in
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, and the first match wins or
        // null is returned.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The background colours of all table cells, the two f-block placeholders included. */
    private Set<Integer> cellColours() {
        Set<Integer> colours = new HashSet<>();
        ViewGroup container = main.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++)
            if (container.getChildAt(i).getId() != R.id.legendContainer)
                colours.add(((ColorDrawable) container.getChildAt(i).getBackground()).getColor());
        return colours;
    }

    private List<String> legend() {
        return LaunchApp.texts(main.findViewById(R.id.legendContainer));
    }

    private int colour(int id) {
        // Resolves a colour resource to the ARGB value that cell backgrounds hold.
        return main.getResources().getColor(id);
    }

    @Test
    public void tableShowsEveryElementAndEachViewByRegroupsIt() throws Exception {
        start();
        ViewGroup container = main.findViewById(R.id.container);
        assertEquals(118, cells.size());
        assertEquals(118 + 2 + 1, container.getChildCount()); // the f-block placeholders and the legend
        // In the default view every cell colour is one of the sub-category colours.
        assertTrue(Cache.getElementSubCategoryColors(main).values().containsAll(cellColours()));
        assertEquals(11, legend().size());
        assertEquals(main.getString(R.string.alkaliMetals), legend().get(0));

        choose(R.id.action_view_by_block);
        assertEquals(new HashSet<>(Arrays.asList(colour(R.color.sBlock), colour(R.color.pBlock),
                colour(R.color.dBlock), colour(R.color.fBlock))), cellColours());
        // The legend lists the blocks in the order s, d, f, p.
        assertEquals(Arrays.asList(main.getString(R.string.s_block), main.getString(R.string.d_block),
                main.getString(R.string.f_block), main.getString(R.string.p_block)), legend());

        // Each View-by item shows its own grouping: no two give the same legend and iron cell.
        View iron = null;
        for (View cell : cells)
            if (((TextView) cell.findViewById(R.id.txtSymbol)).getText().toString().equals("Fe")) iron = cell;
        int[] items = { R.id.action_view_by_sub_category, R.id.action_view_by_metallic_category,
                R.id.action_view_by_block, R.id.action_view_by_phase, R.id.action_view_by_atomic_weight,
                R.id.action_view_by_oxidation_states, R.id.action_view_by_electron_configuration,
                R.id.action_view_by_electrons_per_shell, R.id.action_view_by_radioactivity,
                R.id.action_view_by_discovery_year, R.id.action_view_by_melting_point,
                R.id.action_view_by_boiling_point, R.id.action_view_by_density, R.id.action_view_by_cas_number };
        Set<String> shown = new HashSet<>();
        for (int item : items) {
            choose(item);
            // The key joins the legend's first entry with iron's name field, so an item that
            // showed the same grouping as an earlier one would repeat a key and shrink the set.
            shown.add(legend().get(0) + " | " + ((TextView) iron.findViewById(R.id.txtName)).getText());
        }
        // 14 items must give 14 different keys.
        assertEquals(shown.toString(), items.length, shown.size());
    }

    @Test
    public void searchListsMatchesAndOpensTheTappedElement() throws Exception {
        start();
        MenuItem searchItem = menu().findItem(R.id.action_search);
        // Expanding the item creates its SearchView and the suggestions adapter read below.
        searchItem.expandActionView();
        SearchView searchView = (SearchView) searchItem.getActionView();
        CursorAdapter adapter = searchView.getSuggestionsAdapter();

        // A name fragment, a symbol and an atomic number must each match exactly one element.
        String[][] searches = { { "xyg", "Oxygen" }, { "Zn", "Zinc" }, { "26", "Iron" } };
        for (String[] search : searches) {
            searchView.setQuery(search[0], false);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 100 && names.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                // Each row is rendered through the adapter to read its name, and polling stops at
                // the first pass that has rows.
                for (int row = 0; row < adapter.getCount(); row++)
                    names.add(((TextView) adapter.getView(row, null, new FrameLayout(main)).findViewById(R.id.txtName)).getText().toString());
            }
            assertEquals(search[0], Arrays.asList(search[1]), names);
        }

        // The first row left from the last search, for 26, is tapped, so the detail screen gets ID
        // 26.
        adapter.getView(0, null, new FrameLayout(main)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ElementDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(26, intent.getIntExtra("elementId", 0));

        searchItem.expandActionView();
        searchView.setQuery("Fe", false);
        // After the query is cleared, a fixed second of polling lets any pending search finish
        // before the list must be empty.
        searchView.setQuery("", false);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void menuStartsQuizAndEquationBalancer() throws Exception {
        start();
        choose(R.id.action_quiz);
        // The started activity is recorded, not run, so the second choose still acts on the table
        // screen.
        assertEquals(QuizActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        choose(R.id.action_equation_balancer);
        assertEquals(EquationBalancerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunFlagIsSetOnTheFirstStartOnly() throws Exception {
        start();
        // The first start of the table sets the flag.
        assertTrue(Cache.isFirstRun);
        controller.recreate(); // e.g. a rotation: still the first run
        LaunchApp.waitForCells(controller.get().findViewById(R.id.container));
        assertTrue(Cache.isFirstRun);
        // A new activity, unlike a recreation, counts as a later run and clears the flag.
        start();
        assertFalse(Cache.isFirstRun);
    }
}
