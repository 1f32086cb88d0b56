/*
 * Save button handler for the general-info screen. It stores the fragment's editedProfile as the
 * self profile in the home view model, reads that self profile back, and sends its user to the
 * repository's saveSelfProfile. The resulting flow is turned into LiveData and observed, with
 * results going to SaveGeneralInfoCallback.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.UtilKt;
import com.brirafen.app.data.model.Profile;
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse;
import com.brirafen.app.ui.home.menu.GeneralInfoFragment;
import com.brirafen.app.ui.home.menu.SaveGeneralInfoCallback;
import com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SaveGeneralInfoClickListener implements View.OnClickListener {
    public final GeneralInfoFragment fragment;

    public SaveGeneralInfoClickListener(GeneralInfoFragment generalInfoFragment) {
        this.fragment = generalInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        GeneralInfoFragment generalInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(generalInfoFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        generalInfoFragment.getHomeViewModel().setSelfProfile(generalInfoFragment.editedProfile);
        GeneralInfoFragmentViewModel generalInfoFragmentViewModel = (GeneralInfoFragmentViewModel) generalInfoFragment.viewModelLazy.getValue();
        // The read follows the write, so the user saved is whatever getSelfProfile returns after
        // editedProfile was set; a null result throws at the check below.
        SelfProfileResponse selfProfileResponse = generalInfoFragment.getHomeViewModel().getSelfProfile();
        Intrinsics.checkNotNull(selfProfileResponse);
        Profile selfProfileData = selfProfileResponse.getUser();
        Objects.requireNonNull(generalInfoFragmentViewModel);
        Intrinsics.checkNotNullParameter(selfProfileData, "userProfile");
        LiveData data = androidx.lifecycle.FlowLiveDataConversions.asLiveData(generalInfoFragmentViewModel.repository.saveSelfProfile(selfProfileData));
        LifecycleOwner viewLifecycleOwner = generalInfoFragment.getViewLifecycleOwner();
        // Observing with the view lifecycle owner means the flow is collected only while the
        // fragment's view is active, and the observer is dropped when the view is destroyed.
        data.observe(viewLifecycleOwner, new GeneralInfoFunctionObserver(new SaveGeneralInfoCallback(generalInfoFragment)));
    }
}
