package com.fenvatec.lib_common.cache;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenvatec.lib_common.util.AppContext;

/**
 * The app's key-value cache (the stored user and the like). Queries run on the calling thread,
 * the main thread included, as the callers read it synchronously.
 */
@Database(entities = {Cache.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {

    private static final String NAME = "hi_cache.db";

    private static CacheDatabase instance;

    public abstract CacheDao getCacheDao();

    /** The application's database, opened on first use. */
    public static synchronized CacheDatabase get() {
        Context app = AppContext.INSTANCE.getBaseContext();
        if (app == null) {
            throw new IllegalStateException("ActivityStackManager.init(application) has not run");
        }
        if (instance == null) {
            instance = Room.databaseBuilder(app, CacheDatabase.class, NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
