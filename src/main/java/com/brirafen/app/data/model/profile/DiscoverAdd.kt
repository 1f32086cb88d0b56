package com.brirafen.app.data.model.profile

/**
 * An item the own profile can still add, offered on the discover feed.
 */
enum class DiscoverAdd {
    photos, audio_prompt, written_prommpt, settle
}
