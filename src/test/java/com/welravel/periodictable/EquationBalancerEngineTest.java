/*
 * Tests the parser and solver without the screen. Parser turns a formula into an equation or
 * throws ParserException carrying a message and a character span, and Solver gives a result type
 * for the parsed equation. The Robolectric context supplies the strings that the messages are
 * compared against.
 */
package com.welravel.periodictable;

import android.content.Context;

import com.welravel.periodictable.equationbalancer.Parser;
import com.welravel.periodictable.equationbalancer.ParserException;
import com.welravel.periodictable.equationbalancer.Solver;
import com.welravel.periodictable.equationbalancer.SolverResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class EquationBalancerEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parserErrorsGiveTheirMessageAndSpan() throws Exception {
        // formula, message, start, end (null: one character)
        Object[][] cases = {
                {"H2 + O2 $ H2O", R.string.cannot_parse_symbol, 8, null},
                {"h2 = H2", R.string.cannot_parse_symbol, 0, 1},
                {"H99999999999 = H", R.string.cannot_parse_symbol, 1, 12},
                {"Fe^3 = Fe", R.string.cannot_parse_symbol, 5, 6},
                {"H2 = H2 = H2", R.string.cannot_parse_symbol, 8, 9},
                {"(OH = H", R.string.cannot_parse_symbol, 4, 5},
                {"H2 + O2", R.string.equal_sign_expected, 7, null},
                {"Fe() = Fe", R.string.formula_expected, 3, null},
                {"H = H0", R.string.element_count_must_be_greater_then_zero, 4, 6},
                {"H2O = (OH)0", R.string.group_count_must_be_greater_then_zero, 6, 11},
        };
        // Every row must fail; fail() throws AssertionError, which the catch for ParserException
        // does not take.
        for (Object[] c : cases) {
            String formula = (String) c[0];
            try {
                new Parser(formula, context).parseEquation();
                fail(formula + " parsed");
            } catch (ParserException e) {
                assertEquals(formula, context.getString((Integer) c[1]), e.getMessage());
                // The expected values are compared as objects, so a null end in the table requires
                // getEnd to return null. For example "H = H0" marks 4 to 6, the whole of "H0".
                assertEquals(formula, c[2], e.getStart());
                assertEquals(formula, c[3], e.getEnd());
            }
        }
    }

    @Test
    public void solverReportsNegativeCoefficientsAndAFailingStep() throws Exception {
        // H2O would have to go to the right side: -2 H2 + 2 H2O = O2.
        assertEquals(SolverResultType.HAS_NEGATIVE_COEF, solve("H2 + H2O = O2"));
        // The HO coefficient would be 2147483647 * 2147483646, past an int.
        assertEquals(SolverResultType.CANT_GET_COEFS, solve("H2147483647 + O2147483646 = HO"));
    }

    private SolverResultType solve(String formula) throws Exception {
        // Parsing and solving are chained; a parser error here throws and fails the test.
        return new Solver(context).solve(new Parser(formula, context).parseEquation()).resultType;
    }
}
