/*
 * Builds the ban notice as a SpannableString with two clickable ranges, one over each link phrase,
 * and lets the text view deliver taps to them. Each tap forces a fresh Remote Config fetch and
 * passes the completed task to RemoteConfigLinkListener, with a flag saying which link was tapped
 * and this fragment as the host.
 */
package com.brirafen.app.ui.profileState

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.quabelio.ProfileBannedFragmentBase
import app.quabelio.RemoteConfigLinkListener
import app.ui.binding.BannedMessageBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.neetho.app.R

/**
 * Profile state banned_state: the ban notice, with the terms of use and the privacy policy
 * opening in the web view.
 */
class ProfileBanned : ProfileBannedFragmentBase(R.layout.profile_banned_fragment) {

    private var binding: BannedMessageBinding? = null

    val navController: NavController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BannedMessageBinding.bind(view)

        val terms = "Terms of Use"
        val privacy = "Privacy Policy"
        val text = "Your profile has been banned for not following our community guidelines. " +
                "Read our $terms and $privacy."
        val message = SpannableString(text)
        // Each range runs from the phrase's first index to that index plus its length; for "Terms
        // of Use" that is start to start + 12, with exclusive ends so the span does not spread to
        // text typed next to it.
        message.setSpan(LinkSpan(true), text.indexOf(terms), text.indexOf(terms) + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(LinkSpan(false), text.indexOf(privacy), text.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.bannedMessage.text = message
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        binding!!.bannedMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The page address comes from Remote Config, or from the bundled strings when that fails
    private inner class LinkSpan(private val isTerms: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            )
            // isTerms tells the listener which of the two pages the tap was for.
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigLinkListener(isTerms, remoteConfig, this@ProfileBanned))
        }
    }
}
