/*
 * Room entity for an element's remaining data, such as speed of sound, crystal structure and CAS
 * number, keyed to Element by ElementId.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MiscProperties {
    @PrimaryKey
    public int Id;

    public int ElementId;

    public Float SpeedOfSound;

    public String CrystalStructure;

    public String CASNumber;
}
