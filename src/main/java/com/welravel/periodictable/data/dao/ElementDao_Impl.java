/*
 * Reads periodic-table data from a Room database and copies each result row into a plain entity
 * object. Every method follows the same path. It acquires a pooled RoomSQLiteQuery for a fixed SQL
 * string, binds arguments by position starting at 1, runs the query against the single shared
 * database field, and looks up column positions by name. It then copies each row into a new object
 * and closes the cursor and releases the statement in a finally block. Single-record lookups
 * return null when no row matches and list lookups return an empty list, while the search method
 * returns its open Cursor, which the caller must close.
 */
package com.welravel.periodictable.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welravel.periodictable.entities.AtomicProperties;
import com.welravel.periodictable.entities.Element;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.entities.ElementInfo;
import com.welravel.periodictable.entities.Isotope;
import com.welravel.periodictable.entities.MiscProperties;
import com.welravel.periodictable.entities.PhysicalProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ElementDao on top of one RoomDatabase and keeps no other state. Each call acquires,
 * uses and releases its own statement and cursor, so nothing carries over from one call to the
 * next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElementDao_Impl implements ElementDao {
  // Database every query runs against. It is set once in the constructor and never reassigned.
  private final RoomDatabase __db;

  // Only stores the database. No query runs here; work starts when one of the DAO methods is
  // called.
  public ElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Loads every Element row with no filter and no ORDER BY, so the list comes back in whatever
  // order SQLite returns the rows.
  @Override
  public List<Element> getElements() {
    final String _sql = "SELECT * FROM " + "Element";
    // The second argument is the number of bind parameters, zero here because the SQL has no
    // placeholders. The statement comes from a shared pool and goes back to it through release()
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room guard that fails before any work if this blocking query is called while a suspending
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // The false flag uses the cursor as the database returns it instead of copying it first. That
    // is enough here because every row is consumed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong data, so renaming a column
      // in the entity means updating these strings too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      // The list is sized to the row count up front. With no rows the loop never runs, and an
      // empty list, never null, is returned.
      final List<Element> _result = new ArrayList<Element>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, exactly once.
      while(_cursor.moveToNext()) {
        final Element _item;
        _item = new Element();
        // Primitive fields are read with getInt or getFloat, which on Android's SQLite cursors
        // yield 0 for a NULL column. getString yields null instead, so the String fields keep the
        // absence.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        // The stored REAL is narrowed to float, so a value such as 1.00794 keeps only about seven
        // significant digits.
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single Element by its Id column. SQLite accepts named :id placeholders and numbers
  // them by first appearance, which is why binding below uses index 1.
  @Override
  public Element getElementById(final int id) {
    final String _sql = "SELECT * FROM " + "Element" + " WHERE Id = :id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, not 0. The int id is widened to long for bindLong.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      final Element _result;
      // moveToFirst returns false on an empty result, which gives null. If several rows matched,
      // only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new Element();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.Name = _cursor.getString(_cursorIndexOfName);
        _result.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _result.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _result.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _result.Group = _cursor.getInt(_cursorIndexOfGroup);
        _result.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _result.Category = _cursor.getInt(_cursorIndexOfCategory);
        _result.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _result.Block = _cursor.getString(_cursorIndexOfBlock);
        _result.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _result.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _result.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
      } else {
        // Any id without a row, such as one beyond the table's range, gives null here rather than
        // an exception, so callers must null-check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the info row through its ElementId column rather than its own Id, so the caller passes
  // the element's id, not the info row's id.
  @Override
  public ElementInfo getElementInfoByElementId(final int elementId) {
    final String _sql = "SELECT * FROM " + "ElementInfo" + " WHERE ElementId = :elementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "ElementId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      final int _cursorIndexOfDiscoveredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveredBy");
      final int _cursorIndexOfWikipediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "WikipediaUrl");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "YoutubeUrl");
      final ElementInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new ElementInfo();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.ElementId = _cursor.getInt(_cursorIndexOfElementId);
        _result.Description = _cursor.getString(_cursorIndexOfDescription);
        // DiscoveryYear is read as a primitive int, so a NULL year arrives as 0 and cannot be told
        // apart from a stored 0.
        _result.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _result.DiscoveredBy = _cursor.getString(_cursorIndexOfDiscoveredBy);
        _result.WikipediaUrl = _cursor.getString(_cursorIndexOfWikipediaUrl);
        // The URL columns are copied as plain strings with no validation; a NULL column leaves the
        // field null.
        _result.YoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single AtomicProperties row for an element, or null when that element has none.
  @Override
  public AtomicProperties getAtomicPropertiesByElementId(final int elementId) {
    final String _sql = "SELECT * FROM " + "AtomicProperties" + " WHERE ElementId = :elementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "ElementId");
      final int _cursorIndexOfOxidationStates = CursorUtil.getColumnIndexOrThrow(_cursor, "OxidationStates");
      final int _cursorIndexOfCommonOxidationStates = CursorUtil.getColumnIndexOrThrow(_cursor, "CommonOxidationStates");
      final int _cursorIndexOfElectronegativity = CursorUtil.getColumnIndexOrThrow(_cursor, "Electronegativity");
      final int _cursorIndexOfCovalentRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "CovalentRadius");
      final int _cursorIndexOfVanDerWaalsRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "VanDerWaalsRadius");
      final AtomicProperties _result;
      if(_cursor.moveToFirst()) {
        _result = new AtomicProperties();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.ElementId = _cursor.getInt(_cursorIndexOfElementId);
        // Oxidation states are kept as the raw stored strings and are not parsed into numbers
        // here.
        _result.OxidationStates = _cursor.getString(_cursorIndexOfOxidationStates);
        _result.CommonOxidationStates = _cursor.getString(_cursorIndexOfCommonOxidationStates);
        // Electronegativity and the two radii are boxed Floats, so each is checked with isNull
        // first. Without the check, getFloat would turn a missing value into 0.0 and the object
        // could no longer express that the value is unknown.
        if (_cursor.isNull(_cursorIndexOfElectronegativity)) {
          _result.Electronegativity = null;
        } else {
          _result.Electronegativity = _cursor.getFloat(_cursorIndexOfElectronegativity);
        }
        if (_cursor.isNull(_cursorIndexOfCovalentRadius)) {
          _result.CovalentRadius = null;
        } else {
          _result.CovalentRadius = _cursor.getFloat(_cursorIndexOfCovalentRadius);
        }
        if (_cursor.isNull(_cursorIndexOfVanDerWaalsRadius)) {
          _result.VanDerWaalsRadius = null;
        } else {
          _result.VanDerWaalsRadius = _cursor.getFloat(_cursorIndexOfVanDerWaalsRadius);
        }
      } else {
        // A missing row yields null for the whole object, which is distinct from a row whose
        // individual values are null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same single-row pattern. Every numeric measure in this table is nullable and goes through an
  // isNull check, while Appearance, a string, needs none because getString already returns null.
  @Override
  public PhysicalProperties getPhysicalPropertiesByElementId(final int elementId) {
    final String _sql = "SELECT * FROM " + "PhysicalProperties" + " WHERE ElementId = :elementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "ElementId");
      final int _cursorIndexOfAppearance = CursorUtil.getColumnIndexOrThrow(_cursor, "Appearance");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfHeatOfFusion = CursorUtil.getColumnIndexOrThrow(_cursor, "HeatOfFusion");
      final int _cursorIndexOfHeatOfVaporization = CursorUtil.getColumnIndexOrThrow(_cursor, "HeatOfVaporization");
      final int _cursorIndexOfMolarHeatCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "MolarHeatCapacity");
      final PhysicalProperties _result;
      if(_cursor.moveToFirst()) {
        _result = new PhysicalProperties();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.ElementId = _cursor.getInt(_cursorIndexOfElementId);
        _result.Appearance = _cursor.getString(_cursorIndexOfAppearance);
        // Phase is an integer code kept as a boxed Integer, so an absent phase stays null rather
        // than collapsing to code 0.
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _result.Phase = null;
        } else {
          _result.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        // Melting and boiling points follow the same rule: NULL stays null, and any stored number,
        // including 0, is copied as is.
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _result.MeltingPoint = null;
        } else {
          _result.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _result.BoilingPoint = null;
        } else {
          _result.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        // The remaining measures get the same isNull check, one column at a time.
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _result.Density = null;
        } else {
          _result.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        if (_cursor.isNull(_cursorIndexOfHeatOfFusion)) {
          _result.HeatOfFusion = null;
        } else {
          _result.HeatOfFusion = _cursor.getFloat(_cursorIndexOfHeatOfFusion);
        }
        if (_cursor.isNull(_cursorIndexOfHeatOfVaporization)) {
          _result.HeatOfVaporization = null;
        } else {
          _result.HeatOfVaporization = _cursor.getFloat(_cursorIndexOfHeatOfVaporization);
        }
        if (_cursor.isNull(_cursorIndexOfMolarHeatCapacity)) {
          _result.MolarHeatCapacity = null;
        } else {
          _result.MolarHeatCapacity = _cursor.getFloat(_cursorIndexOfMolarHeatCapacity);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single MiscProperties row for an element, or null when none exists.
  @Override
  public MiscProperties getMiscPropertiesByElementId(final int elementId) {
    final String _sql = "SELECT * FROM " + "MiscProperties" + " WHERE ElementId = :elementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "ElementId");
      final int _cursorIndexOfCrystalStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "CrystalStructure");
      final int _cursorIndexOfSpeedOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedOfSound");
      final int _cursorIndexOfCASNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CASNumber");
      final MiscProperties _result;
      if(_cursor.moveToFirst()) {
        _result = new MiscProperties();
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        _result.ElementId = _cursor.getInt(_cursorIndexOfElementId);
        _result.CrystalStructure = _cursor.getString(_cursorIndexOfCrystalStructure);
        // SpeedOfSound is the only nullable number in this table. CrystalStructure and CASNumber
        // are strings read directly, so they are null when the column is NULL.
        if (_cursor.isNull(_cursorIndexOfSpeedOfSound)) {
          _result.SpeedOfSound = null;
        } else {
          _result.SpeedOfSound = _cursor.getFloat(_cursorIndexOfSpeedOfSound);
        }
        _result.CASNumber = _cursor.getString(_cursorIndexOfCASNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Joins Element with all four detail tables on Element.Id. INNER JOIN drops any element that
  // lacks a row in any one of them, and an element with two rows in one table appears twice in the
  // list.
  @Override
  public List<ElementBasicProperties> getElementBasicProperties() {
    // SELECT * over the joined tables returns one Id column per table and one ElementId column per
    // detail table, alongside the other columns.
    final String _sql = "SELECT * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId INNER JOIN " + "AtomicProperties" + " ON Element.Id == AtomicProperties.ElementId INNER JOIN " + "MiscProperties" + " ON Element.Id == MiscProperties.ElementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each name is resolved once to a single column index, even where several joined columns
      // share that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      // _cursorIndexOfId1 through _cursorIndexOfId4 look up the same name "Id" on the same cursor
      // as _cursorIndexOfId, so all five resolve to the same column position.
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      final int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Only a subset of each detail table is mapped. Phase, MeltingPoint, BoilingPoint and
      // Density come from the physical data, DiscoveryYear from the info data,
      // CommonOxidationStates from the atomic data and CASNumber from the misc data. Other joined
      // columns are fetched by SELECT * but not read.
      final int _cursorIndexOfCommonOxidationStates = CursorUtil.getColumnIndexOrThrow(_cursor, "CommonOxidationStates");
      final int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCASNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CASNumber");
      // Sized to the joined row count, which can exceed the number of elements when a detail table
      // has several rows for one element.
      final List<ElementBasicProperties> _result = new ArrayList<ElementBasicProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBasicProperties _item;
        _item = new ElementBasicProperties();
        // The Element columns are copied first, in the same way as in getElements.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        // Id is written again from each repeated lookup. All the indices came from the same name,
        // so every write stores the same value and the last one stands.
        _item.Id = _cursor.getInt(_cursorIndexOfId1);
        // Nullable physical values are checked with isNull so that NULL stays null instead of
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _item.Phase = null;
        } else {
          _item.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _item.MeltingPoint = null;
        } else {
          _item.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _item.BoilingPoint = null;
        } else {
          _item.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _item.Density = null;
        } else {
          _item.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId2);
        // DiscoveryYear is primitive here as well, so a NULL year becomes 0.
        _item.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _item.Id = _cursor.getInt(_cursorIndexOfId3);
        // CommonOxidationStates and CASNumber are strings, so NULL passes through as null without
        // a check.
        _item.CommonOxidationStates = _cursor.getString(_cursorIndexOfCommonOxidationStates);
        _item.Id = _cursor.getInt(_cursorIndexOfId4);
        _item.CASNumber = _cursor.getString(_cursorIndexOfCASNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on an inclusive Period range over Element joined with PhysicalProperties and
  // ElementInfo only. For example, min 2 and max 3 return elements in periods 2 and 3, and a min
  // greater than max returns an empty list.
  @Override
  public List<ElementBasicProperties> getElementBasicPropertiesByPeriodInterval(final int min,
      final int max) {
    final String _sql = "SELECT * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId WHERE Period >= :min AND Period <= :max";
    // Two placeholders are bound in order, :min at index 1 and :max at index 2. Swapping the bind
    // calls would swap the bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, min);
    _argIndex = 2;
    _statement.bindLong(_argIndex, max);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      // The mapping matches getElementBasicProperties without the CommonOxidationStates and
      // CASNumber fields. This method never sets them because their tables are not joined.
      final List<ElementBasicProperties> _result = new ArrayList<ElementBasicProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBasicProperties _item;
        _item = new ElementBasicProperties();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        // As in the full join, the repeated "Id" lookups all resolve to one index, so these writes
        // repeat the same value.
        _item.Id = _cursor.getInt(_cursorIndexOfId1);
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _item.Phase = null;
        } else {
          _item.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _item.MeltingPoint = null;
        } else {
          _item.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _item.BoilingPoint = null;
        } else {
          _item.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _item.Density = null;
        } else {
          _item.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        // DiscoveryYear from the joined info table is the last field set for each row.
        _item.Id = _cursor.getInt(_cursorIndexOfId2);
        _item.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same join and mapping as the period filter, but on an inclusive range of Element's Group
  // column.
  @Override
  public List<ElementBasicProperties> getElementBasicPropertiesByGroupInterval(final int min,
      final int max) {
    // Group is backquoted because GROUP is an SQL keyword; without the quotes the WHERE clause
    // would not parse. The Element prefix pins the column to that table.
    final String _sql = "SELECT * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId WHERE Element.`Group` >= :min AND Element.`Group` <= :max";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, min);
    _argIndex = 2;
    // Inclusive bounds: min 13 and max 13 returns exactly one group's elements.
    _statement.bindLong(_argIndex, max);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      // Elements without both a PhysicalProperties row and an ElementInfo row are excluded by the
      // joins even when their group is in range.
      final List<ElementBasicProperties> _result = new ArrayList<ElementBasicProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBasicProperties _item;
        _item = new ElementBasicProperties();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        _item.Id = _cursor.getInt(_cursorIndexOfId1);
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _item.Phase = null;
        } else {
          _item.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _item.MeltingPoint = null;
        } else {
          _item.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _item.BoilingPoint = null;
        } else {
          _item.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _item.Density = null;
        } else {
          _item.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        // Id is rewritten with the same value, and DiscoveryYear is read as a primitive, so NULL
        // becomes 0.
        _item.Id = _cursor.getInt(_cursorIndexOfId2);
        _item.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the joined elements whose Block equals the given string exactly.
  @Override
  public List<ElementBasicProperties> getElementBasicPropertiesByBlock(final String block) {
    final String _sql = "SELECT * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId WHERE Block == :block";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null block is bound as SQL NULL. Block == NULL is never true in SQL, so null gives an
    // empty list, not the elements with no block.
    if (block == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, block);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      // The mapping is identical to the interval methods; only the WHERE clause and its binding
      // differ.
      final List<ElementBasicProperties> _result = new ArrayList<ElementBasicProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBasicProperties _item;
        _item = new ElementBasicProperties();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        // The repeated Id lookups again resolve to one index and store the same value.
        _item.Id = _cursor.getInt(_cursorIndexOfId1);
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _item.Phase = null;
        } else {
          _item.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _item.MeltingPoint = null;
        } else {
          _item.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _item.BoilingPoint = null;
        } else {
          _item.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _item.Density = null;
        } else {
          _item.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId2);
        _item.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on SubCategory, which Element stores as an int code. The join and mapping are the same
  // as in the other filtered list methods.
  @Override
  public List<ElementBasicProperties> getElementBasicPropertiesBySubCategory(final int subCategory) {
    final String _sql = "SELECT * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId WHERE SubCategory == :subCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int code is bound directly, so an unknown code simply yields an empty list.
    _statement.bindLong(_argIndex, subCategory);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "Symbol");
      final int _cursorIndexOfAtomicNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicNumber");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "Group");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategory");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "Block");
      final int _cursorIndexOfElectronConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronConfiguration");
      final int _cursorIndexOfElectronsPerShell = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectronsPerShell");
      final int _cursorIndexOfRadioactivity = CursorUtil.getColumnIndexOrThrow(_cursor, "Radioactivity");
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "Phase");
      final int _cursorIndexOfMeltingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "MeltingPoint");
      final int _cursorIndexOfBoilingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "BoilingPoint");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "Density");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDiscoveryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscoveryYear");
      // Elements whose detail rows are missing are excluded by the INNER JOINs, even when their
      // SubCategory matches.
      final List<ElementBasicProperties> _result = new ArrayList<ElementBasicProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBasicProperties _item;
        _item = new ElementBasicProperties();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Symbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.AtomicNumber = _cursor.getInt(_cursorIndexOfAtomicNumber);
        _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        _item.Group = _cursor.getInt(_cursorIndexOfGroup);
        _item.Period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.Category = _cursor.getInt(_cursorIndexOfCategory);
        _item.SubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item.Block = _cursor.getString(_cursorIndexOfBlock);
        _item.ElectronConfiguration = _cursor.getString(_cursorIndexOfElectronConfiguration);
        _item.ElectronsPerShell = _cursor.getString(_cursorIndexOfElectronsPerShell);
        _item.Radioactivity = _cursor.getInt(_cursorIndexOfRadioactivity);
        _item.Id = _cursor.getInt(_cursorIndexOfId1);
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _item.Phase = null;
        } else {
          _item.Phase = _cursor.getInt(_cursorIndexOfPhase);
        }
        if (_cursor.isNull(_cursorIndexOfMeltingPoint)) {
          _item.MeltingPoint = null;
        } else {
          _item.MeltingPoint = _cursor.getFloat(_cursorIndexOfMeltingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfBoilingPoint)) {
          _item.BoilingPoint = null;
        } else {
          _item.BoilingPoint = _cursor.getFloat(_cursorIndexOfBoilingPoint);
        }
        if (_cursor.isNull(_cursorIndexOfDensity)) {
          _item.Density = null;
        } else {
          _item.Density = _cursor.getFloat(_cursorIndexOfDensity);
        }
        // Id and DiscoveryYear are read last, as in the other joined methods.
        _item.Id = _cursor.getInt(_cursorIndexOfId2);
        _item.DiscoveryYear = _cursor.getInt(_cursorIndexOfDiscoveryYear);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an open Cursor instead of mapped objects, so the caller owns it and must close it.
  // Element.Id is aliased to _id, the column name Android's CursorAdapter requires.
  @Override
  public Cursor getElementsSearchResultsCursor(final String searchTextArg1, final String searchTextArg2,
      final String searchTextArg3) {
    // A row matches when any one of the three LIKE conditions holds. Wildcards come from the
    // caller: for example "%ox%" on Name matches any name containing "ox", and "8%" on Id compares
    // the id's text form, matching 8 and 80 through 89. SQLite's LIKE ignores ASCII case by
    // default.
    final String _sql = "SELECT Element.Id _id, * FROM " + "Element" + " INNER JOIN " + "PhysicalProperties" + " ON Element.Id == PhysicalProperties.ElementId INNER JOIN " + "ElementInfo" + " ON Element.Id == ElementInfo.ElementId WHERE Element.Name LIKE :searchTextArg1 OR Element.Symbol LIKE :searchTextArg2 OR Element.Id LIKE :searchTextArg3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each placeholder has its own index, so the same text must be bound three times if it should
    // apply to all three columns. A null argument binds SQL NULL, and that condition then never
    // matches.
    if (searchTextArg1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTextArg1);
    }
    _argIndex = 2;
    if (searchTextArg2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTextArg2);
    }
    _argIndex = 3;
    if (searchTextArg3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTextArg3);
    }
    // The cursor goes straight back to the caller without a finally block, because closing it here
    // would leave the caller with a closed cursor.
    return __db.query(_statement);
  }

  // Lists every isotope row for one element, with no ORDER BY. An unknown elementId gives an empty
  // list.
  @Override
  public List<Isotope> getElementIsotopes(final int elementId) {
    final String _sql = "SELECT * FROM " + "Isotope" + " WHERE ElementId == :elementId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "ElementId");
      final int _cursorIndexOfMassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MassNumber");
      final int _cursorIndexOfIsStable = CursorUtil.getColumnIndexOrThrow(_cursor, "IsStable");
      final int _cursorIndexOfSpin = CursorUtil.getColumnIndexOrThrow(_cursor, "Spin");
      final int _cursorIndexOfParity = CursorUtil.getColumnIndexOrThrow(_cursor, "Parity");
      final int _cursorIndexOfHalfLifeNumberPart = CursorUtil.getColumnIndexOrThrow(_cursor, "HalfLifeNumberPart");
      final int _cursorIndexOfHalfLifeSuperNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "HalfLifeSuperNumber");
      final int _cursorIndexOfHalfLifeTimeMode = CursorUtil.getColumnIndexOrThrow(_cursor, "HalfLifeTimeMode");
      final int _cursorIndexOfAtomicWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "AtomicWeight");
      final int _cursorIndexOfAbundance = CursorUtil.getColumnIndexOrThrow(_cursor, "Abundance");
      final int _cursorIndexOfAbundanceSuperNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AbundanceSuperNumber");
      final int _cursorIndexOfMassExcess = CursorUtil.getColumnIndexOrThrow(_cursor, "MassExcess");
      final int _cursorIndexOfBindingEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "BindingEnergy");
      final int _cursorIndexOfMagneticMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "MagneticMoment");
      final int _cursorIndexOfQuadrupoleMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "QuadrupoleMoment");
      // Sized to the isotope count; the loop maps one Isotope per row.
      final List<Isotope> _result = new ArrayList<Isotope>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Isotope _item;
        _item = new Isotope();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _item.ElementId = _cursor.getInt(_cursorIndexOfElementId);
        // MassNumber is a primitive int, so a NULL would read as 0.
        _item.MassNumber = _cursor.getInt(_cursorIndexOfMassNumber);
        // IsStable is stored as an integer flag: any nonzero value, such as 1, maps to true, and 0
        // maps to false. A NULL reads as 0 and so becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStable);
        _item.IsStable = _tmp != 0;
        // Spin is kept as the stored text and is not parsed here.
        _item.Spin = _cursor.getString(_cursorIndexOfSpin);
        // Parity is a boxed Integer, so an absent parity stays null rather than turning into 0.
        if (_cursor.isNull(_cursorIndexOfParity)) {
          _item.Parity = null;
        } else {
          _item.Parity = _cursor.getInt(_cursorIndexOfParity);
        }
        // The half-life is held in separate nullable number-part and super-number columns plus a
        // time-mode string. This method copies each one as stored and does not combine them.
        if (_cursor.isNull(_cursorIndexOfHalfLifeNumberPart)) {
          _item.HalfLifeNumberPart = null;
        } else {
          _item.HalfLifeNumberPart = _cursor.getFloat(_cursorIndexOfHalfLifeNumberPart);
        }
        if (_cursor.isNull(_cursorIndexOfHalfLifeSuperNumber)) {
          _item.HalfLifeSuperNumber = null;
        } else {
          _item.HalfLifeSuperNumber = _cursor.getInt(_cursorIndexOfHalfLifeSuperNumber);
        }
        // HalfLifeTimeMode is a string, so NULL passes through as null without a check.
        _item.HalfLifeTimeMode = _cursor.getString(_cursorIndexOfHalfLifeTimeMode);
        // This AtomicWeight is nullable, unlike the primitive AtomicWeight on Element, so a
        // missing value stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfAtomicWeight)) {
          _item.AtomicWeight = null;
        } else {
          _item.AtomicWeight = _cursor.getFloat(_cursorIndexOfAtomicWeight);
        }
        // Abundance and AbundanceSuperNumber are separate nullable columns, copied independently.
        // Either one can be null while the other holds a value.
        if (_cursor.isNull(_cursorIndexOfAbundance)) {
          _item.Abundance = null;
        } else {
          _item.Abundance = _cursor.getFloat(_cursorIndexOfAbundance);
        }
        if (_cursor.isNull(_cursorIndexOfAbundanceSuperNumber)) {
          _item.AbundanceSuperNumber = null;
        } else {
          _item.AbundanceSuperNumber = _cursor.getInt(_cursorIndexOfAbundanceSuperNumber);
        }
        // The remaining energy and moment values each get their own isNull check, so any one of
        // them can be absent on its own.
        if (_cursor.isNull(_cursorIndexOfMassExcess)) {
          _item.MassExcess = null;
        } else {
          _item.MassExcess = _cursor.getFloat(_cursorIndexOfMassExcess);
        }
        if (_cursor.isNull(_cursorIndexOfBindingEnergy)) {
          _item.BindingEnergy = null;
        } else {
          _item.BindingEnergy = _cursor.getFloat(_cursorIndexOfBindingEnergy);
        }
        if (_cursor.isNull(_cursorIndexOfMagneticMoment)) {
          _item.MagneticMoment = null;
        } else {
          _item.MagneticMoment = _cursor.getFloat(_cursorIndexOfMagneticMoment);
        }
        if (_cursor.isNull(_cursorIndexOfQuadrupoleMoment)) {
          _item.QuadrupoleMoment = null;
        } else {
          _item.QuadrupoleMoment = _cursor.getFloat(_cursorIndexOfQuadrupoleMoment);
        }
        // The item is added only after every field is set, so a mapping exception leaves a partial
        // list that is never returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen here whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
