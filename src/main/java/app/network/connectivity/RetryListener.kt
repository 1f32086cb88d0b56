/*
 * Callback interface with a single onRetry hook that takes no arguments.
 */
package app.network.connectivity

interface RetryListener {
    fun onRetry()
}
