package com.brirafen.app.data.enums

/**
 * State of the audio prompt recorder.
 */
enum class RecordingState {
    PLAY, PAUSE
}
