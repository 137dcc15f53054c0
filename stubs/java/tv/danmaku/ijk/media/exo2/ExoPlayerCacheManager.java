/*
 * Stand-in for GSYVideoPlayer's ExoPlayer cache (tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager,
 * from its exo2 part; not served). Only the type the app hands to CacheFactory; it caches nothing.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
}
