package com.brirafen.app.ui.home

import android.os.Bundle
import com.neetho.app.R

/**
 * "Buy Premium" in the out-of-calls dialog: opens the subscriptions on their premium page.
 */
class BuyPremiumListener(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigate(R.id.buy_subscription, Bundle().apply { putInt("position", 1) })
    }
}

/**
 * "Ok, Got it" in the out-of-calls dialog: nothing beyond the dialog closing itself.
 */
object OutOfCallsDismissListener : () -> Unit {
    override fun invoke() {}
}
