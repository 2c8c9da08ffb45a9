/*
 * Room entity for one isotope of an element, linked by ElementId and read as a list through
 * ElementDao.getElementIsotopes. Boxed numeric fields let measurements that are absent stay null.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Isotope {

    @PrimaryKey
    public int Id;

    public int ElementId;

    public int MassNumber;

    /**
     * IsStable is a primitive boolean, so unlike the boxed fields it cannot be null.
     */
    public boolean IsStable;

    public Float AtomicWeight;

    public Float BindingEnergy;

    /**
     * Together with Abundance, this forms a mantissa-and-exponent pair.
     */
    public Integer AbundanceSuperNumber;

    public Float Abundance;

    public Float HalfLifeNumberPart;

    public Integer HalfLifeSuperNumber;

    public String HalfLifeTimeMode;

    public Float MassExcess;

    public String Spin;

    public Integer Parity;

    public Float MagneticMoment;

    public Float QuadrupoleMoment;
}
