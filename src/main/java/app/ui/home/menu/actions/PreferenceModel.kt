/*
 * One preference row: its name, its value, a lock flag that starts locked, and a setter action.
 */
package app.ui.home.menu.actions

data class  PreferenceModel(
    val name:String="",
    @JvmField val isPreferenceLocked:Boolean = true,
    val preferenceValue:String="",
    @JvmField val setPreference:()->Unit  = {},

)
