/*
 * PrefsStore backed by a SharedPreferences wrapper whose keys are all set up in the constructor.
 * The constructor checks a fixed key spec and makes sure a matching AES master key exists in the
 * Android keystore. It then builds a key keyset and a value keyset, both referring to that master
 * key by URI, and wraps the named preferences file with the objects they produce. After
 * construction, each method passes keys and values unchanged to the wrapper.
 */
package secure.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import d.g.c.a.h_2;
import d.g.c.a.r;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public class EncryptedPrefs implements PrefsStore {
    public final SharedPreferences prefs;

    @SuppressLint("ApplySharedPref")
    public EncryptedPrefs(Context context, String fileName)
        throws GeneralSecurityException, IOException {
        // Every check below must pass before the keystore is touched: a 256-bit size, block modes
        // exactly GCM, paddings exactly NoPadding and, when user authentication is required, a
        // validity of at least one second. Arrays.equals compares whole arrays, so a spec that
        // lists GCM alongside another mode is rejected too.
        KeyGenParameterSpec keyGenParameterSpec = c.b0.a.b_2.a;
        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException(
                "invalid key size, want 256 bits got " +
                keyGenParameterSpec.getKeySize() +
                " bits"
            );
        } else if (
            !Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[] { "GCM" })
        ) {
            throw new IllegalArgumentException(
                "invalid block mode, want GCM got " +
                Arrays.toString(keyGenParameterSpec.getBlockModes())
            );
        } else if (
            keyGenParameterSpec.getPurposes() != 3
        ) { // KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            throw new IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " +
                keyGenParameterSpec.getPurposes()
            );
        } else if (
            !Arrays.equals(
                keyGenParameterSpec.getEncryptionPaddings(),
                new String[] { "NoPadding" }
            )
        ) {
            throw new IllegalArgumentException(
                "invalid padding mode, want NoPadding got " +
                Arrays.toString(keyGenParameterSpec.getEncryptionPaddings())
            );
        } else if (
            keyGenParameterSpec.isUserAuthenticationRequired() &&
            keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1
        ) {
            throw new IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            );
        } else {
            final String masterKeyAlias = keyGenParameterSpec.getKeystoreAlias();
            // The keystore must be loaded before containsAlias can be asked. A key already under
            // the alias is reused, and a new AES key is generated from the same spec only when the
            // alias is missing.
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(masterKeyAlias)) {
                final KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    "AES",
                    "AndroidKeyStore"
                );
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            }

            // fileName is passed to both keyset builders below and is also the SharedPreferences
            // file the wrapper stores data in.
            final String keysetPrefFileName = fileName;
            final String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
            // The key keyset uses the AES256_SIV scheme and the value keyset uses AES256_GCM, and
            // each builder takes the scheme's j field.
            final c.b0.a.a.b_2 keyEncryptionScheme = c.b0.a.a.b_2.AES256_SIV;
            final c.b0.a.a.c_2 valueEncryptionScheme = c.b0.a.a.c_2.AES256_GCM;

            // Reading this static field makes its class run its static setup first.
            final int staticConfigValue = d.g.c.a.u.b_2.a;
            r.f(new d.g.c.a.u.a(), true);
            r.g(new d.g.c.a.u.c_2());
            d.g.c.a.t.a.a();

            final d.g.c.a.v.a.a.b_2 keyKeysetBuilder = new d.g.c.a.v.a.a.b_2();
            keyKeysetBuilder.e = keyEncryptionScheme.j;
            keyKeysetBuilder.d(
                context,
                "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                keysetPrefFileName
            );
            final String keyMasterKeyUri = "android-keystore://" + keystoreAlias;
            if (!keyMasterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyKeysetBuilder.c = keyMasterKeyUri;
            final d.g.c.a.v.a.a keyKeysetManager = keyKeysetBuilder.a();
            h_2 keyKeysetHandle;
            synchronized (keyKeysetManager) {
                keyKeysetHandle = keyKeysetManager.c.b();
            }

            final d.g.c.a.v.a.a.b_2 valueKeysetBuilder = new d.g.c.a.v.a.a.b_2();
            valueKeysetBuilder.e = valueEncryptionScheme.j;
            valueKeysetBuilder.d(
                context,
                "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                keysetPrefFileName
            );
            final String valueMasterKeyUri = "android-keystore://" + keystoreAlias;
            if (!valueMasterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetBuilder.c = valueMasterKeyUri;
            final d.g.c.a.v.a.a valueKeysetManager = valueKeysetBuilder.a();
            h_2 valueKeysetHandle;
            synchronized (valueKeysetManager) {
                valueKeysetHandle = valueKeysetManager.c.b();
            }

            // The key keyset yields the object kept as deterministicAead and the value keyset the
            // one kept as aead. The wrapper constructor takes aead before deterministicAead, after
            // the file name, the alias and the preferences file.
            final d.g.c.a.c_2 deterministicAead = keyKeysetHandle.b(d.g.c.a.c_2.class);
            final d.g.c.a.a aead = valueKeysetHandle.b(d.g.c.a.a.class);
            prefs =
                new c.b0.a.a(
                    keysetPrefFileName,
                    keystoreAlias,
                    context.getSharedPreferences(keysetPrefFileName, Context.MODE_PRIVATE),
                    aead,
                    deterministicAead
                );
        }
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void removeAll(String[] keys) {
        SharedPreferences.Editor editor = getEditor();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    @Override
    public String getString(String key) {
        SharedPreferences prefs = this.prefs;
        // Returns null when the key is absent.
        final String value = prefs.getString(key, null);

        return value;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.commit();
    }

    public final SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void putString(String key, String value) {
        // apply returns before the disk write completes, while remove and removeAll commit and
        // wait for it.
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.apply();
    }
}
