/*
 * Stand-in for GSYVideoPlayer's ExoPlayer kernel (tv.danmaku.ijk.media.exo2.Exo2PlayerManager,
 * from its exo2 part; not served). Only the type the app hands to PlayerFactory; it plays nothing.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
