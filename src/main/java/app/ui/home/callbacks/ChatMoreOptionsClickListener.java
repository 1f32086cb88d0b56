/*
 * Shows the chat's action sheet with Unmatch, Block and Report entries when the options control is
 * clicked, but only while the fragment's showErrors flag is set. The fragment owns one
 * ActionSheetDialog, and each click rewrites all three labels and callbacks on that instance
 * before showing it, so the sheet matches the current fragment.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brirafen.app.ui.home.ChatFragment;

import app.billing.UtilKt;
import app.ui.dialog.ActionSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMoreOptionsClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {

        ChatFragment chatFragment = fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // While showErrors is false the click is ignored entirely, and even the double-tap guard
        // is skipped.
        if (chatFragment.showErrors) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            ActionSheetDialog chatBottomSheetDialog = chatFragment.chatBottomSheetDialog;
            // The sheet is a late-initialised field of the fragment, and reaching this point
            // before it is set throws UninitializedPropertyAccessException naming the property.
            if (chatBottomSheetDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatBottomSheetDialog");
                throw null;
            }
            String string = "Unmatch";
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            chatBottomSheetDialog.firstText = string;
            chatBottomSheetDialog.firstCallback = new UnmatchDialogAction(chatFragment);
            Intrinsics.checkNotNullParameter("Block", "<set-?>");
            chatBottomSheetDialog.secondText = "Block";
            chatBottomSheetDialog.secondCallback = new BlockProfileAction2(chatFragment);
            Intrinsics.checkNotNullParameter("Report", "<set-?>");
            chatBottomSheetDialog.thirdText = "Report";
            chatBottomSheetDialog.thirdCallback = new ReportAccountNavAction(chatFragment);
            FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The tag "ChatActionSheetDialog" identifies the sheet inside the child fragment
            // manager.
            UtilKt.showDialogSafely(chatBottomSheetDialog, childFragmentManager, "ChatActionSheetDialog");

        }
    }

    public ChatMoreOptionsClickListener(ChatFragment chatFragment) {this.fragment = chatFragment;}
}
