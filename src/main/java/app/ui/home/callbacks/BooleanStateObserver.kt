package app.ui.home.callbacks

/**
 * Copies each emitted value into showErrors. The latest emission always wins.
 */
class BooleanStateObserver(val owner: FeedFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.showErrors = value
    }
}
