package com.brirafen.app.di

import app.di.component.BaseApplication
import com.brirafen.app.data.dataStore.DataStore
import javax.inject.Inject

/**
 * The application. BaseApplication, its Hilt base, builds the DI graph and injects dataStore
 * before onCreate runs.
 */
class AppApplication : BaseApplication() {
    @Inject
    lateinit var dataStore: DataStore
}
