/*
 * Describes navigation along the buy_subscription action and carries one int argument, position,
 * in the Bundle that the navigation component reads.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.util.helpers.AppHelpers
import com.neetho.app.R

data class BuySubscriptionDirections(val position: Int) : NavDirections {
  public override val actionId: Int = R.id.buy_subscription

  /**
   * A fresh Bundle is built on every read.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("position", this.position)
      return result
    }

  override fun toString(): String =
      AppHelpers.appendIntChar(AppHelpers.newBuilder("BuySubscription(position="), this.position, ')')
}
