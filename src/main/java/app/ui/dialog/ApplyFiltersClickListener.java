/*
 * Commits the filter sheet's pending choices when its apply button is tapped. It reads state held
 * on the SelectFilterFragment (four selection ids, the state list, and nullable pending height and
 * age bounds), writes it into the shared SelectViewModel and its SelectSetting, then notifies the
 * host's callback and dismisses the sheet. The slider listeners fill the pending fields
 * beforehand, so this handler only applies what they recorded.
 */
package app.ui.dialog;

import android.view.View;

import com.brirafen.app.data.response.discover.AgeRange;
import com.brirafen.app.data.response.discover.Height;
import com.brirafen.app.data.response.subscriptions.select.setting.SelectSetting;
import com.brirafen.app.viewmodels.SelectViewModel;

import app.billing.UtilKt;

// Listener for the apply filters click
public final class ApplyFiltersClickListener implements View.OnClickListener {
    public final SelectFilterFragment fragment;

    public ApplyFiltersClickListener(SelectFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SelectFilterFragment host = fragment;
        // Taps that arrive before the host is marked initialized are dropped entirely: no
        // double-tap handling, no writes and no dismissal.
        if (!host.initialized) return;
        UtilKt.preventDoubleTap(it);

        SelectViewModel selectViewModel = host.getSelectViewModel();
        selectViewModel.maxAge = host.faithId;
        selectViewModel.minAge = host.statusId;
        selectViewModel.page = host.countryId;
        selectViewModel.pageSize = host.stateId;
        SelectSetting setting = selectViewModel.setting;
        // The setting is nullable; when it is null the state list is not stored, and the height
        // and age blocks below also skip their writes.
        if (setting != null) {
            setting.setStateList(host.stateList);
        }
        // Each pending bound is written only when it is non-null, so a bound the user never moved
        // keeps its stored value; the setting is re-read from the view model for every bound.
        if (host.pendingMinHeight != null) {
            SelectSetting s = host.getSelectViewModel().setting;
            Height h = s != null ? s.getHeight() : null;
            if (h != null) {
                Integer minH = host.pendingMinHeight;
                h.setMin_height(minH);
            }
        }
        if (host.pendingMaxHeight != null) {
            SelectSetting s = host.getSelectViewModel().setting;
            Height h = s != null ? s.getHeight() : null;
            if (h != null) {
                Integer maxH = host.pendingMaxHeight;
                h.setMax_height(maxH);
            }
        }
        if (host.pendingMinAge != null) {
            SelectSetting s = host.getSelectViewModel().setting;
            AgeRange ageRange = s != null ? s.getAge_range() : null;
            if (ageRange != null) {
                Integer minA = host.pendingMinAge;
                ageRange.setMin_age(minA);
            }
        }
        if (host.pendingMaxAge != null) {
            SelectSetting s = host.getSelectViewModel().setting;
            AgeRange ageRange = s != null ? s.getAge_range() : null;
            if (ageRange != null) {
                Integer maxA = host.pendingMaxAge;
                ageRange.setMax_age(maxA);
            }
        }
        // The callback is told through onClear only after all writes, so it sees the updated view
        // model; a null listener just goes straight to dismissal.
        SelectFilterFragment.FilterApplyCallback callback = host.listener;
        if (callback != null) {
            callback.onClear();
        }
        host.dismiss();
    }
}
