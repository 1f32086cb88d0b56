package com.brirafen.app.ui.splashScreen

import app.splash.handlers.SplashScreenFragmentBase

/**
 * The main graph's start destination: an empty screen shown while SplashActivity reads the stored
 * session and routes to the first real screen.
 */
class SplashScreenFragment : SplashScreenFragmentBase()
