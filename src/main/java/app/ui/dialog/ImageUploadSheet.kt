/*
 * Declares a dialog with four caller-set callbacks for upload, verification and upload-limit
 * events; each does nothing by default.
 */
package app.ui.dialog

class ImageUploadSheet(
    var onImageUploaded: () -> Unit = {},
    var onImageVerificationFailed: (message: String, isError: Boolean) -> Unit = { _, _ -> },
    var onImageVerified: (message: String, isError: Boolean) -> Unit = { _, _ -> },
    var imageUploadLimitReached: (String) -> Unit = {},
) : HiltDialogFragmentBase()
