/*
 * Stand-in for GSYVideoPlayer's event callback (com.shuyu.gsyvideoplayer.listener
 * .VideoAllCallBack; the library is not served). The stand-in player calls these with the url
 * and, as objects, the title and the player itself.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
