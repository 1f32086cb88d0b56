/*
 * Handler for token-update results that ignores them, shared through the single INSTANCE.
 */
package app.ui.home.callbacks

import app.billing.Resource

class TokenResultCallback : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {

    }

    companion object {
        val INSTANCE: TokenResultCallback = TokenResultCallback()
    }
}
