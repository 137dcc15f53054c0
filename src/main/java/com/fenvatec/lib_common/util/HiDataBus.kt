package com.fenvatec.lib_common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * An app-wide event bus of named [StickyLiveData]. Every name has one channel, whichever type
 * argument a caller uses for it.
 */
object HiDataBus {

    private val channels = ConcurrentHashMap<String, StickyLiveData<*>>()

    /** The channel [eventName], for callers that post or read values of any type. */
    fun with(eventName: String): StickyLiveData<Any> = with<Any>(eventName)

    /** The channel [eventName], typed as [T] for this caller. */
    @JvmName("withTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): StickyLiveData<T> =
        channels.getOrPut(eventName) { StickyLiveData<Any>() } as StickyLiveData<T>

    class StickyLiveData<T> internal constructor() : LiveData<T>() {

        /** Counts the values posted, so an observer can tell a new value from one it registered after. */
        @Volatile
        private var version = 0

        /** Delivers [value] on the main thread to every active observer; it stays as the sticky value. */
        fun postStickyData(value: T) {
            version++
            postValue(value)
        }

        /**
         * Observes while [owner] is at least started. With [sticky] the last posted value, if any, is
         * delivered at once; without it only values posted after this call arrive.
         */
        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            val startVersion = if (sticky) -1 else version
            super.observe(owner, StickyObserver(this, startVersion, observer))
        }

        internal fun currentVersion() = version
    }

    private class StickyObserver<T>(
        private val liveData: StickyLiveData<T>,
        private var seenVersion: Int,
        private val observer: Observer<in T>
    ) : Observer<T> {
        override fun onChanged(value: T) {
            val current = liveData.currentVersion()
            if (current <= seenVersion) return
            seenVersion = current
            observer.onChanged(value)
        }
    }
}
