/*
 * Implements PeriodicTableDatabase for Room and is the single place where the six tables are
 * described. createOpenHelper gives Room a delegate that creates, drops and checks those tables
 * against what it expects. createInvalidationTracker names the same tables for change
 * notification. clearAllTables empties them, and elementDao lazily builds one ElementDao_Impl
 * bound to this database. The table list is repeated in the create, drop, validate, tracker and
 * clear steps, so a change to an entity must be made in every one of them, together with the
 * version number 4 that also appears in the parent's annotation.
 */
package com.welravel.periodictable.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welravel.periodictable.data.dao.ElementDao;
import com.welravel.periodictable.data.dao.ElementDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodicTableDatabase_Impl extends PeriodicTableDatabase {
  // Cached DAO, built at most once per database object; volatile for the double-checked read in
  // elementDao.
  private volatile ElementDao _elementDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version and must match version = 4 on
    // PeriodicTableDatabase, or Room would treat the file as needing migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every identifier is backquoted; this matters most for Group, which is an SQL keyword and
        // would make the statement fail without the quotes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Element` (`Id` INTEGER NOT NULL, `Name` TEXT, `Symbol` TEXT, `AtomicNumber` INTEGER NOT NULL, `AtomicWeight` REAL NOT NULL, `Group` INTEGER NOT NULL, `Period` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `SubCategory` INTEGER NOT NULL, `Block` TEXT, `ElectronConfiguration` TEXT, `ElectronsPerShell` TEXT, `Radioactivity` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ElementInfo` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `Description` TEXT, `DiscoveryYear` INTEGER NOT NULL, `DiscoveredBy` TEXT, `WikipediaUrl` TEXT, `YoutubeUrl` TEXT, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AtomicProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `OxidationStates` TEXT, `CommonOxidationStates` TEXT, `Electronegativity` REAL, `CovalentRadius` REAL, `VanDerWaalsRadius` REAL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhysicalProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `Appearance` TEXT, `Phase` INTEGER, `MeltingPoint` REAL, `BoilingPoint` REAL, `Density` REAL, `HeatOfFusion` REAL, `HeatOfVaporization` REAL, `MolarHeatCapacity` REAL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MiscProperties` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `CrystalStructure` TEXT, `SpeedOfSound` REAL, `CASNumber` TEXT, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Isotope` (`Id` INTEGER NOT NULL, `ElementId` INTEGER NOT NULL, `MassNumber` INTEGER NOT NULL, `IsStable` INTEGER NOT NULL, `Spin` TEXT, `Parity` INTEGER, `HalfLifeNumberPart` REAL, `HalfLifeSuperNumber` INTEGER, `HalfLifeTimeMode` TEXT, `AtomicWeight` REAL, `Abundance` REAL, `AbundanceSuperNumber` INTEGER, `MassExcess` REAL, `BindingEnergy` REAL, `MagneticMoment` REAL, `QuadrupoleMoment` REAL, PRIMARY KEY(`Id`))");
        // room_master_table holds one row with the schema identity hash; on later opens Room
        // compares that row with the hash handed to RoomOpenHelper below, so the two strings must
        // stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60bc58463ecf037b52cda39620dc073a')");
      }

      // Used when Room discards the schema; room_master_table is not dropped here, and the order
      // of the drops does not matter because no table declares foreign keys.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Element`");
        _db.execSQL("DROP TABLE IF EXISTS `ElementInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AtomicProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `PhysicalProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `MiscProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `Isotope`");
      }

      // Runs after createAllTables on a brand-new file and forwards the event to any callbacks
      // registered on the builder; none are registered in getInstance.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the RoomDatabase first, so the tracker set up next and any
        // callback that queries through the database can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; with the empty shadow-table
        // map in createInvalidationTracker there are none to remove here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order, Element first and Isotope last, and stops at the first
      // table whose actual shape differs from the expected one. Any existing file, including one
      // copied from the asset, has to match column for column.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsElement = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, type affinity, NOT NULL flag, primary-key position and
        // default value; Id is NOT NULL and first in the primary key (1), while Name can be NULL
        // and is not part of the key (0).
        _columnsElement.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Symbol", new TableInfo.Column("Symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("AtomicNumber", new TableInfo.Column("AtomicNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("AtomicWeight", new TableInfo.Column("AtomicWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Group", new TableInfo.Column("Group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Period", new TableInfo.Column("Period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("SubCategory", new TableInfo.Column("SubCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Block", new TableInfo.Column("Block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("ElectronConfiguration", new TableInfo.Column("ElectronConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("ElectronsPerShell", new TableInfo.Column("ElectronsPerShell", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElement.put("Radioactivity", new TableInfo.Column("Radioactivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the real table must also have none, because an
        // extra index in the file would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysElement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElement = new TableInfo("Element", _columnsElement, _foreignKeysElement, _indicesElement);
        // Reads the columns, foreign keys and indices the table really has in the opened file; a
        // missing table reads back as empty and so also fails the comparison.
        final TableInfo _existingElement = TableInfo.read(_db, "Element");
        if (!_infoElement.equals(_existingElement)) {
          // The failure message prints both descriptions, so a mismatch such as a REAL column
          // stored as TEXT shows up side by side; RoomOpenHelper rejects the open when valid is
          // false.
          return new RoomOpenHelper.ValidationResult(false, "Element(com.welravel.periodictable.entities.Element).\n"
                  + " Expected:\n" + _infoElement + "\n"
                  + " Found:\n" + _existingElement);
        }
        // Map capacity 7 equals the number of columns put below; the same holds for 7, 10, 5 and
        // 16 in the following tables.
        final HashMap<String, TableInfo.Column> _columnsElementInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsElementInfo.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ElementId is a plain NOT NULL integer here, not a declared foreign key, so SQLite does
        // not check that the Element row exists.
        _columnsElementInfo.put("ElementId", new TableInfo.Column("ElementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElementInfo.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElementInfo.put("DiscoveryYear", new TableInfo.Column("DiscoveryYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElementInfo.put("DiscoveredBy", new TableInfo.Column("DiscoveredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElementInfo.put("WikipediaUrl", new TableInfo.Column("WikipediaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElementInfo.put("YoutubeUrl", new TableInfo.Column("YoutubeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysElementInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElementInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElementInfo = new TableInfo("ElementInfo", _columnsElementInfo, _foreignKeysElementInfo, _indicesElementInfo);
        final TableInfo _existingElementInfo = TableInfo.read(_db, "ElementInfo");
        if (!_infoElementInfo.equals(_existingElementInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ElementInfo(com.welravel.periodictable.entities.ElementInfo).\n"
                  + " Expected:\n" + _infoElementInfo + "\n"
                  + " Found:\n" + _existingElementInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAtomicProperties = new HashMap<String, TableInfo.Column>(7);
        _columnsAtomicProperties.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("ElementId", new TableInfo.Column("ElementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("OxidationStates", new TableInfo.Column("OxidationStates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("CommonOxidationStates", new TableInfo.Column("CommonOxidationStates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("Electronegativity", new TableInfo.Column("Electronegativity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("CovalentRadius", new TableInfo.Column("CovalentRadius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtomicProperties.put("VanDerWaalsRadius", new TableInfo.Column("VanDerWaalsRadius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtomicProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAtomicProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAtomicProperties = new TableInfo("AtomicProperties", _columnsAtomicProperties, _foreignKeysAtomicProperties, _indicesAtomicProperties);
        final TableInfo _existingAtomicProperties = TableInfo.read(_db, "AtomicProperties");
        if (!_infoAtomicProperties.equals(_existingAtomicProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "AtomicProperties(com.welravel.periodictable.entities.AtomicProperties).\n"
                  + " Expected:\n" + _infoAtomicProperties + "\n"
                  + " Found:\n" + _existingAtomicProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsPhysicalProperties = new HashMap<String, TableInfo.Column>(10);
        _columnsPhysicalProperties.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("ElementId", new TableInfo.Column("ElementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("Appearance", new TableInfo.Column("Appearance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the INTEGER columns of Element, Phase is not NOT NULL, so a row may store NULL in
        // it.
        _columnsPhysicalProperties.put("Phase", new TableInfo.Column("Phase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("MeltingPoint", new TableInfo.Column("MeltingPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("BoilingPoint", new TableInfo.Column("BoilingPoint", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("Density", new TableInfo.Column("Density", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("HeatOfFusion", new TableInfo.Column("HeatOfFusion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("HeatOfVaporization", new TableInfo.Column("HeatOfVaporization", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhysicalProperties.put("MolarHeatCapacity", new TableInfo.Column("MolarHeatCapacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhysicalProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhysicalProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhysicalProperties = new TableInfo("PhysicalProperties", _columnsPhysicalProperties, _foreignKeysPhysicalProperties, _indicesPhysicalProperties);
        final TableInfo _existingPhysicalProperties = TableInfo.read(_db, "PhysicalProperties");
        if (!_infoPhysicalProperties.equals(_existingPhysicalProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "PhysicalProperties(com.welravel.periodictable.entities.PhysicalProperties).\n"
                  + " Expected:\n" + _infoPhysicalProperties + "\n"
                  + " Found:\n" + _existingPhysicalProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsMiscProperties = new HashMap<String, TableInfo.Column>(5);
        _columnsMiscProperties.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscProperties.put("ElementId", new TableInfo.Column("ElementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscProperties.put("CrystalStructure", new TableInfo.Column("CrystalStructure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscProperties.put("SpeedOfSound", new TableInfo.Column("SpeedOfSound", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscProperties.put("CASNumber", new TableInfo.Column("CASNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiscProperties = new TableInfo("MiscProperties", _columnsMiscProperties, _foreignKeysMiscProperties, _indicesMiscProperties);
        final TableInfo _existingMiscProperties = TableInfo.read(_db, "MiscProperties");
        if (!_infoMiscProperties.equals(_existingMiscProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "MiscProperties(com.welravel.periodictable.entities.MiscProperties).\n"
                  + " Expected:\n" + _infoMiscProperties + "\n"
                  + " Found:\n" + _existingMiscProperties);
        }
        // Isotope has the most columns (16); several nullable numbers here sit next to a
        // SuperNumber integer column, and each column is checked on its own.
        final HashMap<String, TableInfo.Column> _columnsIsotope = new HashMap<String, TableInfo.Column>(16);
        _columnsIsotope.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("ElementId", new TableInfo.Column("ElementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("MassNumber", new TableInfo.Column("MassNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("IsStable", new TableInfo.Column("IsStable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("Spin", new TableInfo.Column("Spin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("Parity", new TableInfo.Column("Parity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("HalfLifeNumberPart", new TableInfo.Column("HalfLifeNumberPart", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("HalfLifeSuperNumber", new TableInfo.Column("HalfLifeSuperNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("HalfLifeTimeMode", new TableInfo.Column("HalfLifeTimeMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("AtomicWeight", new TableInfo.Column("AtomicWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("Abundance", new TableInfo.Column("Abundance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("AbundanceSuperNumber", new TableInfo.Column("AbundanceSuperNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("MassExcess", new TableInfo.Column("MassExcess", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("BindingEnergy", new TableInfo.Column("BindingEnergy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("MagneticMoment", new TableInfo.Column("MagneticMoment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIsotope.put("QuadrupoleMoment", new TableInfo.Column("QuadrupoleMoment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIsotope = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIsotope = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIsotope = new TableInfo("Isotope", _columnsIsotope, _foreignKeysIsotope, _indicesIsotope);
        final TableInfo _existingIsotope = TableInfo.read(_db, "Isotope");
        if (!_infoIsotope.equals(_existingIsotope)) {
          return new RoomOpenHelper.ValidationResult(false, "Isotope(com.welravel.periodictable.entities.Isotope).\n"
                  + " Expected:\n" + _infoIsotope + "\n"
                  + " Found:\n" + _existingIsotope);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "60bc58463ecf037b52cda39620dc073a", "3a56eb8f52bdcaf854f76628b5a71798");
    // Uses the file name from the Room configuration, so the helper opens the same
    // periodicTable.db that the builder named.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper; the callbacks above run when a
    // connection is first opened, not at this point.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text-search tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these six tables notify observers; a table missing from this list would never
    // trigger a refresh of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Element","ElementInfo","AtomicProperties","PhysicalProperties","MiscProperties","Isotope");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed, and getInstance does
    // not allow them, so it must be called from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Element`");
      _db.execSQL("DELETE FROM `ElementInfo`");
      _db.execSQL("DELETE FROM `AtomicProperties`");
      _db.execSQL("DELETE FROM `PhysicalProperties`");
      _db.execSQL("DELETE FROM `MiscProperties`");
      _db.execSQL("DELETE FROM `Isotope`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether or not the deletes succeeded; the checkpoint cursor is closed at once
      // because only its side effect is wanted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if the caller had an outer transaction still
      // open, the space is not reclaimed on this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ElementDao elementDao() {
    // Double-checked locking on this database object: the unlocked read serves the common case,
    // and the locked re-check stops two threads from each creating a DAO.
    if (_elementDao != null) {
      return _elementDao;
    } else {
      synchronized(this) {
        if(_elementDao == null) {
          _elementDao = new ElementDao_Impl(this);
        }
        return _elementDao;
      }
    }
  }
}
