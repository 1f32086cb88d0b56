/*
 * Holds the navigation arguments for editing one ice breaker entry and rebuilds them from a
 * Bundle. fromBundle reads five keys in a fixed order and throws IllegalArgumentException at the
 * first key that is missing. It also throws when any of the three string keys maps to null, so a
 * Bundle must carry all five keys to produce an instance.
 */
package app.ui.home.menu.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditIceBreakerArgs(
    val entryId: Int,
    val question: String,
    val answer: String,
    val hint: String,
    val position: Int
) : NavArgs {
  /**
   * The entryId property is printed under the label id, matching the Bundle key it is read from.
   */
  override fun toString(): String =
      "EditIceBreakerFragmentArgs(id=${entryId}" +
          ", question=${question}" +
          ", answer=${answer}" +
          ", hint=${hint}" +
          ", position=${position}" +
          ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditIceBreakerArgs {
      // The class loader is set before any read so the Bundle unpacks its values with this app's
      // classes.
      bundle.setClassLoader(EditIceBreakerArgs::class.java.classLoader)
      val __id : Int
      // The value is stored under "id", not "entryId", so a Bundle keyed by the property name
      // fails here.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __question : String?
      if (bundle.containsKey("question")) {
        __question = bundle.getString("question")
        // A key that is present but mapped to null passes containsKey, so the value itself is
        // checked again.
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __answer : String?
      if (bundle.containsKey("answer")) {
        __answer = bundle.getString("answer")
        if (__answer == null) {
          throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }
      val __hint : String?
      if (bundle.containsKey("hint")) {
        __hint = bundle.getString("hint")
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      // Int keys get only the presence check, since getInt cannot hand back null.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return EditIceBreakerArgs(__id, __question, __answer, __hint, __position)
    }
  }
}
