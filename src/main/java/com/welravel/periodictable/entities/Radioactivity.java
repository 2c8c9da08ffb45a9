/*
 * Pairs each radioactivity level with a fixed int, returned by getValue. The levels run from 0 for
 * unknown and 1 for stable up to 6 for extremely radioactive.
 */
package com.welravel.periodictable.entities;

public enum Radioactivity {
    UNKNOWN(0),
    STABLE(1),
    SLIGHTLY_RADIOACTIVE(2),
    SIGNIFICANTLY_RADIOACTIVE(3),
    RADIOACTIVE(4),
    HIGHLY_RADIOACTIVE(5),
    EXTREMELY_RADIOACTIVE(6);

    Radioactivity(int value){
        this.value = value;
    }

    private final int value;

    public int getValue(){
        return value;
    }
}
