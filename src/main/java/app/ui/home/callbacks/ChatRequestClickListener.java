package app.ui.home.callbacks;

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

/**
 * Call-request button in chat: checks remaining calls, subscription, and camera and microphone
 * permission before starting a call.
 */
public final class ChatRequestClickListener implements View.OnClickListener{

    public final ChatFragment fragment;

    @Override
    public final void onClick(View view) {

        ChatFragment this$0 =  fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Taps do nothing while showErrors is false.
        if (this$0.showErrors) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            // Both sides must be able to call; otherwise the tap only toggles the info section.
            if (this$0.canStartCall && this$0.partnerCanStartCall) {
                OwnInfo ownInfo = this$0.getHomeViewModel().getOwnInfo();
                // Missing own info counts as zero calls left. The tap is blocked only when video
                // and audio are both zero or below; if either remains, it goes on to the call.
                if ((ownInfo != null ? ownInfo.getVideo_calls_left() : 0) <= 0) {
                    OwnInfo ownInfo2 = this$0.getHomeViewModel().getOwnInfo();
                    if ((ownInfo2 != null ? ownInfo2.getAudio_calls_left() : 0) <= 0) {
                        // No calls left: non-subscribers are offered premium, subscribers are told to wait
                        if (!this$0.getHomeViewModel().getHasPremiumSubscription() && !this$0.getHomeViewModel().getHasSelectSubscription()) {
                            String string;
                            // isSaving picks the audio wording over the video wording, here and in
                            // the subscriber dialog.
                            if (this$0.getHomeViewModel().isAudioCall()) {
                                string = "Upgrade to Premium to send Audio Call Requests.";
                            } else {
                                string = "Upgrade to Premium to send Video Call Requests.";
                            }
                            GenericBottomDialog genericBottomDialog = this$0.getGenericBottomDialog();
                            genericBottomDialog.setTitle("Upgrade Now");
                            genericBottomDialog.setMessage(string);
                            genericBottomDialog.setButtonText("Buy Premium");
                            genericBottomDialog.onButtonClick = new BuyPremiumListener(this$0);
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            UtilKt.showDialogSafely(genericBottomDialog, childFragmentManager, "Out of Video Calls. Get Premium");
                            // Returning keeps the subscriber dialog and the call from following.
                            return;
                        }
                        String string2;
                        if (this$0.getHomeViewModel().isAudioCall()) {
                            string2 = "You are out of Audio Call Requests. Come back later.";
                        } else {
                            string2 = "You are out of Video Call Requests. Come back later.";
                        }
                        // Subscribers who are out of calls get a dismiss-only dialog, with no
                        // purchase offer.
                        GenericBottomDialog genericBottomDialog2 = this$0.getGenericBottomDialog();
                        genericBottomDialog2.setTitle("Oops!");
                        genericBottomDialog2.setMessage(string2);
                        genericBottomDialog2.setButtonText("Ok, Got it ");
                        genericBottomDialog2.onButtonClick = OutOfCallsDismissListener.INSTANCE;
                        FragmentManager childFragmentManager2 = this$0.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                        UtilKt.showDialogSafely(genericBottomDialog2, childFragmentManager2, "Out of Video Calls");
                        return;
                    }
                }
                // Once both permissions were seen granted, isFlagged skips checking them again.
                if (this$0.isFlagged) {
                    this$0.startCall();
                } else if (ContextCompat.checkSelfPermission(this$0.requireContext(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this$0.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                    // 0 is PERMISSION_GRANTED; both are granted, so later taps skip the check.
                    this$0.isFlagged = true;
                    this$0.startCall();
                } else {
                    this$0.isFlagged = false;
                    // Asks for both permissions together; this tap does not start a call.
                    this$0.activityLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, null);
                }
            } else {
                this$0.toggleInfoSection();
            }
        }
    }

    public ChatRequestClickListener(ChatFragment chatFragment) {this.fragment = chatFragment;}
}
