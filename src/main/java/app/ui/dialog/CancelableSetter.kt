package app.ui.dialog

/** Stores the observed flag that decides whether request errors are shown. */
class CancelableSetter(val owner: PremiumDialogFragment) : (Boolean) -> Unit {
    /**
     * A false value makes ResponseHandler skip its error popups.
     */
    override fun invoke(showErrors: Boolean) {
        owner.showErrors = showErrors
    }
}
