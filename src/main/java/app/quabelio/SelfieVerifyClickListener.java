/*
 * Handles the fragment's selfie-verification button. Outside the verification step it shows the
 * add-image dialog. At the step, a tap with fewer than two photos does nothing. With two or more
 * photos, if the inappropriate-image response requires self-verification and has no selfie URL, it
 * asks for a selfie. Otherwise it uploads through the repository what that response describes and
 * passes each result to ImageVerificationResponseObserver.
 */
package app.quabelio;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse;
import com.brirafen.app.ui.profileState.QuabeLioFragment;
import com.brirafen.app.viewmodels.QuabeLioViewModel;

import app.ui.dialog.GenericBottomDialog;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SelfieVerifyClickListener implements View.OnClickListener {
    public final QuabeLioFragment fragment;

    public SelfieVerifyClickListener(QuabeLioFragment quabeLioFragment) {
        this.fragment = quabeLioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuabeLioFragment quabeLioFragment = this.fragment;
        Intrinsics.checkNotNullParameter(quabeLioFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        if (quabeLioFragment.getStateViewModel().isVerificationStep) {
            // Fewer than two photos ends the tap without any dialog. Every entry in the list is
            // counted, whatever its URL.
            if (quabeLioFragment.getPhotoViewModel().photos.size() >= 2) {
                InappropriateImageResponse imageResponse = quabeLioFragment.getStateViewModel().getInappropriateImageResponse();
                // The response must exist at this step; a null response throws before any dialog
                // or upload.
                Intrinsics.checkNotNull(imageResponse);
                if (imageResponse.getSelf_verification_required()) {
                    InappropriateImageResponse imageResponse2 = quabeLioFragment.getStateViewModel().getInappropriateImageResponse();
                    String selfie_url = imageResponse2 == null ? null : imageResponse2.getSelfie_url();
                    // A null or empty selfie URL counts as no selfie. Any non-empty URL falls
                    // through to the upload below.
                    if (selfie_url == null || selfie_url.length() == 0) {
                        GenericBottomDialog genericBottomDialog = quabeLioFragment.genericBottomDialog;
                        if (genericBottomDialog != null) {
                            genericBottomDialog.setTitle("Verify Selfie");
                            genericBottomDialog.setMessage("Get verified to continue. Simply open the camera and take a selfie. Our AI engine will compare your face with the photos uploaded. Your selfie will not be displayed on your profile.");
                            genericBottomDialog.setButtonText("Let's Go");
                            // Pressing the dialog button runs CheckStoragePermissions for this
                            // fragment.
                            genericBottomDialog.onButtonClick = new CheckStoragePermissions(quabeLioFragment);
                            FragmentManager childFragmentManager = quabeLioFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Verify Selfie");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("genericBottomDialog");
                        throw null;
                    }
                }
                // This point is reached when self-verification is not required or a selfie URL is
                // already present.
                QuabeLioViewModel quabeLioViewModel = quabeLioFragment.getQuabeLioViewModel();
                InappropriateImageResponse inappropriateImageResponse = quabeLioFragment.getStateViewModel().getInappropriateImageResponse();
                Intrinsics.checkNotNull(inappropriateImageResponse);
                Objects.requireNonNull(quabeLioViewModel);
                Intrinsics.checkNotNullParameter(inappropriateImageResponse, "inappropriateImageResponse");
                // The repository's flow becomes LiveData, which is collected only while it has an
                // active observer.
                LiveData uploadLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(quabeLioViewModel.repository.uploadPhotos(inappropriateImageResponse));
                LifecycleOwner viewLifecycleOwner = quabeLioFragment.getViewLifecycleOwner();
                ImageVerificationResponseObserver uploadPhotosCallback = new ImageVerificationResponseObserver(quabeLioFragment);
                // Every tap that reaches this line starts a new upload with its own observer.
                uploadLiveData.observe(viewLifecycleOwner, new InappropriateUploadObserver(uploadPhotosCallback));
            }
        } else {
            GenericBottomDialog genericBottomDialog2 = quabeLioFragment.addImageDialog;
            if (genericBottomDialog2 != null) {
                genericBottomDialog2.setTitle("Add Image");
                genericBottomDialog2.setMessage("Upload new images clearly showing your face and try again.");
                genericBottomDialog2.setButtonText("Ok");
                FragmentManager childFragmentManager2 = quabeLioFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                UtilKt.showDialogSafely(genericBottomDialog2, childFragmentManager2, "AddImageDialog");
                return;
            }
            // An unset add-image dialog throws the Kotlin uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("addImageDialog");
            throw null;
        }
    }
}
