package com.fenvatec.lib_common.cache;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored value of {@link HiStorage}: the serialized bytes under their key.
 */
@Entity(tableName = "cache")
public class Cache {

    @PrimaryKey
    @NonNull
    public String key = "";

    public byte[] data;
}
