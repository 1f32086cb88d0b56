/*
 * Navigates along upgrade_subscription with one flag that defaults to false, so a plain
 * UpgradeSubscription() sends isFromSelectButtonClick=false.
 */
package app.navigation.directions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.neetho.app.R

data class UpgradeSubscription(
    val isFromSelectButtonClick: Boolean = false
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isFromSelectButtonClick", this.isFromSelectButtonClick)
        return bundle
    }

    override val actionId: Int = R.id.upgrade_subscription
}
