// Stand-in for Google Play services' location API (LocationSettingsResponse): a passed settings
// check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
