/*
 * Keeps one lazily built Room database per process, guarded by a synchronized getter, and exposes
 * its two DAOs through abstract getters that a concrete subclass supplies.
 */
package com.BrivoTia.roomdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.CacheDao;
import app.data.dao.StatusDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract CacheDao getCacheDao();

    public abstract StatusDao getStatusDao();

    /** The one database of this process; Room builds it as AppDatabase_Impl. */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the static instance never holds on to an
            // Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }
}
