// Stand-in for com.adjust.sdk:adjust-android (OnDeviceIdsRead), which the registry does not serve:
// the callback Adjust.getGoogleAdId answers.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
