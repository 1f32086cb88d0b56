/*
 * Decides what a click on the chat's call-request control does. When the fragment's showErrors
 * flag is set and both sides may start a call, it first checks the remaining call allowance and
 * shows an upgrade or come-back-later dialog when both audio and video counts are used up.
 * Otherwise it starts the call, asking for camera and microphone permission first if needed. When
 * either side may not call, it toggles the info section instead.
 */
package app.ui.home.callbacks;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.brirafen.app.data.response.home.OwnInfo;
import com.brirafen.app.ui.home.ChatFragment;
import com.brirafen.app.ui.home.OutOfCallsDismissListener;
import com.brirafen.app.ui.home.BuyPremiumListener;

import app.billing.UtilKt;
import app.ui.dialog.GenericBottomDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRequestClickListener implements View.OnClickListener{

    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {

        ChatFragment chatFragment =  fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        if (chatFragment.showErrors) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            if (chatFragment.canStartCall && chatFragment.partnerCanStartCall) {
                OwnInfo ownInfo = chatFragment.getHomeViewModel().getOwnInfo();
                // A missing OwnInfo counts as zero calls left. The dialog appears only when both
                // counts are zero or less: for example, video 0 and audio 2 skips the dialog and
                // goes on to the call.
                if ((ownInfo != null ? ownInfo.getVideo_calls_left() : 0) <= 0) {
                    OwnInfo ownInfo2 = chatFragment.getHomeViewModel().getOwnInfo();
                    if ((ownInfo2 != null ? ownInfo2.getAudio_calls_left() : 0) <= 0) {
                        // No calls left: non-subscribers are offered premium, subscribers are told to wait
                        if (!chatFragment.getHomeViewModel().getHasPremiumSubscription() && !chatFragment.getHomeViewModel().getHasSelectSubscription()) {
                            String string;
                            // isAudioCall changes only the message text, while the title, button
                            // and dialog tag stay the same for both call types.
                            if (chatFragment.getHomeViewModel().isAudioCall()) {
                                string = "Upgrade to Premium to send Audio Call Requests.";
                            } else {
                                string = "Upgrade to Premium to send Video Call Requests.";
                            }
                            // The fragment's single GenericBottomDialog is reused, so its title,
                            // message, button text and click handler are all set here before
                            // display.
                            GenericBottomDialog genericBottomDialog = chatFragment.getGenericBottomDialog();
                            genericBottomDialog.setTitle("Upgrade Now");
                            genericBottomDialog.setMessage(string);
                            genericBottomDialog.setButtonText("Buy Premium");
                            genericBottomDialog.onButtonClick = new BuyPremiumListener(chatFragment);
                            FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Out of Video Calls. Get Premium");
                            return;
                        }
                        String string2;
                        if (chatFragment.getHomeViewModel().isAudioCall()) {
                            string2 = "You are out of Audio Call Requests. Come back later.";
                        } else {
                            string2 = "You are out of Video Call Requests. Come back later.";
                        }
                        GenericBottomDialog genericBottomDialog2 = chatFragment.getGenericBottomDialog();
                        genericBottomDialog2.setTitle("Oops!");
                        genericBottomDialog2.setMessage(string2);
                        genericBottomDialog2.setButtonText("Ok, Got it ");
                        // OutOfCallsDismissListener is a shared singleton, so this button captures
                        // no fragment reference.
                        genericBottomDialog2.onButtonClick = OutOfCallsDismissListener.INSTANCE;
                        FragmentManager childFragmentManager2 = chatFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                        UtilKt.showDialogSafely(genericBottomDialog2, childFragmentManager2, "Out of Video Calls");
                        return;
                    }
                }
                // isFlagged records that both permissions were found granted on an earlier click,
                // and when it is true the call starts without checking them again.
                if (chatFragment.isFlagged) {
                    chatFragment.startCall();
                } else if (ContextCompat.checkSelfPermission(chatFragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(chatFragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    // Setting the flag before startCall lets later clicks skip the permission
                    // check.
                    chatFragment.isFlagged = true;
                    chatFragment.startCall();
                } else {
                    // The flag is cleared and both permissions are requested together, and what
                    // happens after the user answers is decided by activityLauncher's callback,
                    // not here.
                    chatFragment.isFlagged = false;
                    chatFragment.activityLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, null);
                }
            } else {
                chatFragment.toggleInfoSection();
            }
        }
    }

    public ChatRequestClickListener(ChatFragment chatFragment) {this.fragment = chatFragment;}
}
