package com.fenvatec.lib_common.restful;

/**
 * Result of an enqueued {@link HiCall}, delivered on the main thread.
 * <p>
 * Declared in Java on purpose: the parameter of onSuccess is then a platform type, so Kotlin
 * callers may override it as {@code HiResponse<X>} or as {@code HiResponse<X?>}.
 */
public interface HiCallback<T> {

    /**
     * The server answered (any envelope status, see {@link HiResponse#successful()}).
     */
    void onSuccess(HiResponse<T> response);

    /**
     * The call failed before an answer could be read: network or I/O error, or a reply that could
     * not be converted to the expected type.
     */
    default void onFailed(Throwable t) {
    }
}
