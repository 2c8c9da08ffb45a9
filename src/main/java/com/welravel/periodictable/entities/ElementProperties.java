/*
 * Plain holder, not a Room entity, that groups one element's row from each of the five per-element
 * tables.
 */
package com.welravel.periodictable.entities;

public class ElementProperties {
    public Element Element;

    public PhysicalProperties PhysicalProperties;

    public ElementInfo ElementInfo;

    public AtomicProperties AtomicProperties;

    public MiscProperties MiscProperties;
}
