/*
 * Room data-access interface over the periodic-table database. It offers lookups by element id for
 * each per-element table, an isotope list, and joined queries that flatten Element with its
 * property tables into ElementBasicProperties rows. Room generates the implementation and maps
 * result columns onto fields by column name. The search query returns a raw Cursor rather than
 * mapped objects.
 */
package com.welravel.periodictable.data.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Query;

import com.welravel.periodictable.entities.AtomicProperties;
import com.welravel.periodictable.entities.Element;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.entities.ElementInfo;
import com.welravel.periodictable.entities.Isotope;
import com.welravel.periodictable.entities.MiscProperties;
import com.welravel.periodictable.entities.PhysicalProperties;

import java.util.List;

@Dao
public interface ElementDao {
    @Query("SELECT * FROM Element")
    List<Element> getElements();

    @Query("SELECT * FROM Element WHERE Id = :id")
    Element getElementById(int id);

    @Query("SELECT * FROM ElementInfo WHERE ElementId = :elementId")
    ElementInfo getElementInfoByElementId(int elementId);

    @Query("SELECT * FROM PhysicalProperties WHERE ElementId = :elementId")
    PhysicalProperties getPhysicalPropertiesByElementId(int elementId);

    @Query("SELECT * FROM AtomicProperties WHERE ElementId = :elementId")
    AtomicProperties getAtomicPropertiesByElementId(int elementId);

    @Query("SELECT * FROM MiscProperties WHERE ElementId = :elementId")
    MiscProperties getMiscPropertiesByElementId(int elementId);

    @Query("SELECT * FROM Isotope WHERE ElementId == :elementId")
    List<Isotope> getElementIsotopes(int elementId);

    /**
     * Inner joins drop any element that lacks a row in any of the four joined tables.
     * CommonOxidationStates and CASNumber come from AtomicProperties and MiscProperties, which
     * only this query joins.
     */
    @Query("SELECT * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId " +
            "INNER JOIN AtomicProperties ON Element.Id == AtomicProperties.ElementId " +
            "INNER JOIN MiscProperties ON Element.Id == MiscProperties.ElementId"
    )
    List<ElementBasicProperties> getElementBasicProperties();

    /**
     * The filtered queries join only PhysicalProperties and ElementInfo, so they select no
     * CommonOxidationStates or CASNumber columns for those fields.
     */
    @Query("SELECT * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId WHERE Block == :block")
    List<ElementBasicProperties> getElementBasicPropertiesByBlock(String block);

    /**
     * Group is backtick-quoted because GROUP is an SQL keyword. Both bounds are inclusive: min 13
     * and max 18 matches groups 13 through 18.
     */
    @Query("SELECT * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId WHERE Element.`Group` >= :min AND Element.`Group` <= :max")
    List<ElementBasicProperties> getElementBasicPropertiesByGroupInterval(int min, int max);

    /**
     * Both period bounds are inclusive: min 6 and max 7 matches periods 6 and 7 only.
     */
    @Query("SELECT * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId WHERE Period >= :min AND Period <= :max")
    List<ElementBasicProperties> getElementBasicPropertiesByPeriodInterval(int min, int max);

    @Query("SELECT * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId WHERE SubCategory == :subCategory")
    List<ElementBasicProperties> getElementBasicPropertiesBySubCategory(int subCategory);

    /**
     * Element.Id is aliased as _id, the column name Android's CursorAdapter expects. Each argument
     * is bound to one LIKE separately, so the caller supplies any % wildcards. For Element.Id, the
     * number is compared as text.
     */
    @Query("SELECT Element.Id _id, * FROM Element INNER JOIN PhysicalProperties ON Element.Id == PhysicalProperties.ElementId " +
            "INNER JOIN ElementInfo ON Element.Id == ElementInfo.ElementId " +
            "WHERE Element.Name LIKE :searchTextArg1 " +
            "OR Element.Symbol LIKE :searchTextArg2 " +
            "OR Element.Id LIKE :searchTextArg3")
    Cursor getElementsSearchResultsCursor(String searchTextArg1, String searchTextArg2, String searchTextArg3);
}
