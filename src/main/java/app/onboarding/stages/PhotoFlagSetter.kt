package app.onboarding.stages

import com.brirafen.app.ui.onBoarding.PhotoFragment

/**
 * Copies each emitted Boolean straight into the photo fragment's isUploadAllowed field.
 */
class PhotoFlagSetter(private val fragment: PhotoFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.isUploadAllowed = value
    }
}
