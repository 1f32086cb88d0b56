/*
 * PrefsStore over a private SharedPreferences file named by the constructor argument. Keys and
 * values are both stored as URL-safe Base64 whose first two characters are moved to the end and
 * whose remainder is reversed. Every lookup or removal transforms the key the same way, and
 * getString undoes the value transform. Writes use apply while removals use commit.
 */
package secure.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class EncodedPrefs implements PrefsStore {
    public final SharedPreferences prefs;

    public EncodedPrefs(Context context, String username) {
        this.prefs = context.getSharedPreferences(username, Context.MODE_PRIVATE);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void removeAll(String[] keys) {
        SharedPreferences.Editor editor = getEditor();
        for (String key : keys) {
            editor.remove(encodeKey(key));
        }
        editor.commit();
    }

    @Override
    public String getString(String key) {
        SharedPreferences prefs = this.prefs;
        final String encodedKey = encodeKey(key);
        final String prefString = prefs.getString(encodedKey, null);
        String result = null;

        if (prefString != null) {
            // Rotation keeps the length unchanged, so the same under-three-character threshold
            // used in encodeKey identifies values that were left unrotated.
            if (prefString.length() < 3) {
                result = new String(Base64.decode(prefString, Base64.URL_SAFE));
            } else {
                // Inverse of encodeKey: the last two characters were originally the first two, and
                // the rest is reversed back, so a stored fedcab gives ab plus cdef, which is
                // abcdef, before Base64 decoding.
                final String lastChars = prefString.substring(prefString.length() - 2);
                final String reversed = new StringBuilder(
                    prefString.substring(0, prefString.length() - 2)
                )
                    .reverse()
                    .toString();
                final String newEncodedKey = lastChars + reversed;

                // getBytes and new String both use the platform default charset, so the round trip
                // relies on that charset being the same at write and read.
                result = new String(Base64.decode(newEncodedKey, Base64.URL_SAFE));
            }
        }

        return result;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(encodeKey(key));
        editor.commit();
    }

    /**
     * For an encoded string abcdef, chars is ab and the reversed remainder is fedc, giving fedcab.
     * Keys are never decoded, only recomputed, so any change here makes existing entries
     * unreachable.
     */
    public final String encodeKey(String content) {
        final String encodedString = Base64.encodeToString(
            content.getBytes(),
            Base64.URL_SAFE
        );

        if (encodedString.length() < 3) {
            return encodedString;
        }

        final String chars = encodedString.substring(0, 2);
        final String reversed = new StringBuilder(encodedString.substring(2)).reverse().toString();

        return reversed + chars;
    }

    public final SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();

        String encodedValue = encodeKey(value);
        editor.putString(encodeKey(key), encodedValue);
        // apply writes asynchronously, whereas remove and removeAll use commit and block until the
        // write finishes.
        editor.apply();
    }
}
