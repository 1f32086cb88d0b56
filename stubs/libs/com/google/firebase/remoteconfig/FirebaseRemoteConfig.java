// Stand-in for com.google.firebase:firebase-config, which the registry does not serve: a config
// service whose fetch always succeeds. getString gives the value set with setTestValue, else ""
// (no value): the backend stand-in sets the page addresses it serves (faq, termsofuse,
// privacy_policy) when it starts, as the project's console would hold them; a test may set others.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The value getString(key) gives from now on; null removes it. */
    public static void setTestValue(String key, String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }
}
