/*
 * Parenthesised sub-formula with a multiplier, built from further EquationItem nodes, so formulas
 * nest to any depth. Symbol lists and atom counts recurse into the children, and counts are scaled
 * by the multiplier.
 */
package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import com.welravel.periodictable.R;

import java.util.List;
import java.util.Locale;

public class Group extends EquationItem {
    private Context context;
    private List<EquationItem> items;
    private int count;

    /**
     * Unlike ChemElement, items and count are stored only after the count check passes.
     */
    public Group(List<EquationItem> items, int count, Context context) throws Exception {
        this.context = context;
        if(count < 1)
            throw new Exception(context.getString(R.string.group_count_must_be_greater_then_zero));
        this.items = items;
        this.count = count;
    }

    @Override
    public void getElements(List<String> elements) {
        for(EquationItem item : items)
            item.getElements(elements);
    }

    @Override
    public int countElement(String symb) {
        // Each child's count is multiplied: in (OH)2, O counts 1 × 2 = 2. Nested groups multiply
        // again, so ((OH)2)3 gives 6.
        int result = 0;
        for(EquationItem item : items)
            result += item.countElement(symb) * this.count;
        return result;
    }

    @Override
    public String toHtml() {
        // Parentheses are always drawn, and the subscript is left out only for a count of 1; (OH)2
        // renders as (OH) followed by a subscript 2.
        StringBuilder str = new StringBuilder();
        str.append("(");
        for(EquationItem item : items)
            str.append(item.toHtml());
        str.append(")");

        if(count != 1)
            str.append(String.format(Locale.US, "<small><small><small><sub>%d</sub></small></small></small>", count));

        return str.toString();
    }
}
