/*
 * Room entity for one element's physical data. Every measurement is boxed so absent values stay
 * null, and ElementDao joins it to Element on ElementId.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PhysicalProperties {
    @PrimaryKey
    public int Id;

    public int ElementId;

    public Float Density;

    public Float MeltingPoint;

    public Float BoilingPoint;

    public Float HeatOfVaporization;

    public Float HeatOfFusion;

    public Float MolarHeatCapacity;

    public String Appearance;

    public Integer Phase;
}
