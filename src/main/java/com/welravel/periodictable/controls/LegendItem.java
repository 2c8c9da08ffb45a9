package com.welravel.periodictable.controls;

/**
 * Defines structure for showing of the name and the color in the legend view.
 */

public class LegendItem {

    /**
     * Public mutable fields; the legend reads them directly.
     */
    public String Name;
    public int Color;

    public LegendItem (String name, int color) {
        Name = name;
        Color = color;
    }
}
