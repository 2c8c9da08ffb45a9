/*
 * Pairs each element category with a fixed int, 0 to 3, returned by getValue. The codes are
 * explicit, so reordering the constants does not change them.
 */
package com.welravel.periodictable.entities;

public enum ElementCategory {
    UNKNOWN(0),
    METAL(1),
    METALOID(2),
    NONMETAL(3);

    ElementCategory(int value){
        this.value = value;
    }

    private final int value;

    public int getValue() { return value; }
}
