/*
 * A shared background pool, built on the first execute call. It has cpus+1 core threads and a
 * maximum of cpus*2+1, and idle core threads also end after 30 seconds. With 4 CPUs, for example,
 * that gives 5 core threads. Because the queue is unbounded, extra tasks wait in the queue and the
 * pool does not add threads beyond the core size.
 */
package com.fenvatec.lib_common.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A shared pool for background work (blocking SDK calls and the like).
 */
object HiExecutor {

    private val threadCount = AtomicInteger()

    private val executor: ExecutorService by lazy {
        val cpus = Runtime.getRuntime().availableProcessors()
        val factory = ThreadFactory { runnable ->
            Thread(runnable, "hi-executor-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        }
        ThreadPoolExecutor(
            cpus + 1, cpus * 2 + 1, 30, TimeUnit.SECONDS,
            LinkedBlockingQueue(), factory
        ).apply { allowCoreThreadTimeOut(true) }
    }

    /** Runs [runnable] on a background thread. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
