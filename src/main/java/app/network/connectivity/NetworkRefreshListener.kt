/*
 * Callback interface with a single no-argument refresh method that returns nothing.
 */
package app.network.connectivity

interface NetworkRefreshListener {
    fun refresh()
}
