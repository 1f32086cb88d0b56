package com.brirafen.app.data.enums

/**
 * What an invite or a chat reply refers to.
 */
enum class MessageType {
    icebreaker, audio_prompt, image_message, settle
}
