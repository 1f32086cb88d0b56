/*
 * Click handler for a ChatFragment. After null checks on the host and the clicked view, it applies
 * UtilKt.preventDoubleTap to the view and then asks the fragment to toggle its info section.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInfoClickListener implements View.OnClickListener {
   public final ChatFragment host;

   @Override
   public final void onClick(View view) {
      ChatFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      fragment.toggleInfoSection();
   }

   public ChatInfoClickListener(ChatFragment host) {
      this.host = host;
   }
}
