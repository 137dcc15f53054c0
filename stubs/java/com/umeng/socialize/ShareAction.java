/*
 * Stand-in for UMeng share's share request (com.umeng.socialize.ShareAction; the share SDK is not
 * served). No platform app exists here, so nothing leaves the device: share() keeps the page and
 * platform as the last shared ones, then tells the listener onStart and the stand-in outcome,
 * which is CANCEL (as if the user backed out) unless a test sets another with setStandInOutcome.
 * open() would show a share board; with none to show, it shares to the first listed platform.
 * The listener is called on the main thread (at once when already on it).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** What share() reports to the listener. */
    public enum Outcome { RESULT, CANCEL, ERROR }

    private static Outcome standInOutcome = Outcome.CANCEL;
    private static UMWeb lastShared;
    private static SHARE_MEDIA lastPlatform;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms.clone();
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares to the first platform of the display list (there is no board to choose from). */
    public void open() {
        if (platform == null && displayList.length > 0) {
            platform = displayList[0];
        }
        share();
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMWeb web = media;
        final UMShareListener l = listener;
        final Outcome outcome = standInOutcome;
        lastShared = web;
        lastPlatform = target;
        if (l == null) {
            return;
        }
        Runnable report = () -> {
            l.onStart(target);
            switch (outcome) {
                case RESULT:
                    l.onResult(target);
                    break;
                case ERROR:
                    l.onError(target, new IllegalStateException("no share platform in this build"));
                    break;
                default:
                    l.onCancel(target);
                    break;
            }
        };
        if (activity != null) {
            activity.runOnUiThread(report);
        } else {
            report.run();
        }
    }

    /** Sets what later share() calls report (for tests). */
    public static void setStandInOutcome(Outcome outcome) {
        standInOutcome = outcome == null ? Outcome.CANCEL : outcome;
    }

    /** The page last shared, or null. */
    public static UMWeb getLastShared() {
        return lastShared;
    }
}
