/*
 * Builds the consent sentence as a SpannableString with two ClickableSpans, each located by
 * searching the constant text, and routes taps on either through openTermsOrPrivacy with a flag
 * choosing the page. Every tap forces a fresh Remote Config fetch and hands the completed task,
 * the flag and this fragment to RemoteConfigTermsListener.
 */
package com.brirafen.app.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.ui.binding.LoginBinding
import app.ui.login.callbacks.LoginButtonClickListener
import app.ui.login.callbacks.LoginFragmentBase
import app.ui.login.callbacks.RemoteConfigTermsListener
import app.util.helpers.AppHelpers

import com.brirafen.app.viewmodels.LoginViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.neetho.app.R

/**
 * Welcome screen, the login graph's start: the login button posts the login session and goes on to
 * the phone number screen (LoginButtonClickListener); the terms and privacy links open their pages
 * in the web view, with the URLs from Remote Config (RemoteConfigTermsListener).
 */
class LoginFragment : LoginFragmentBase(R.layout.login_fragment) {
    lateinit var binding: LoginBinding
    lateinit var navController: NavController
    val loginViewModel by viewModels<LoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoginBinding.bind(view)
        navController = NavHostFragment.findNavController(this)

        binding.loginButton.setOnClickListener(LoginButtonClickListener(this))

        val text = SpannableString(TERMS_AND_PRIVACY)
        // Bounds come from indexOf on the same constant: TERMS spans 31 to 43 and PRIVACY spans 48
        // to 62. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        text.setSpan(LinkSpan(true), TERMS_AND_PRIVACY.indexOf(TERMS), TERMS_AND_PRIVACY.indexOf(TERMS) + TERMS.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(LinkSpan(false), TERMS_AND_PRIVACY.indexOf(PRIVACY), TERMS_AND_PRIVACY.indexOf(PRIVACY) + PRIVACY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsAndPrivacy.text = text
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan.onClick.
        binding.termsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Fetches Remote Config, then opens the terms page (showTerms) or the privacy page. */
    fun openTermsOrPrivacy(showTerms: Boolean) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 disables fetch throttling, so each tap fetches again.
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
        AppHelpers.runTask(remoteConfig, settings)
            .addOnCompleteListener(RemoteConfigTermsListener(showTerms, remoteConfig, this))
    }

    /**
     * Inner, so onClick can call the fragment's openTermsOrPrivacy.
     */
    private inner class LinkSpan(private val showTerms: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            openTermsOrPrivacy(showTerms)
        }
    }

    companion object {
        private const val TERMS = "Terms of Use"
        private const val PRIVACY = "Privacy Policy"
        /**
         * Both TERMS and PRIVACY must stay substrings of this sentence; otherwise indexOf returns
         * -1 and setSpan throws.
         */
        private const val TERMS_AND_PRIVACY = "By continuing you agree to our $TERMS and $PRIVACY"
    }
}
