/*
 * Pairs each element subcategory with a fixed int from 0 to 10, returned by getValue. The codes
 * are explicit rather than ordinal, so reordering the constants leaves stored values intact.
 */
package com.welravel.periodictable.entities;

public enum ElementSubCategory {
    UNKNOWN(0),
    ALKALI(1),
    ALKALINE_EARTH(2),
    TRANSTITION(3),
    POST_TRANSITION(4),
    LANTHANIDE(5),
    ACTINIDE(6),
    DIVIDING_METALS(7),
    OTHER_NONMETALS(8),
    HALOGENS(9),
    NOBLE_GASES(10);

    ElementSubCategory(int value){
        this.value = value;
    }

    private final int value;
    public int getValue(){
        return value;
    }
}
