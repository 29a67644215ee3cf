/*
 * Empty CacheDao implementation that only keeps the RoomDatabase it is given.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
