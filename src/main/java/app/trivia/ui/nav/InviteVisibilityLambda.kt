/*
 * Wraps a TriviaInviteFragment in a one-argument callback that copies each Boolean it receives
 * into the fragment's isInviteVisible.
 */
package app.trivia.ui.nav

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment
import kotlin.jvm.internal.Lambda

class InviteVisibilityLambda(val fragment: TriviaInviteFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        fragment.isInviteVisible = visible
    }
}
