/*
 * Stand-in for GSYVideoPlayer's cache choice (com.shuyu.gsyvideoplayer.cache.CacheFactory; the
 * library is not served). It keeps the cache class it is given; nothing is created from it.
 */
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {

    private static Class<? extends ICacheManager> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }
}
