package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Balances an equation as a homogeneous linear system: one row per distinct element (the charge
 * included), one column per term, left side counted positive and right side negative. The matrix
 * has one spare row for fixing a free coefficient and one last column for that row's constant.
 * All arithmetic is exact; an overflow throws and ends the step it happens in.
 */
public class Solver {
    private Context context;
    private long[][] matrix;

    public Solver(Context context) {
        this.context = context;
    }

    /**
     * Never throws: a step that fails returns the result type named for it.
     */
    public SolverResult solve(Equation equation) {
        // Names the step that is running, so an exception is reported as that step's failure.
        SolverResultType step = SolverResultType.CANT_BUILD_MATRIX;
        try {
            ArrayList<Term> terms = new ArrayList<>(equation.leftSide);
            terms.addAll(equation.rightSide);
            // Duplicates are dropped in first-seen order, so the rows follow the order in which
            // elements appear.
            ArrayList<String> elements = new ArrayList<>(new LinkedHashSet<>(equation.getElements()));
            buildMatrix(equation, elements, terms.size());

            step = SolverResultType.CANT_GAUSS_ELIMINATE;
            gaussJordanEliminate();

            step = SolverResultType.CANT_COUNT_COEFS;
            int freeColumn = findFreeColumn(terms.size());
            if (freeColumn < 0)
                return new SolverResult(null, SolverResultType.ALL_ZERO_SOLUTION);

            // The spare last row says: the free coefficient is 1.
            step = SolverResultType.CANT_SET_MATRIX;
            // After the first elimination the spare row is all zero, because it adds no rank. It
            // can therefore take this new condition.
            matrix[elements.size()][freeColumn] = 1;
            matrix[elements.size()][terms.size()] = 1;

            step = SolverResultType.CANT_GAUSS_ELIMINATE;
            gaussJordanEliminate();
            // Now every term column needs its pivot on the diagonal, or another coefficient is free.
            for (int i = 0; i < terms.size(); i++) {
                // More terms than rows means more unknowns than equations can fix.
                if (i >= matrix.length || matrix[i][i] == 0)
                    return new SolverResult(null, SolverResultType.MULTIPLE_INDEPENDENT_SOLUTIONS);
            }

            step = SolverResultType.CANT_GET_COEFS;
            ArrayList<Integer> coefs = getCoefs(terms.size());

            step = SolverResultType.CANT_CHECK_ANSWER;
            // The coefficients are checked against the original counts, not the reduced matrix.
            if (!checkAnswer(equation, elements, coefs))
                return new SolverResult(null, SolverResultType.CANT_CHECK_ANSWER);

            // A negative coefficient would put its term on the other side; this is reported, not
            // moved.
            for (int coef : coefs) {
                if (coef < 0)
                    return new SolverResult(null, SolverResultType.HAS_NEGATIVE_COEF);
            }
            return new SolverResult(coefs, SolverResultType.SUCCESS);
        } catch (Exception e) {
            return new SolverResult(null, step);
        }
    }

    private void buildMatrix(Equation equation, ArrayList<String> elements, int termCount) {
        // The spare row and the constant column start at zero.
        matrix = new long[elements.size() + 1][termCount + 1];
        for (int i = 0; i < elements.size(); i++) {
            int j = 0;
            for (Term term : equation.leftSide)
                matrix[i][j++] = term.countElement(elements.get(i));
            for (Term term : equation.rightSide)
                matrix[i][j++] = -term.countElement(elements.get(i));
        }
    }

    /**
     * Brings the matrix to reduced row echelon form without fractions: rows are combined by whole
     * multiples and divided by their gcd, so a pivot need not be 1.
     */
    private void gaussJordanEliminate() {
        int pivotCount = 0;
        // Elimination stops once every row has a pivot.
        for (int col = 0; col < matrix[0].length && pivotCount < matrix.length; col++) {
            int pivotRow = pivotCount;
            while (pivotRow < matrix.length && matrix[pivotRow][col] == 0)
                pivotRow++;
            if (pivotRow == matrix.length)
                continue;
            long[] pivot = matrix[pivotRow];
            matrix[pivotRow] = matrix[pivotCount];
            matrix[pivotCount] = pivot;
            simplifyRow(pivot);
            for (int i = 0; i < matrix.length; i++) {
                if (i == pivotCount || matrix[i][col] == 0)
                    continue;
                // For example, pivot 4 and entry 6 give g = 2. The row is multiplied by 2 and the
                // pivot row by 3, and subtracting them zeroes the entry.
                long g = gcd(pivot[col], matrix[i][col]);
                long rowFactor = pivot[col] / g;
                long pivotFactor = matrix[i][col] / g;
                for (int j = 0; j < matrix[i].length; j++)
                    matrix[i][j] = Math.subtractExact(Math.multiplyExact(matrix[i][j], rowFactor), Math.multiplyExact(pivot[j], pivotFactor));
                simplifyRow(matrix[i]);
            }
            pivotCount++;
        }
    }

    /**
     * Divides a row by the gcd of its entries and makes its first non-zero entry positive.
     */
    private void simplifyRow(long[] row) {
        long g = 0;
        long sign = 0;
        for (long value : row) {
            g = gcd(g, value);
            // The sign of the first non-zero entry is kept, so that entry comes out positive.
            if (sign == 0)
                sign = Long.signum(value);
        }
        // An all-zero row is left as it is.
        if (g == 0)
            return;
        for (int j = 0; j < row.length; j++)
            row[j] = row[j] / g * sign;
    }

    /**
     * Returns a column without pivot in a row that has two or more non-zero coefficients, or -1
     * when there is no such row, which leaves only the all-zero solution.
     */
    private int findFreeColumn(int termCount) {
        for (long[] row : matrix) {
            int count = 0;
            int last = -1;
            for (int j = 0; j < termCount; j++) {
                if (row[j] != 0) {
                    count++;
                    last = j;
                }
            }
            // In reduced row echelon form only the first non-zero entry of a row is a pivot.
            if (count >= 2)
                return last;
        }
        return -1;
    }

    /**
     * Row i reads pivot * coef_i = constant; the coefficients are scaled by the least common
     * multiple of the pivots and then divided by their gcd to the smallest whole numbers.
     */
    private ArrayList<Integer> getCoefs(int termCount) {
        int constantColumn = termCount;
        long lcm = 1;
        for (int i = 0; i < termCount; i++)
            lcm = Math.multiplyExact(lcm / gcd(lcm, matrix[i][i]), matrix[i][i]);
        long[] values = new long[termCount];
        long g = 0;
        for (int i = 0; i < termCount; i++) {
            // Each pivot divides lcm, so these values are whole numbers.
            values[i] = Math.multiplyExact(lcm / matrix[i][i], matrix[i][constantColumn]);
            g = gcd(g, values[i]);
        }
        ArrayList<Integer> coefs = new ArrayList<>();
        for (long value : values)
            coefs.add(Math.toIntExact(value / g));
        return coefs;
    }

    private boolean checkAnswer(Equation equation, ArrayList<String> elements, ArrayList<Integer> coefs) {
        for (String element : elements) {
            long sum = 0;
            int j = 0;
            for (Term term : equation.leftSide)
                sum = Math.addExact(sum, Math.multiplyExact((long) term.countElement(element), coefs.get(j++)));
            for (Term term : equation.rightSide)
                sum = Math.subtractExact(sum, Math.multiplyExact((long) term.countElement(element), coefs.get(j++)));
            if (sum != 0)
                return false;
        }
        return true;
    }

    private static long gcd(long a, long b) {
        // gcd(0, x) is |x|, so 0 is the neutral start value used by simplifyRow and getCoefs.
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }
}
