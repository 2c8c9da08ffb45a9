/*
 * Starts the app through the launcher intent, saves PNG snapshots of the splash and main screens,
 * and prints the main screen's cell count and legend. Its static helpers waitForCells, texts and
 * save are shared with MainActivityTest. A second test checks that leaving the splash early starts
 * nothing. The NATIVE graphics mode makes drawing produce real pixels, and the landscape 1280×800
 * dp qualifier sets the size that is drawn.
 */
package com.welravel.periodictable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, prints what the main screen shows and saves a PNG of each
 * screen under target/screens/. Run it with: mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // One second of main-looper time lets the splash draw before it is saved.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(splash, "splash");
        // By four seconds in total the splash is expected to have started the main screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records started intents, so the recorded intent is used to build the
        // main screen by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup container = main.findViewById(R.id.container);
        List<View> cells = waitForCells(container);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the cells' grow animation and the legend's fade-in
        List<String> legend = texts(main.findViewById(R.id.legendContainer));
        System.out.println("Main screen: " + cells.size() + " element cells; legend: " + legend);
        save(main, "main");
        // The check comes after save, so a snapshot exists even when it fails.
        assertTrue("the main screen shows no elements", cells.size() > 0);
    }

    @Test
    public void leavingTheSplashOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity torn down before any delayed start could run; five
        // seconds of idling then show that nothing was left pending.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Waits for the table's background load, returns the clickable element cells. */
    static List<View> waitForCells(ViewGroup container) throws InterruptedException {
        List<View> cells = new ArrayList<>();
        // Polls up to 200 times at 50 ms, about ten seconds. A cell is any child with a click
        // listener, which leaves out the legend and the f-block placeholders.
        for (int i = 0; i < 200 && cells.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // The loop ends after the first pass that finds any cell, so the count is complete
            // only if all cells are added together.
            for (int c = 0; c < container.getChildCount(); c++)
                if (container.getChildAt(c).hasOnClickListeners()) cells.add(container.getChildAt(c));
        }
        return cells;
    }

    static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // Depth-first in child order, so the first text of the legend is its first TextView.
        if (view instanceof TextView) result.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return result;
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The whole window, action bar included, is drawn at its laid-out size.
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
