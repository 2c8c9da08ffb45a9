/*
 * Drives the equation balancer screen only through its buttons: balance puts a formula in the
 * input and clicks Balance, and click idles the main looper after each click so that the next
 * click is accepted. Assertions read the result text and the solver message, which message()
 * reports as null while it is hidden. For parse errors they also read the single background span
 * that marks where parsing failed. setUp builds a fresh activity for each test, so no input or
 * result carries over.
 */
package com.welravel.periodictable;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquationBalancerActivityTest {
    private EquationBalancerActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(EquationBalancerActivity.class).setup().get();
    }

    @Test
    public void balancesPlainAndChargedEquationsAddingAnElectronWhereNeeded() {
        balance("Fe^3+ = Fe^2+");
        // One electron is added on the left to balance the charge: 3+ plus one electron gives 2+,
        // and the message tells that electrons were added.
        assertEquals("Fe3+ + e\u2212 \u2192 Fe2+", text(R.id.txtResult));
        assertEquals(activity.getString(R.string.solved_with_adding_electrons), message());

        balance("Cr2O7^2- + H^1+ + e = Cr^3+ + H2O");
        // Here the user supplies the electrons, so no message is shown: on the left −2 + 14 − 6
        // gives +6, which matches 2 × 3+ on the right.
        assertEquals("Cr2O72\u2212 + 14H+ + 6e\u2212 \u2192 2Cr3+ + 7H2O", text(R.id.txtResult));
        assertEquals(null, message());

        balance("H2 + O2 = H2O");
        assertEquals("2H2 + O2 \u2192 2H2O", text(R.id.txtResult));
    }

    @Test
    public void showsWhyAnEquationFails() {
        balance("H2 + O2 + H2O2 = H2O");
        // The failure text replaces the result itself, and the explanation goes to the message.
        assertEquals(activity.getString(R.string.multiple_independent_solutions), text(R.id.txtResult));
        assertEquals(activity.getString(R.string.multiple_independent_solutions_explanation), message());

        balance("H2 = O2");
        // H2 = O2 balances only when every coefficient is zero; this case shows no message.
        assertEquals(activity.getString(R.string.all_zero_solution), text(R.id.txtResult));
        assertEquals(null, message());

        balance("H2 + = H2O");
        // Index 5 is the equal sign, the place where the missing formula was expected.
        assertMarked("H2 + = H2O", 5, 6);
        assertEquals(activity.getString(R.string.formula_expected), message());

        // An empty field marks the empty place (padded one wider than the mark).
        balance("");
        assertMarked("  ", 0, 1);
        assertEquals(activity.getString(R.string.formula_expected), message());
    }

    @Test
    public void sampleFillsInEquationsThatBalanceThenCopyAndClear() {
        // Samples are picked at random; this many draws reach every one of the 39 many times over.
        for (int i = 0; i < 400; i++) {
            // Every sample must give a result with an arrow, and at most the note about added
            // electrons.
            click(R.id.btnSample);
            String formula = text(R.id.txtFormula);
            assertTrue(formula + " gives " + text(R.id.txtResult), text(R.id.txtResult).contains(" \u2192 "));
            String note = message();
            assertTrue(formula + ": " + note, note == null || note.equals(activity.getString(R.string.solved_with_adding_electrons)));
        }

        balance("Fe^3+ = Fe^2+");
        // Copy takes the plain result text, with the Unicode minus and arrow kept.
        click(R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fe3+ + e\u2212 \u2192 Fe2+", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.btnClear);
        assertEquals("", text(R.id.txtFormula));
        assertEquals("", text(R.id.txtResult));
        assertEquals(null, message());
    }

    private void balance(String formula) {
        ((TextView) activity.findViewById(R.id.txtFormula)).setText(formula);
        click(R.id.btnBalance);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's debouncing take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The solver message, or null while it is hidden. */
    private String message() {
        TextView view = activity.findViewById(R.id.txtSolverMessage);
        // Any visibility other than VISIBLE counts as hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private void assertMarked(String formula, int start, int end) {
        // The cast requires the result to be set as styled text whenever an error is marked.
        Spanned shown = (Spanned) ((TextView) activity.findViewById(R.id.txtResult)).getText();
        assertEquals(formula, shown.toString());
        BackgroundColorSpan[] spans = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        // Exactly one mark is expected, so a second span would fail the test.
        assertEquals(1, spans.length);
        assertEquals(start, shown.getSpanStart(spans[0]));
        assertEquals(end, shown.getSpanEnd(spans[0]));
    }
}
