/*
 * Declares a callback that receives one selected integer position.
 */
package app.billing

interface PositionCallback {
    fun onPositionSelected(position: Int)
}
