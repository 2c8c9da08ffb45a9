package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import java.util.List;

/**
 * One side's summand: element symbols and groups with an optional charge. A term with no items and
 * charge -1 is a free electron.
 */
public class Term {
    // The minus sign shown in the output; Tokenizer reads it back as '-'.
    public static final String MINUS = "\u2212";
    // The charge is balanced like an element under this name, which no element symbol can take.
    private static final String CHARGE = "e";

    private Context context;
    private List<EquationItem> items;
    private int charge;

    public Term(List<EquationItem> items, int charge, Context context) {
        this.items = items;
        this.charge = charge;
        this.context = context;
    }

    public boolean isElectron() {
        return items.isEmpty() && charge == -1;
    }

    /**
     * Adds the charge's name only for a charged term, so an equation with no charges gets no
     * charge row to balance.
     */
    public void getElements(List<String> elements) {
        if (charge != 0)
            elements.add(CHARGE);
        for (EquationItem item : items)
            item.getElements(elements);
    }

    /**
     * The charge counts as that many of the charge's name, signed: Fe^3+ gives 3 and an electron
     * -1.
     */
    public int countElement(String symb) {
        if (symb.equals(CHARGE))
            return charge;
        int result = 0;
        for (EquationItem item : items)
            result += item.countElement(symb);
        return result;
    }

    public String toHtml() {
        // An electron has no items, so "e" is its whole body before the superscript:
        // "e<sup>−</sup>".
        StringBuilder str = new StringBuilder(isElectron() ? "e" : "");
        for (EquationItem item : items)
            str.append(item.toHtml());
        // A charge of one shows only its sign, e.g. "Fe<sup>3+</sup>" but "Cl<sup>−</sup>".
        if (charge != 0) {
            str.append("<sup>");
            if (Math.abs(charge) != 1)
                str.append(Math.abs(charge));
            str.append(charge > 0 ? "+" : MINUS);
            str.append("</sup>");
        }
        return str.toString();
    }
}
