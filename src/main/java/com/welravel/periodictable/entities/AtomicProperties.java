/*
 * Room entity holding one element's atomic data, linked to Element through ElementId. Boxed Float
 * fields let missing values be stored as null.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AtomicProperties {
    @PrimaryKey
    public int Id;

    public int ElementId;

    public Float Electronegativity;

    public String OxidationStates;

    public String CommonOxidationStates;

    public Float CovalentRadius;

    public Float VanDerWaalsRadius;
}
