/*
 * Hilt injection contract that fills a TriviaInviteFragment's dependencies when its component
 * calls inject.
 */
package app.trivia.ui.nav;

import com.brirafen.app.ui.home.trivia.TriviaInviteFragment;

public interface TriviaInviteFragmentInjector {

    void inject(TriviaInviteFragment fragment);
}
