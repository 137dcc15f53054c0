/*
 * Stand-in for GSYVideoPlayer's cache type (com.shuyu.gsyvideoplayer.cache.ICacheManager; the
 * library is not served). Only a marker here: nothing is cached.
 */
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
