/*
 * Click handler for a ChatFragment's call action. After the double-tap guard it shows the call
 * invite on every tap, and it calls toggleCall only while the fragment's canStartCall flag is set.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSendClickListener implements View.OnClickListener {
   public final ChatFragment host;

   @Override
   public final void onClick(View view) {
      ChatFragment fragment = this.host;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      if (fragment.canStartCall) {
         // The flag is cleared before the invite and the toggle run, so later taps only show the
         // invite until something sets canStartCall again.
         fragment.canStartCall = false;
         fragment.showCallInvite();
         fragment.toggleCall();
      } else {
         fragment.showCallInvite();
      }

   }

   public ChatSendClickListener(ChatFragment host) {
      this.host = host;
   }
}
