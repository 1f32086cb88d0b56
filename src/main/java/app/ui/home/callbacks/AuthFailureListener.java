/*
 * Failure callback for a Play services Task that logs the exception with the message prefix
 * "firebaseAuthSignIn: " under the tag "TAG". It holds no state, so the one static instance can be
 * reused.
 */
package app.ui.home.callbacks;

import app.util.helpers.AppHelpers;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class AuthFailureListener implements OnFailureListener {
   public static final AuthFailureListener instance = new AuthFailureListener();

   @Override
   public final void onFailure(Exception exception) {
      Intrinsics.checkNotNullParameter(exception, "it");
      AppHelpers.logErrorWithBuilder(exception, new StringBuilder().append("firebaseAuthSignIn: "), "TAG");
   }
}
