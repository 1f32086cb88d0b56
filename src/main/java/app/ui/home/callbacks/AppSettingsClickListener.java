/*
 * Opens the system's application details screen for this app when the bound view is clicked, so
 * the user can change the app's permissions or settings there.
 */
package app.ui.home.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    @Override public final void onClick(View it) {
        DiscoverFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        UtilKt.preventDoubleTap(it);
        Intent settingsIntent = new Intent();
        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a URI of the form package:<this app's package name>, which tells
        // the settings action which app's page to show; requireActivity throws if the fragment is
        // not attached.
        settingsIntent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        fragment.startActivity(settingsIntent);
    }

    public AppSettingsClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }
}
