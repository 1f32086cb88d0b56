/*
 * Carries the single required FieldSelectorFragmentArgument through a navigation Bundle under the
 * key "fieldSelectorArgument". toBundle writes it as Parcelable or Serializable, chosen from the
 * argument's declared class. fromBundle reads it back from that same key, so both sides must keep
 * the key identical.
 */
package app.onboarding.stages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import app.util.helpers.AppHelpers
import java.io.Serializable

data class FieldSelectorFragmentArgs(
    val fieldSelectorArgument: FieldSelectorFragmentArgument,
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable wins when the type is both.
        if (Parcelable::class.java.isAssignableFrom(FieldSelectorFragmentArgument::class.java)) {
            result.putParcelable("fieldSelectorArgument", this.fieldSelectorArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FieldSelectorFragmentArgument::class.java)) {
            result.putSerializable("fieldSelectorArgument", this.fieldSelectorArgument as Serializable)
        } else {
            throw UnsupportedOperationException(FieldSelectorFragmentArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FieldSelectorFragmentArgs {
            val tmpFieldSelectorArgument : FieldSelectorFragmentArgument?
            if (AppHelpers.bundleHasKey(bundle, "bundle", FieldSelectorFragmentArgs::class.java,"fieldSelectorArgument")) {
                if (Parcelable::class.java.isAssignableFrom(FieldSelectorFragmentArgument::class.java) || Serializable::class.java.isAssignableFrom(FieldSelectorFragmentArgument::class.java)) {
                    tmpFieldSelectorArgument = bundle.get("fieldSelectorArgument") as FieldSelectorFragmentArgument?
                    if (tmpFieldSelectorArgument == null) {
                        // A key that is present but holds a null value is rejected, since the
                        // property is non-null.
                        throw IllegalArgumentException("Argument \"fieldSelectorArgument\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FieldSelectorFragmentArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldSelectorArgument\" is missing and does not have an android:defaultValue")
            }
            return FieldSelectorFragmentArgs(tmpFieldSelectorArgument)
        }
    }
    
}
