package com.brirafen.app.di

import app.di.component.BaseApplication
import com.brirafen.app.data.dataStore.DataStore
import com.facebook.FacebookSdk
import javax.inject.Inject

/**
 * The application. BaseApplication, its Hilt base, builds the DI graph and injects dataStore
 * before onCreate runs.
 */
class AppApplication : BaseApplication() {
    @Inject
    lateinit var dataStore: DataStore

    /**
     * The graph builds the event logger, whose Facebook logger needs the SDK ready. Facebook's own
     * init provider does that before onCreate on a device, but not under every host.
     */
    override fun onCreate() {
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
