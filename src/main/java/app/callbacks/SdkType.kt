/*
 * Three SDK kinds; the constant names are lowercase, so name() returns them as written.
 */
package app.callbacks

enum class SdkType {
	new_sdk,web,web_sdk;
}
