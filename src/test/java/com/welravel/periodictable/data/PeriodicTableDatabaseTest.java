/*
 * Opens the bundled Room database with a Robolectric application context and checks that
 * `ElementDao` serves what the table, detail, isotope and quiz screens need. Each query runs on a
 * worker thread through `query`. The test checks the element count, how cells fill the grid,
 * carbon's detail rows, two of its isotopes, and the row counts that the quiz selections use.
 */
package com.welravel.periodictable.data;

import com.welravel.periodictable.data.dao.ElementDao;
import com.welravel.periodictable.entities.Element;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.entities.Isotope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTableDatabaseTest {

    // Room refuses the main thread, so the queries run on a worker as the screens' AsyncTasks do.
    private static <T> T query(Callable<T> callable) throws Exception {
        // Each call uses a new single-thread executor. `get` blocks until the query ends, and a
        // query failure is rethrown wrapped in an `ExecutionException`.
        return Executors.newSingleThreadExecutor().submit(callable).get();
    }

    @Test
    public void bundledDatabaseServesTheScreens() throws Exception {
        final ElementDao dao = PeriodicTableDatabase.getInstance(RuntimeEnvironment.getApplication()).elementDao();

        // The table: all 118 elements, each in its own cell, the f-block in the two extra rows.
        List<ElementBasicProperties> all = query(dao::getElementBasicProperties);
        assertEquals(118, all.size());
        Set<Integer> cells = new HashSet<>();
        for (ElementBasicProperties e : all) {
            boolean fBlock = (e.AtomicNumber >= 57 && e.AtomicNumber <= 71) || (e.AtomicNumber >= 89 && e.AtomicNumber <= 103);
            // The row id must equal the atomic number.
            assertEquals(e.AtomicNumber, e.Id);
            // f-block elements, atomic numbers 57–71 and 89–103, have group 0, and they are the
            // only ones that do.
            assertEquals(fBlock, e.Group == 0);
            assertEquals(fBlock, e.SubCategory == 5 || e.SubCategory == 6);
            // `add` returns false on a repeat, so no two non-f-block elements may share a group
            // and period. The key is unique because periods are single digits: carbon, group 14
            // period 2, gives 142.
            assertTrue(fBlock || cells.add(e.Group * 10 + e.Period));
        }

        // The detail screen: carbon and its four property rows.
        Element carbon = query(() -> dao.getElementById(6));
        assertEquals("C", carbon.Symbol);
        assertEquals(14, carbon.Group);
        assertEquals(2, carbon.Period);
        assertEquals("[2, 4]", carbon.ElectronsPerShell);
        // Each property row must belong to element 6.
        assertEquals(6, (int) query(() -> dao.getElementInfoByElementId(6).ElementId));
        assertEquals("https://en.wikipedia.org/wiki/Carbon", query(() -> dao.getElementInfoByElementId(6).WikipediaUrl));
        assertEquals(1, (int) query(() -> dao.getPhysicalPropertiesByElementId(6).Phase));
        assertEquals(2.55f, query(() -> dao.getAtomicPropertiesByElementId(6).Electronegativity), 0.001f);
        assertEquals(6, (int) query(() -> dao.getMiscPropertiesByElementId(6).ElementId));
        assertEquals("7440-44-0", query(() -> dao.getMiscPropertiesByElementId(6).CASNumber));

        // The isotope screen: carbon-12 stable, carbon-14 radioactive with its half-life in years.
        boolean c12 = false, c14 = false;
        for (Isotope isotope : query(() -> dao.getElementIsotopes(6))) {
            if (isotope.MassNumber == 12) {
                c12 = isotope.IsStable;
            } else if (isotope.MassNumber == 14) {
                c14 = true;
                assertFalse(isotope.IsStable);
                assertEquals(3, (int) isotope.HalfLifeSuperNumber);
                assertEquals("years", isotope.HalfLifeTimeMode);
            }
        }
        // Carbon-12 must be both present and stable, and carbon-14 must be present.
        assertTrue(c12 && c14);

        // The quiz's block and period selections.
        assertEquals(30, query(() -> dao.getElementBasicPropertiesByBlock("f")).size());
        // Periods 6 and 7 hold 32 elements each.
        assertEquals(64, query(() -> dao.getElementBasicPropertiesByPeriodInterval(6, 7)).size());
    }
}
