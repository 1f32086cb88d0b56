/*
 * Runnable that sends an invitation from DiscoverFragment, using captured strings and a
 * MessageType. If the user has notes left or a subscription, it spends one note from the cached
 * OwnInfo and drops the first cached discover profile. It then builds a request body whose keys
 * depend on the message type, records the body in statusArray and the ref in likedRefIds, and
 * passes the body to noteDialogSendSuspend. After that it reloads profiles and runs
 * DiscoverNoteDialogCoroutine. Otherwise it sends nothing and navigates to a purchase screen.
 */
package app.ui.home.callbacks;

import com.brirafen.app.data.enums.MessageType;
import com.brirafen.app.data.model.Profile;
import com.brirafen.app.data.response.home.DiscoverResponse;
import com.brirafen.app.data.response.home.OwnInfo;
import com.neetho.app.R;
import app.navigation.directions.BuySubscriptionDirections;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class InviteSendTask implements Runnable {

    public final DiscoverFragment host;
    public final String ref;
    public final String replyMessage;
    public final MessageType messageType;
    public final String answerId;
    public final String questionId;
    public final String audioUrl;
    public final String imageUrl;
    public final String promptId;

    /**
     * Every string argument must be non-null by the time run executes, even the ones the chosen
     * type ignores. An empty imageUrl or promptId is allowed and simply leaves its key out of the
     * body.
     */
    public InviteSendTask(
        DiscoverFragment discoverfragment,
        String ref,
        String replyMessage,
        MessageType messageType,
        String answerId,
        String questionId,
        String audioUrl,
        String imageUrl,
        String promptId
    ) {
        host = discoverfragment;
        this.ref = ref;
        this.replyMessage = replyMessage;
        this.messageType = messageType;
        this.answerId = answerId;
        this.questionId = questionId;
        this.audioUrl = audioUrl;
        this.imageUrl = imageUrl;
        this.promptId = promptId;
    }

    @Override
    public final void run() {
        DiscoverFragment discoverfragment = host;
        String ref = this.ref;
        String replyMessage = this.replyMessage;
        MessageType messageType = this.messageType;
        String answerId = this.answerId;
        String questionId = this.questionId;
        String audioUrl = this.audioUrl;
        String imageUrl = this.imageUrl;
        String promptId = this.promptId;
        // These checks throw NullPointerException before any state changes, so a null field aborts
        // the send with the note count and the cached profile list untouched.
        Intrinsics.checkNotNullParameter(discoverfragment, "this$0");
        Intrinsics.checkNotNullParameter(messageType, "$messageType");
        Intrinsics.checkNotNull(ref);
        Intrinsics.checkNotNull(replyMessage);
        Intrinsics.checkNotNull(answerId);
        Intrinsics.checkNotNull(questionId);
        Intrinsics.checkNotNull(audioUrl);
        Intrinsics.checkNotNull(imageUrl);
        Intrinsics.checkNotNull(promptId);
        OwnInfo ownInfo = discoverfragment.getHomeViewModel().getOwnInfo();

        // A missing OwnInfo counts as zero notes, so without cached info only subscribers send.
        // For example, notes_left 1 sends and leaves 0, while notes_left 0 with no subscription
        // goes to the purchase branch.
        if ((ownInfo != null ? ownInfo.getNotes_left() : 0) > 0
            || discoverfragment.getHomeViewModel().getHasSubscription()) {
            OwnInfo currentInfo = discoverfragment.getHomeViewModel().getOwnInfo();
            if (currentInfo != null) {
                // The note is taken even when the send was allowed only by the subscription, so 0
                // notes left becomes -1.
                currentInfo.setNotes_left(currentInfo.getNotes_left() - 1);
            }

            boolean notEmpty;
            DiscoverResponse response = discoverfragment.getHomeViewModel().getDiscoverResponse();
            Collection<?> users = response != null ? response.getUsers() : null;
            // A null list and an empty list both count as empty, so remove(0) below is reached
            // only when index 0 exists.
            if (!(users == null || users.isEmpty())) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            if (notEmpty) {
                response = discoverfragment.getHomeViewModel().getDiscoverResponse();
                if (response != null) {
                    List<Profile> profiles = response.getUsers();
                    if (profiles != null) {
                        // Drops whichever profile is at the head of the cached list; that
                        // profile's ref is not compared with ref.
                        profiles.remove(0);
                    }
                }
            }

            // Every body carries ref, reply_message and invitation_type (the enum's toString), and
            // then status "invite_sent" last. Type-specific keys are added in between.
            HashMap<String, Object> body = new HashMap<>();
            body.put("ref", ref);
            body.put("reply_message", replyMessage);
            body.put("invitation_type", messageType.toString());
            // Types are compared by their toString values. Only icebreaker adds answer_id, and
            // only audio_prompt adds question_id and audio_url.
            if (messageType.toString().equals(MessageType.icebreaker.toString())) {
                body.put("answer_id", answerId);
            }

            if (messageType.toString().equals(MessageType.audio_prompt.toString())) {
                body.put("question_id", questionId);
                body.put("audio_url", audioUrl);
            }

            // An image message with an empty imageUrl gets no image_url key, and its prompt_id is
            // skipped as well.
            if (messageType.toString().equals(MessageType.image_message.toString()) &&
                imageUrl.length() != 0
            ) {
                body.put("image_url", imageUrl);
                // prompt_id is kept as the original string and only when it parses to a positive
                // int. For example, "3" is added and "0" is not. A non-numeric value throws
                // NumberFormatException here, after a note was spent and a profile removed.
                if (promptId.length() != 0 && Integer.parseInt(promptId) > 0) {
                    body.put("prompt_id", promptId);
                }
            }

            body.put("status", "invite_sent");
            // statusArray holds the same map instance that is handed to noteDialogSendSuspend, not
            // a copy.
            discoverfragment.statusArray.add(body);
            discoverfragment.likedRefIds.add(ref);
            NoteDialogSendSuspendKt.noteDialogSendSuspend(discoverfragment, body);
            discoverfragment.loadProfiles(true);
            new DiscoverNoteDialogCoroutine(discoverfragment).run();
        } else {
            OwnInfo popupInfo = discoverfragment.getHomeViewModel().getOwnInfo();
            // The user goes to BuySubscriptionDirections(1) only when OwnInfo exists, its
            // extra-invites popup flag is off and there is no premium subscription. Every other
            // case, including a null OwnInfo, opens R.id.start_buy_extra_notes.
            androidx.navigation.NavDirections directions = popupInfo != null && !popupInfo.getShow_buy_extra_invites_popup()
                    && !discoverfragment.getHomeViewModel().getHasPremiumSubscription()
                    ? new BuySubscriptionDirections(1)
                    : new androidx.navigation.ActionOnlyNavDirections(R.id.start_buy_extra_notes);

            discoverfragment.getNavController().navigate(directions);
        }
    }
}
