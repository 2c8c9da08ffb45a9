/*
 * Room entity for the core per-element row; other tables reference its Id as ElementId. Category,
 * SubCategory and Radioactivity are stored as plain ints, the form that the enums of those names
 * return from getValue.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Element {

    @PrimaryKey
    public int Id;

    public String Symbol;

    public String Name;

    public String ElectronConfiguration;

    public String ElectronsPerShell;

    public float AtomicWeight;

    public int AtomicNumber;

    public String Block;

    public int Category;

    public int SubCategory;

    public int Period;

    public int Group;

    public int Radioactivity;
}
