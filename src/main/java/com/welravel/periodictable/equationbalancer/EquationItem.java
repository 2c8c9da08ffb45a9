/*
 * Common contract for the formula tree. Element leaves and parenthesised groups both add their
 * symbols to a list, count the atoms of one symbol and render themselves to HTML.
 */
package com.welravel.periodictable.equationbalancer;

import java.util.List;

public abstract class EquationItem {
    public abstract void getElements(List<String> elements);
    public abstract int countElement(String symb);
    public abstract String toHtml();
}
