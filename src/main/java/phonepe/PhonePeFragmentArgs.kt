package phonepe

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of PhonePeFragment: the plan id, its amount (logged) and the amount shown, the
 * payment method ("phonepe" offers UPI only) and the screen it came from.
 */
data class PhonePeFragmentArgs(
    val id: Int,
    val amount: Int,
    val displayAmount: String,
    val paymentMethod: String,
    val source: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhonePeFragmentArgs {
            bundle.classLoader = PhonePeFragmentArgs::class.java.classLoader
            for (key in listOf("id", "amount", "displayAmount", "paymentMethod", "source")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return PhonePeFragmentArgs(
                bundle.getInt("id"),
                bundle.getInt("amount"),
                bundle.getString("displayAmount") ?: throw IllegalArgumentException("Argument \"displayAmount\" is marked as non-null but was passed a null value."),
                bundle.getString("paymentMethod") ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value."),
                bundle.getInt("source")
            )
        }
    }
}
