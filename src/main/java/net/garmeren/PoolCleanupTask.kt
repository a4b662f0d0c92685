/*
 * Runs one pass of connection-pool cleanup and returns the delay in nanoseconds before the next
 * pass, or -1 to stop rescheduling. It scans every connection, counts in-use and idle ones, and
 * finds the one idle longest. That connection is evicted if it exceeded keep-alive or if idle
 * connections exceed the pool's maximum.
 */
package net.garmeren

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool

class PoolCleanupTask(
    val pool: RealConnectionPool,
    name: String
) : Task(name, true) {

    override fun runOnce(): Long {
        val now = System.nanoTime()

        var longestDurationNs = Long.MIN_VALUE
        var longestIdleConnection: RealConnection? = null
        var totalIdleCount = 0
        var totalInUseCount = 0

        pool.connections.forEach { connection ->
            // 进入连接的同步块以检查连接是否正在使用。
            synchronized(connection) {
                if (pool.countAllocations(connection, now) > 0) {
                    totalInUseCount++
                } else {
                    totalIdleCount++

                    // 如果没有分配，则表明连接处于空闲状态。
                    val idleDurationNs = now - connection.idleAtNs
                    if (idleDurationNs > longestDurationNs) {
                        longestDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }
        }

        return when {
            // 如果最长空闲的持续时间超过了保持连接的最大时长，或者空闲连接超过了条目的最大空闲连接数
            longestDurationNs >= pool.keepAliveDurationNs || totalIdleCount > pool.maxIdleConnections -> {
                val connection = longestIdleConnection!!
                val noAllocations: Boolean = synchronized(connection) {
                    // Rechecks under the lock that the chosen connection is still unallocated and
                    // that idleAtNs has not changed since the scan. Only then is it barred from
                    // new exchanges and removed.
                    if (connection.allocations.isEmpty() && connection.idleAtNs + longestDurationNs == now) {
                        connection.noNewExchanges = true
                        pool.connections.remove(connection)
                        true
                    } else {
                        false
                    }
                }
                if (noAllocations) {
                    connection.socket!!.closeQuietly()
                    if (pool.connections.isEmpty()) pool.cleanupQueue.trigger()
                }
                // Returning 0 asks for an immediate rerun, whether or not anything was evicted.
                0L
            }

            totalIdleCount > 0 -> {
                // Waits until the longest-idle connection reaches keep-alive; with keep-alive 300
                // s and 120 s idle, the next run is in 180 s.
                pool.keepAliveDurationNs - longestDurationNs
            }

            totalInUseCount > 0 -> {
                pool.keepAliveDurationNs
            }

            else -> {
                -1
            }
        }
    }
}
