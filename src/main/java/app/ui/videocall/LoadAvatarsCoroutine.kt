package app.ui.videocall

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.home.videocall.VideoCallFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.runBlocking

private class LoadAvatarsCoroutine(private val fragment: VideoCallFragment) {
    suspend operator fun invoke() {
        // Waits for the stored avatar before Glide loads it below; the empty string is the default
        // passed.
        runBlocking {
            fragment.ownAvatar = fragment.dataStore.getValue(DataStore.OWN_AVATAR, "")
        }
        Glide.with(fragment.requireContext())
            .load(fragment.ownAvatar)
            .transform(CenterCrop(), BlurTransformation(25))
            .into(fragment.binding.localVideoDark)
    }
}

/**
 * The coroutine CallStartRunnable launches when the arguments carry no own avatar: it loads the
 * stored one into the local video placeholder. The second argument is the continuation slot of a
 * coroutine body and is not used.
 */
class FetchLocalImageTask(
    private val fragment: VideoCallFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        LoadAvatarsCoroutine(fragment)()
    }
}
