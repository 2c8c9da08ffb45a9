/*
 * Opens the isotopes screen for carbon, waits for its list adapter to be set, and then checks the
 * title's stable count and how the type spinner filters the list. Position 1 keeps the stable
 * isotopes and position 2 the rest, so the counts 2 and 13 add up to the 15 in the full list.
 */
package com.welravel.periodictable;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IsotopesActivityTest {

    @Test
    public void carbonListsItsIsotopesAndTheStableFilterKeepsTheStableOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IsotopesActivity.class)
                .putExtra("elementId", 6).putExtra("elementName", "Carbon").putExtra("elementSymbol", "C")
                .putExtra("elementBackground", 0xFF42A5F5);
        IsotopesActivity activity = Robolectric.buildActivity(IsotopesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is set only once loading has finished, so this polls up to 200 times at 20
        // ms.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Isotopes (2/15 Stable)", ElementDetailActivityTest.text(activity, R.id.txtTitle));
        assertEquals(15, list.getAdapter().getItemCount());

        Spinner typeSelector = activity.findViewById(R.id.typeSelector);
        assertEquals("Stable (2)", typeSelector.getItemAtPosition(1));
        typeSelector.setSelection(1);
        // Idling delivers the spinner's selection callback, which refilters the list.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying the list out creates its row views, so that getChildAt(0) has a row
        // to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView name = list.getChildAt(0).findViewById(R.id.txtName);
        TextView abundance = list.getChildAt(0).findViewById(R.id.txtAbundanceValue);
        TextView type = list.getChildAt(0).findViewById(R.id.txtType);
        assertEquals("Carbon-12 Stable 98.93 %", name.getText() + " " + type.getText() + " " + abundance.getText());

        typeSelector.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
