/*
 * Gives the app one shared Room database, filled from a prepackaged copy of periodicTable.db in
 * the app's assets, and exposes the element DAO that reads from it.
 */
package com.welravel.periodictable.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welravel.periodictable.data.dao.ElementDao;
import com.welravel.periodictable.entities.AtomicProperties;
import com.welravel.periodictable.entities.Element;
import com.welravel.periodictable.entities.ElementInfo;
import com.welravel.periodictable.entities.Isotope;
import com.welravel.periodictable.entities.MiscProperties;
import com.welravel.periodictable.entities.PhysicalProperties;

@Database(entities = {Element.class, ElementInfo.class, AtomicProperties.class, PhysicalProperties.class,
        MiscProperties.class, Isotope.class}, version = 4)
public abstract class PeriodicTableDatabase extends RoomDatabase {
    // Volatile so that a thread which sees a non-null value outside the lock also sees the fully
    // built database, not a partly built one.
    private static volatile PeriodicTableDatabase instance;
    private static final String DATABASE_NAME = "periodicTable.db";

    // Double-checked locking: only the first call pays for the lock and the build, and later calls
    // return the cached instance without synchronizing.
    public static PeriodicTableDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PeriodicTableDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding the caller's
                    // Activity; on a version change with no migration, Room discards the stored
                    // file instead of migrating it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PeriodicTableDatabase.class,
                            DATABASE_NAME).createFromAsset("databases/" + DATABASE_NAME).fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        return instance;
    }

    public abstract ElementDao elementDao();

}
