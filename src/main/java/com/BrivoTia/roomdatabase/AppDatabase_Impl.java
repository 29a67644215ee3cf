/*
 * Supplies the concrete database: it lazily creates one DAO of each kind per database object,
 * builds the SQLite open helper whose callback creates the status table at schema version 1, and
 * ties the invalidation tracker to that table. When a connection opens, onOpen stores it and
 * starts tracking; clearAllTables empties the status table.
 */
package com.BrivoTia.roomdatabase;

import app.data.dao.CacheDao;
import app.data.dao.CacheDao_Impl;
import app.data.dao.StatusDao;
import app.data.dao.StatusDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile CacheDao cacheDao;
    public volatile StatusDao statusDao;

    @Override
    public CacheDao getCacheDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock once it is
        // set. The recheck inside the lock keeps two racing threads from each building a DAO.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }

        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new CacheDao_Impl(this);
            }
            return this.cacheDao;
        }
    }

    @Override
    public StatusDao getStatusDao() {
        if (this.statusDao != null) {
            return this.statusDao;
        }
        synchronized (this) {
            if (this.statusDao == null) {
                this.statusDao = new StatusDao_Impl(this);
            }
            return this.statusDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // IF NOT EXISTS makes a rerun harmless. id is the primary key and icon
                        // must not be null, while title and group_label may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS status (id INTEGER PRIMARY KEY NOT NULL,"
                                + " title TEXT, icon INTEGER NOT NULL, group_label TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only "status" is tracked, so observers get no notice of writes to any other table.
        return new InvalidationTracker(this, "status");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM status");
    }
}
