package app.ui.home.callbacks

import app.ui.home.SelectFragment

/**
 * Copies each emitted value into isActive. The latest emission always wins.
 */
class BooleanStateObserver(val owner: SelectFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.isActive = value
    }
}
