/*
 * Leaf of the formula tree: a single element symbol with its subscript count. It reports its
 * symbol, its atom count and its HTML rendering.
 */
package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import com.welravel.periodictable.R;

import java.util.List;
import java.util.Locale;

public class ChemElement extends EquationItem {
    private Context context;
    private String name;
    private int count;

    /**
     * Context is assigned before the check because the exception message is read from it. Counts
     * below 1 are rejected.
     */
    public ChemElement(String name, int count, Context context) throws Exception {
        this.name = name;
        this.count = count;
        this.context = context;
        if(count < 1)
            throw new Exception(context.getString(R.string.element_count_must_be_greater_then_zero));
    }

    @Override
    public void getElements(List<String> elements){
        elements.add(name);
    }

    @Override
    public int countElement(String symb) {
        // The match is exact, so asking for "C" on a "Cl" element returns 0.
        return symb.equals(this.name)  ? this.count : 0;
    }

    @Override
    public String toHtml(){
        // A count of 1 gets no subscript. Name "O" with count 2 yields O followed by 2 inside sub
        // and three nested small tags. Locale.US keeps the digits ASCII.
        if(count > 1){
             return String.format(Locale.US, "%s<small><small><small><sub>%d</sub></small></small></small>", name, count);
        }
        else
            return name;
    }
}
