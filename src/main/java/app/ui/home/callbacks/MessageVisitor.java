/*
 * Single-method callback type that receives an InvitesFragment through onMessageReady.
 */
package app.ui.home.callbacks;

public interface MessageVisitor {
   void onMessageReady(InvitesFragment fragment);
}
