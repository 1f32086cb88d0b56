/*
 * String storage contract shared by the Base64-encoded and encrypted preference stores.
 */
package secure.prefs;

public interface PrefsStore {
    void putString(String key, String value);

    String getString(String key);

    void remove(String key);

    void removeAll(String[] keys);
}
