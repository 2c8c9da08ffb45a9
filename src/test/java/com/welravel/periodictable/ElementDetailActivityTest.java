/*
 * Robolectric tests for the element detail screen. Each test opens it through open, which sends
 * the same extras the table sends, then polls until the name field is filled, because the element
 * loads in the background and the views stay empty until then. The tests check the shown
 * properties and the shell diagram, the NA fallback for missing values, the rating card across
 * runs with its store and web-store links, copying a value on long press, and the Wikipedia and
 * isotopes buttons. The rating tests set the static Cache.isFirstRun before calling open, because
 * the card is decided while the screen is built.
 */
package com.welravel.periodictable;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.periodictable.controls.ElectronConfigurationView;
import com.welravel.periodictable.controls.ElementProperyLabelView;
import com.welravel.periodictable.utils.Cache;
import com.welravel.periodictable.utils.Configuration;
import com.welravel.periodictable.utils.Misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElementDetailActivityTest {

    /** Opens the detail screen with the extras the table sends and waits for the element to load. */
    static ElementDetailActivity open(int id, String name, String symbol) throws InterruptedException {
        // The atomic number extra reuses the ID, which is the same number for a real element (6
        // for carbon), and the transition name is built from that same ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElementDetailActivity.class)
                .putExtra("elementId", id).putExtra("elementName", name).putExtra("elementSymbol", symbol)
                .putExtra("elementAtomicNumber", id).putExtra("elementBackground", 0xFF42A5F5)
                .putExtra("transitionName", "elementTransition_" + id);
        // setup() takes the activity through create, start, resume and visible, so the layout
        // exists before the wait begins.
        ElementDetailActivity activity = Robolectric.buildActivity(ElementDetailActivity.class, intent).setup().get();
        // Polls at most 200 times at 20 ms, about four seconds, and stops as soon as the name is
        // non-empty. Sleeping gives the background load real time to finish, and idling the main
        // looper runs whatever result it posted. For ID 0 the name never fills, so that test waits
        // the full time.
        for (int i = 0; i < 200 && text(activity, R.id.txtNameValue).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The activity is returned even when the wait ran out, so the assertions that follow
        // report what is actually shown.
        return activity;
    }

    /**
     * Also used by IsotopesActivityTest; the view with this ID must be a TextView or the cast
     * throws.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void carbonShowsItsPropertiesAndShellDiagram() throws Exception {
        ElementDetailActivity activity = open(6, "Carbon", "C");
        assertEquals("Carbon", text(activity, R.id.txtNameValue));
        assertEquals("6", text(activity, R.id.txtAtomicNumberValue));
        assertEquals("14", text(activity, R.id.txtGroupValue));
        assertEquals("2", text(activity, R.id.txtPeriodValue));
        assertEquals("p-block", text(activity, R.id.txtBlockValue));
        assertEquals("Solid", text(activity, R.id.txtPhaseValue));
        // All three values come from one temperature: 3825.00 K minus 273.15 gives 3551.85 °C, and
        // 3551.85 × 9 / 5 + 32 gives 6425.33 °F.
        assertEquals("3551.85 °C    3825.00 °K    6425.33 °F", text(activity, R.id.txtMeltingPointValue));
        assertEquals("2, 4", text(activity, R.id.txtElectronsPerShellValue));
        ElectronConfigurationView diagram = activity.findViewById(R.id.electronConfigurationView);
        // The diagram holds the same shell counts as the text field, here 2 and 4.
        assertArrayEquals(new int[]{2, 4}, diagram.getElectronConfiguration());
        // A configuration with more shells, set after a draw, is drawn with its own shells.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Nothing is asserted about the pixels; the two draws pass as long as going from two
        // shells to three does not throw.
        diagram.draw(canvas);
        diagram.setElectronConfiguration(new int[]{2, 8, 1});
        diagram.draw(canvas);
    }

    @Test
    public void anIdWithNoElementShowsNothingAndItsLinksDoNothing() throws Exception {
        // 0 is the ID the screen reads when the intent carries none.
        ElementDetailActivity activity = open(0, "", "");
        assertEquals("", text(activity, R.id.txtNameValue));
        activity.findViewById(R.id.btnWikipedia).performClick();
        activity.findViewById(R.id.btnYoutube).performClick();
        // getNextStartedActivity gives null when nothing was started, so neither button launched
        // an intent for the empty element.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingValuesShowNA() throws Exception {
        // Actinium has no group number (0) and no appearance.
        ElementDetailActivity activity = open(89, "Actinium", "Ac");
        // A stored group of 0 is shown as NA, as is an appearance that is missing.
        assertEquals("NA", text(activity, R.id.txtGroupValue));
        assertEquals("NA", text(activity, R.id.txtAppearanceValue));
        assertEquals("Friedrich Oskar Giesel", text(activity, R.id.txtDiscoveredByValue));
    }

    @Test
    public void ratingCardShowsOnLaterRunsAndRateOpensTheStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With the first-run flag set, the container is expected to stay empty.
        Cache.isFirstRun = true;
        ViewGroup container = open(6, "Carbon", "C").findViewById(R.id.ratingRequestViewContainer);
        assertEquals(0, container.getChildCount());

        Cache.isFirstRun = false;
        ElementDetailActivity activity = open(6, "Carbon", "C");
        container = activity.findViewById(R.id.ratingRequestViewContainer);
        // On a later run the card is added as the container's only child and is visible.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isShown());

        container.findViewById(R.id.btnRate).performClick();
        // Tapping Rate records the answer, after which shouldRequestRating returns false.
        assertFalse(Misc.shouldRequestRating(context));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Activity checking is off in this test, so the first intent tried, the market link, is
        // recorded as started.
        assertEquals(Configuration.MARKET_URL, store.getDataString());
        // Once answered, the card is not added again.
        assertEquals(0, ((ViewGroup) open(6, "Carbon", "C").findViewById(R.id.ratingRequestViewContainer)).getChildCount());
    }

    @Test
    public void rateFallsBackToTheWebStoreAndNotNowHidesTheCard() throws Exception {
        Cache.isFirstRun = false;
        // With activity checking on, an intent that nothing resolves throws instead of being
        // recorded, which makes the screen fall back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a browser is installed: it takes the web link, nothing takes the market link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for the web URL intent, so the market intent still has no
        // handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.GOOGLE_PLAY_URL)), browser);
        ElementDetailActivity activity = open(6, "Carbon", "C");
        // The card is the container's first child; it exists because the flag was set to false
        // before opening.
        ViewGroup card = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ratingRequestViewContainer)).getChildAt(0);

        card.findViewById(R.id.btnRate).performClick();
        assertEquals(Configuration.GOOGLE_PLAY_URL, shadowOf(activity).getNextStartedActivity().getDataString());

        card.findViewById(R.id.btnNotNow).performClick();
        // Not Now hides the card in place and also counts as an answer, so the card is not
        // requested again.
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(Misc.shouldRequestRating(activity));
    }

    @Test
    public void longPressOnALabelCopiesItsValue() throws Exception {
        ElementDetailActivity activity = open(6, "Carbon", "C");
        // Labels and values share one parent, so searching the value view's parent reaches the
        // labels.
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.txtNameValue).getParent();
        ElementProperyLabelView label = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The label is found by its own text, Period, rather than by an ID.
            if (child instanceof ElementProperyLabelView && ((TextView) child).getText().toString().equals("Period"))
                label = (ElementProperyLabelView) child;
        }
        label.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the value next to the label, carbon's period 2, not the label text.
        assertEquals("2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buttonsOpenWikipediaAndTheIsotopes() throws Exception {
        ElementDetailActivity activity = open(6, "Carbon", "C");
        activity.findViewById(R.id.btnWikipedia).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The link is built from the element's name.
        assertEquals("https://en.wikipedia.org/wiki/Carbon", web.getDataString());

        activity.findViewById(R.id.btnShowIsotopes).performClick();
        // Runs ButterKnife's re-enabling of clicks, which is static and would else stay off for later tests.
        ShadowLooper.idleMainLooper();
        Intent isotopes = shadowOf(activity).getNextStartedActivity();
        assertEquals(IsotopesActivity.class.getName(), isotopes.getComponent().getClassName());
        // The isotopes screen receives the same element ID the detail screen was opened with.
        assertEquals(6, isotopes.getIntExtra("elementId", 0));
    }
}
