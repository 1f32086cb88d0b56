/*
 * Validates the onboarding photo step and, on success, saves the photos and moves the stored
 * application stage forward. A tap does nothing unless the fragment's isUploadAllowed is true. It
 * counts photos whose URL starts with https and shows an error dialog when there are fewer than
 * two. Otherwise it puts the photo list on the current profile, sends the profile through the
 * onboarding view model's updateProfile, observing the result with IgnoreResponseHandler.INSTANCE,
 * writes the stage token to the data store and to the profile state view model, logs an event, and
 * republishes the profile.
 */
package app.onboarding.stages;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brirafen.app.data.dataStore.DataStore;
import com.brirafen.app.data.model.Image;
import com.brirafen.app.data.model.Profile;
import com.brirafen.app.ui.onBoarding.PhotoFragment;
import com.brirafen.app.viewmodels.OnboardingViewModel;

import app.ui.dialog.GenericBottomDialog;
import app.billing.EventLogger;
import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PhotoUploadClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public PhotoUploadClickListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoFragment photoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(photoFragment, "this$0");
        if (photoFragment.isUploadAllowed) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            // This writes to standard output whether the photo list is empty; nothing below
            // depends on it.
            System.out.println((Object) ("Photos:-" + photoFragment.getPhotoViewModel().photos.isEmpty()));
            List<Image> photos = photoFragment.getPhotoViewModel().photos;
            // Count the photos that are already uploaded (https URLs).
            int i2 = 0;
            // Every List is a Collection, so the loop is skipped only for an empty list, which
            // leaves the count at zero.
            if (!(photos instanceof Collection) || !photos.isEmpty()) {
                Iterator<Image> it = photos.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = i3;
                        break;
                    }
                    String photo = it.next().getPhoto();
                    // A photo with a null URL throws here instead of being skipped.
                    Intrinsics.checkNotNull(photo);
                    if (kotlin.text.StringsKt.startsWith(photo, "https", false)) {
                        i3++;
                        // The counter wrapping past Integer.MAX_VALUE to a negative value is
                        // reported as a count overflow.
                        if (i3 < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // The threshold is inclusive: a count of 1 shows the dialog, and a count of 2
            // continues to the save path.
            boolean z = i2 >= 2;
            if (!z) {
                GenericBottomDialog genericBottomDialog = photoFragment.invalidFieldValueDialog;
                if (genericBottomDialog != null) {
                    genericBottomDialog.setTitle("Oops!");
                    genericBottomDialog.setMessage("Upload at least 2 photos to continue.");
                    genericBottomDialog.setButtonText("Ok");
                    FragmentManager childFragmentManager = photoFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Invalid photos");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("invalidFieldValueDialog");
                    throw null;
                }
            }
            if (z) {
                // The profile must already be loaded; a null value throws here, before anything is
                // saved.
                Profile d2 = photoFragment.getProfileStateViewModel().getProfileLiveData().getValue();
                Intrinsics.checkNotNull(d2);
                Profile profile = d2;
                profile.setPhotos(kotlin.collections.CollectionsKt.toList(photoFragment.getPhotoViewModel().photos));
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) photoFragment.homeViewModelLazy.getValue();
                // The LiveData value is read again; it is the object that was just given the new
                // photos.
                Profile d3 = photoFragment.getProfileStateViewModel().getProfileLiveData().getValue();
                Intrinsics.checkNotNull(d3);
                // The result is observed with the view's lifecycle owner, so observation stops
                // when the fragment's view is destroyed.
                onboardingViewModel.updateProfile(d3).observe(photoFragment.getViewLifecycleOwner(), new PhotoStateObserver(IgnoreResponseHandler.INSTANCE));
                DataStore dataStore = photoFragment.dataStore;
                if (dataStore != null) {
                    // The stage token goes first to the persistent store and then to the view
                    // model. Both writes happen before the event logger is checked.
                    dataStore.setValue(DataStore.Companion.getAPPLICATION_STAGE(), "general_information_stage_2");
                    photoFragment.getProfileStateViewModel().setToken("general_information_stage_2");
                    EventLogger eventLogger = photoFragment.eventLogger;
                    if (eventLogger != null) {
                        eventLogger.logEvent("applied", true);
                        // Setting the same profile object back on the LiveData notifies its
                        // observers of the photo change.
                        photoFragment.getProfileStateViewModel().getProfileLiveData().setValue(profile);
                        return;
                    }
                    // Because the stage was already written above, an unset event logger throws
                    // after the stage change but before the profile is republished.
                    Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dataStore");
                throw null;
            }
        }
    }
}
