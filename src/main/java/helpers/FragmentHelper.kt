package helpers

import javax.inject.Inject

/**
 * Injected into the subscription-management screen, which calls nothing on it.
 */
class FragmentHelper @Inject constructor()
