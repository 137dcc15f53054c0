/*
 * Saves any value as Java-serialized bytes under a string key, using the DAO from CacheDatabase.
 * saveCache serializes the value and writes it, getCache reads it back and casts it to the
 * caller's type, and deleteCache removes it by key. The DAO is called directly on the calling
 * thread.
 */
package com.fenvatec.lib_common.cache

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object HiStorage {

    fun <T> saveCache(key: String, body: T) {
        val cache = Cache()
        cache.key = key
        // If serialization fails, an empty array is stored, and getCache then returns null for
        // this key.
        cache.data = toByteArray(body)
        CacheDatabase.get().getCacheDao().saveCache(cache)
    }


    fun <T> getCache(key: String): T? {
        val cache = CacheDatabase.get().getCacheDao().getCache(key)
        cache?.let {
            // The cast is unchecked, so a wrong T fails where the caller uses the value, not here.
            return it.data?.let { data -> toObject(data) } as T?
        }
        return null
    }

    fun deleteCache(key: String) {
        val cache = Cache()
        cache.key = key
        CacheDatabase.get().getCacheDao().deleteCache(cache)
    }

    private fun <T> toByteArray(body: T): ByteArray {
        try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(body)
                    objectOutputStream.flush()
                    // Flushing first makes sure the buffered object data is in the byte array.
                    return byteArrayOutputStream.toByteArray()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when writeObject throws, for example when body is not Serializable.
        return ByteArray(0)
    }

    private fun toObject(data: ByteArray): Any? {
        try {
            ByteArrayInputStream(data).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    return objectInputStream.readObject()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached for the empty array from a failed save, since it has no stream header to
        // read.
        return null
    }
}
