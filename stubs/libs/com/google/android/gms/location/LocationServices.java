// Stand-in for Google Play services' location API (com.google.android.gms:play-services-location),
// whose client needs the Google Play services app, which no machine here runs: the settings client.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
