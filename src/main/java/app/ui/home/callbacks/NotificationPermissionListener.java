/*
 * Records whether notification permission was granted, based on the multiple-permission result. A
 * missing key or a false value both leave notificationPermissionGranted false; only an explicit
 * true sets it.
 */
package app.ui.home.callbacks;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NotificationPermissionListener implements ActivityResultCallback<Map<String, Boolean>> {
    public final DiscoverFragment fragment;

    public NotificationPermissionListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        this.fragment.notificationPermissionGranted = Intrinsics.areEqual(map.get("android.permission.POST_NOTIFICATIONS"), Boolean.TRUE);
    }
}
