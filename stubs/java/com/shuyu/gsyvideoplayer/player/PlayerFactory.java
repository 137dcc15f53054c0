/*
 * Stand-in for GSYVideoPlayer's kernel choice (com.shuyu.gsyvideoplayer.player.PlayerFactory;
 * the library is not served). It keeps the kernel class it is given; nothing is created from it.
 */
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
