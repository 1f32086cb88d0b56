package com.brirafen.app.data.model.profile

import android.media.MediaPlayer
import android.os.CountDownTimer
import java.io.File

/**
 * Playback state of one audio prompt row: its player, the downloaded file, the progress timer and the progress.
 */
class AudioHandler(
    var mediaPlayer: MediaPlayer? = null,
    var promptAudioFile: File? = null,
    var countDownTimer: CountDownTimer? = null,
    var audioPromptProgress: Float = 0f
)
