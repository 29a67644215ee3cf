package com.BrivoTia.roomdatabase;

import b.s.g;

import app.data.dao.CacheDao;
import app.data.dao.StatusDao;

/**
 * AppDatabase_Impl builds each DAO on first call, then returns that same instance.
 */
public abstract class AppDatabase extends g {
    public abstract CacheDao getCacheDao();

    public abstract StatusDao getStatusDao();
}
