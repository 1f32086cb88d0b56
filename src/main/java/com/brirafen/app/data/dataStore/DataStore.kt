/*
 * Keeps app settings and session values in a Preferences DataStore, reached through the typed keys
 * in the companion object. Writes such as set, delete and clear run as background coroutines and
 * return at once. Reads either suspend for a single snapshot through getValue or follow every
 * change through observeValue.
 */
package com.brirafen.app.data.dataStore

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.neetho.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DataStore(val context: Context) {

    companion object {

        val AUTH_TOKEN = stringPreferencesKey("AUTH_TOKEN")
        /**
         * The string is the name actually stored, so this key uses "MINOR_AGE_CHECK", and renaming
         * a string leaves values saved under the old name unreachable.
         */
        val USER_AGE_CHECK = intPreferencesKey("MINOR_AGE_CHECK")
        val USER_PROFILE = stringPreferencesKey("USER_PROFILE")
        val APPLICATION_STAGE = stringPreferencesKey("APPLICATION_STAGE")
        val USER_ID = intPreferencesKey("USER_ID")
        /**
         * Stored under "OWN_REF_ID", not the property name.
         */
        val REF_ID = stringPreferencesKey("OWN_REF_ID")
        val OWN_AGE = intPreferencesKey("OWN_AGE")
        val OWN_GENDER = stringPreferencesKey("OWN_GENDER")
        val OWN_FAITH = stringPreferencesKey("OWN_FAITH")
        val GCM_TOKEN = stringPreferencesKey("GCM_TOKEN")
        val NUMBER_OF_LIKES_SENT = intPreferencesKey("NUMBER_OF_LIKES_SENT")
        val HAS_SENT_LIKE = booleanPreferencesKey("HAS_SENT_LIKE")
        val HAS_SENT_PASS = booleanPreferencesKey("HAS_SENT_PASS")
        val OWN_AVATAR = stringPreferencesKey("OWN_AVATAR")
        val CAN_MAKE_AUDIO_CALL = booleanPreferencesKey("CAN_MAKE_AUDIO_CALL")
        val CAN_MAKE_VIDEO_CALL = booleanPreferencesKey("CAN_MAKE_VIDEO_CALL")
        val CAN_MAKE_TRIVIA_CALL = booleanPreferencesKey("CAN_MAKE_TRIVIA_CALL")
        val SELFIE_VERIFICATION_ALLOWED = booleanPreferencesKey("SELFIE_VERIFICATION_ALLOWED")
        val SELFIE_VERIFICATION_MESSAGE = stringPreferencesKey("SELFIE_VERIFICATION_MESSAGE")
        val FIREBASE_MEMBER_EVENT_LOGGED = booleanPreferencesKey("FIREBASE_MEMBER_EVENT_LOGGED")
        val FIREBASE_CONNECTION_EVENT_LOGGED = booleanPreferencesKey("FIREBASE_CONNECTION_EVENT_LOGGED")
        val PROFILE_STATE = stringPreferencesKey("PROFILE_STATE")
        val ACHIEVEMENT_UNLOCK_EVENT_SENT = booleanPreferencesKey("ACHIEVEMENT_UNLOCK_EVENT_SENT")
        val SHOW_LIKED_LOCK = booleanPreferencesKey("SHOW_LIKED_LOCK")
        val HAS_ACCEPT_NOTE = booleanPreferencesKey("HAS_ACCEPT_NOTE")
        val HAS_VIEW_SENT_PASS = booleanPreferencesKey("HAS_VIEW_SENT_PASS")
    }

    // Existing SharedPreferences values are migrated into the DataStore on first access.
    private val Context.dataStore: androidx.datastore.core.DataStore<Preferences>
            by preferencesDataStore(
                context.resources.getString(R.string.dataStore_name),
                produceMigrations = {
                    listOf(
                        SharedPreferencesMigration(
                            context,
                            context.resources.getString(R.string.sharedPref_name)
                        )
                    )
                },
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            )

    /**
     * Emits the whole Preferences snapshot on each change, so observers pick out their own keys,
     * and it collects only while the LiveData is active.
     */
    fun observeValue(): LiveData<Preferences> =
        context.dataStore.data.asLiveData()


    /**
     * The edit is launched and not awaited, so this returns before the write lands, and a getValue
     * made right after may still read the earlier value.
     */
    fun <T> setValue(key: Preferences.Key<T>, value: T) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit {
                it[key] = value
            }
        }
    }

    /**
     * Removes every key, including AUTH_TOKEN and USER_ID, so later getValue calls fall back to
     * their defaults.
     */
    fun clearAllValues() {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit {
                it.clear()
            }
        }
    }

    /**
     * Removing a key that is absent leaves the store unchanged, and like setValue this returns
     * before the removal is applied.
     */
    fun <T> deleteValue(key: Preferences.Key<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit {
                it.remove(key)
            }
        }
    }

    /**
     * Suspends until the store is loaded, which includes the first-access migration, then reads
     * one snapshot with first(); a missing key gives the default, so getValue(USER_ID, -1) on an
     * empty store returns -1.
     */
    suspend fun <T> getValue(key: Preferences.Key<T>, valueIfNull: T): T = context.dataStore.data.first()[key] ?: valueIfNull
}
