package app.di.component

import com.brirafen.app.data.dataStore.DataStore

// Loads the stored auth token into AuthTokenHolder
class AuthTokenFetcher(private val store: DataStore) {
    /**
     * Missing token falls back to empty, which the interceptor treats as no token.
     */
    suspend fun fetch() {
        AuthTokenHolder.token = store.getValue(DataStore.AUTH_TOKEN, "") as String
    }
}
