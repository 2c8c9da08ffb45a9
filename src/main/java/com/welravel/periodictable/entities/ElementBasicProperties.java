package com.welravel.periodictable.entities;

/**
 * Not an entity; Room fills it from the joined columns by name, and fields whose columns are
 * absent from a query keep their defaults.
 */
public class ElementBasicProperties {
    /**
     * With SELECT * over joins, several tables have an Id column, so the value mapped here depends
     * on how Room resolves the duplicate names.
     */
    public int Id;                      // from Element

    public String Symbol;               // from Element

    public String Name;                 // from Element

    public int Category;                // from Element

    public int SubCategory;             // from Element

    public Float Density;               // from PhysicalProperties

    public float AtomicWeight;          // from Element

    public Float MeltingPoint;          // from PhysicalProperties

    public Float BoilingPoint;          // from PhysicalProperties

    public Integer Phase;               // from PhysicalProperties

    public int AtomicNumber;            // from Element

    public String Block;                // from Element

    public String ElectronConfiguration;    // from Element

    public String ElectronsPerShell;        // from Element

    public int Group;                   // from Element

    public int Period;                  // from Element

    public int Radioactivity;           // from Element

    public String CommonOxidationStates;    // from AtomicProperties

    public String CASNumber;            // from MiscProperties

    /**
     * A primitive, so it reads 0 where the value is missing.
     */
    public int DiscoveryYear;           // from ElementInfo
}
