package com.fenvatec.lib_common.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface CacheDao {

    /** Stores the entry, replacing any entry with the same key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveCache(Cache cache);

    /** The entry stored under {@code key}, or null. */
    @Query("SELECT * FROM cache WHERE `key` = :key")
    Cache getCache(String key);

    /** Removes the entry with the same key, if any. */
    @Delete
    void deleteCache(Cache cache);
}
