package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.masoudss.lib.WaveformSeekBar;

/**
 * Invite message binding with text, image and audio variants. Each variant has its own layout
 * field, so the caller can toggle them independently.
 */
public final class ItemRecievedInviteMessageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout imagePromptLayout;
    public final TextView imagePromptText;
    public final TextView inviteAnswer;
    public final TextView inviteAudioQuestion;
    public final ShapeableImageView inviteImage;
    /**
     * Play and pause are two separate ImageViews rather than one toggle, and the visibility of
     * each is set independently.
     */
    public final ImageView invitePauseRecording;
    public final ImageView invitePlayRecording;
    public final TextView invitePromptAnswer;
    /**
     * This is the WaveformSeekBar library view, not the platform SeekBar, so its listener and
     * progress API differ.
     */
    public final WaveformSeekBar inviteWaveformSeekBar;
    public final LinearLayout layoutInvite;
    public final ConstraintLayout layoutInviteAnswer;
    public final LinearLayout layoutInviteAudio;
    public final LinearLayout layoutInviteImage;
    public final ConstraintLayout layoutOldInvite;
    public final TextView tvInviteAnswer;
    public final TextView tvInviteQuestion;

    /**
     * Takes twenty-six positional arguments, several of which share types such as TextView,
     * ImageView and LinearLayout. A swapped pair compiles and binds the wrong view.
     */
    public ItemRecievedInviteMessageBinding(RelativeLayout rootView, RelativeLayout imagePromptLayout, TextView imagePromptText,
            ImageView imageView, TextView inviteAnswer, TextView inviteAudioQuestion, ShapeableImageView inviteImage,
            LinearLayout inviteMessageTopParent, ImageView invitePauseRecording, ImageView invitePlayRecording,
            TextView invitePromptAnswer, WaveformSeekBar inviteWaveformSeekBar, ConstraintLayout invitelayoutAudio,
            FrameLayout invitelayoutPlayAudio, RelativeLayout layout, LinearLayout layoutInvite,
            ConstraintLayout layoutInviteAnswer, LinearLayout layoutInviteAudio, LinearLayout layoutInviteImage,
            LinearLayout layoutOldAudio, ConstraintLayout layoutOldInvite, ImageButton playPause,
            Chronometer playTimer, AppCompatSeekBar playerProgress, TextView tvInviteAnswer,
            TextView tvInviteQuestion) {
        this.rootView = rootView;
        this.imagePromptLayout = imagePromptLayout;
        this.imagePromptText = imagePromptText;
        this.inviteAnswer = inviteAnswer;
        this.inviteAudioQuestion = inviteAudioQuestion;
        this.inviteImage = inviteImage;
        this.invitePauseRecording = invitePauseRecording;
        this.invitePlayRecording = invitePlayRecording;
        this.invitePromptAnswer = invitePromptAnswer;
        this.inviteWaveformSeekBar = inviteWaveformSeekBar;
        this.layoutInvite = layoutInvite;
        this.layoutInviteAnswer = layoutInviteAnswer;
        this.layoutInviteAudio = layoutInviteAudio;
        this.layoutInviteImage = layoutInviteImage;
        this.layoutOldInvite = layoutOldInvite;
        this.tvInviteAnswer = tvInviteAnswer;
        this.tvInviteQuestion = tvInviteQuestion;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
