/*
 * Sends the typed reply back from SendReplyActivity. When the text box is not empty, the
 * activity's reply fields are packed into an Intent under SEND_REPLY_* keys and set as result code
 * 100. cleanUp and onBackPressed then close the screen. Empty text does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.brirafen.app.ui.SendReplyActivity;

public final class SendReplyClickListener implements View.OnClickListener {
    public final SendReplyActivity activity;

    public SendReplyClickListener(SendReplyActivity sendReplyActivity) {
        this.activity = sendReplyActivity;
    }

    @Override
    public final void onClick(View view) {
        SendReplyActivity sendReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendReplyActivity, "this$0");
        // The emptiness test uses the raw text, so input made only of spaces passes and is trimmed
        // to an empty message below.
        if (sendReplyActivity.getBinding().editText.getText().toString().length() != 0) {
            Intent intent = new Intent();
            intent.putExtra("SEND_REPLY_REFID", sendReplyActivity.refId);
            String text = sendReplyActivity.getBinding().editText.getText().toString();
            // Trim characters up to and including the space (code point 32) from both ends
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = kotlin.jvm.internal.Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            intent.putExtra("SEND_REPLY_MESSAGE", text.subSequence(start, end + 1).toString());
            // String.valueOf turns a null messageType into the text "null" instead of a null
            // extra.
            intent.putExtra("SEND_REPLY_MESSAGETYPE", String.valueOf(sendReplyActivity.messageType));
            intent.putExtra("SEND_REPLY_QUESTIONID", sendReplyActivity.questionId);
            intent.putExtra("SEND_REPLY_ANSWERID", sendReplyActivity.answerId);
            intent.putExtra("SEND_REPLY_AUDIOURL", sendReplyActivity.audioUrl);
            intent.putExtra("SEND_REPLY_IMAGE", sendReplyActivity.imageUrl);
            intent.putExtra("SEND_REPLY_IMAGE_PROMPT_ID", sendReplyActivity.imagePromptId);
            // The result is set before cleanUp and closing, so the caller receives code 100 with
            // all these extras.
            sendReplyActivity.setResult(100, intent);
            sendReplyActivity.cleanUp();
            sendReplyActivity.onBackPressed();
        }
    }
}
