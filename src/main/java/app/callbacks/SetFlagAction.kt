/*
 * Callback that copies the received boolean into the fragment's isActive flag.
 */
package app.callbacks

class SetFlagAction(private val owner: ImagesFragment) : Function1<Boolean, Unit> {
    override fun invoke(newlyone: Boolean) {
        owner.isActive = newlyone
    }
}
