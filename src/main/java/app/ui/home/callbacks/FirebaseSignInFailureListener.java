/*
 * Play services failure callback with the same behaviour as AuthFailureListener: it logs the
 * exception under "TAG" with the prefix "firebaseAuthSignIn: ". It has no fields, so a single
 * shared instance serves all tasks.
 */
package app.ui.home.callbacks;

import app.util.helpers.AppHelpers;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseSignInFailureListener implements OnFailureListener {
   public static final FirebaseSignInFailureListener instance = new FirebaseSignInFailureListener();

   @Override
   public final void onFailure(Exception exception) {
      Intrinsics.checkNotNullParameter(exception, "it");
      AppHelpers.logErrorWithBuilder(exception, new StringBuilder().append("firebaseAuthSignIn: "), "TAG");
   }
}
