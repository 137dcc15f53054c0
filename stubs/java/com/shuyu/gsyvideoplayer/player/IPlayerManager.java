/*
 * Stand-in for GSYVideoPlayer's player kernel type (com.shuyu.gsyvideoplayer.player
 * .IPlayerManager; the library is not served). Only a marker here: no kernel decodes anything.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
