/*
 * Single-method contract for being notified of an integer index.
 */
package app.onboarding.stages

interface IndexCallback {
    fun onIndex(index: Int)
}
