/*
 * A shared callback that does nothing, for callers that need an action.
 */
package app.ui.home.menu.actions

val NoOpAction: () -> Unit = {}
