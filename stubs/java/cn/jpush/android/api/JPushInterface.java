/*
 * Stand-in for JPush's client entry point (cn.jpush.android.api.JPushInterface; the Android push
 * SDK is not served). Nothing is pushed: it keeps what it was given in static fields, which are
 * the debug flag, whether init ran, the last tag set with its sequence number, and the
 * stopped/resumed state, which isPushStopped reads back.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {

    /** Longest tag kept by filterValidTags, in UTF-8 bytes. */
    public static final int MAX_TAG_BYTES = 40;

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static int lastSequence = -1;
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Replaces the tag set; a null set clears it. */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags = newTags == null ? Collections.emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    /** Keeps the tags that are not blank and not longer than MAX_TAG_BYTES. */
    public static Set<String> filterValidTags(Set<String> input) {
        Set<String> valid = new LinkedHashSet<>();
        if (input == null) {
            return valid;
        }
        for (String tag : input) {
            if (tag != null && !tag.trim().isEmpty()
                    && tag.getBytes(StandardCharsets.UTF_8).length <= MAX_TAG_BYTES) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
