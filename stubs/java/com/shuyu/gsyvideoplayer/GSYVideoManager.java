/*
 * Stand-in for GSYVideoPlayer's global manager (com.shuyu.gsyvideoplayer.GSYVideoManager; the
 * library is not served). It knows the player that last started playing and the one shown in
 * window fullscreen: releaseAllVideos resets the playing one, backFromWindowFull leaves
 * fullscreen if a player is in it.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);
    private static WeakReference<StandardGSYVideoPlayer> fullscreen = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by the stand-in player when it starts playing. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = new WeakReference<>(player);
    }

    /** Called by the stand-in player when it enters or leaves window fullscreen. */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreen = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
        current = new WeakReference<>(null);
    }

    /** Leaves window fullscreen; true if a player was in it. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreen.get();
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.exitWindowFullscreen();
            return true;
        }
        return false;
    }
}
