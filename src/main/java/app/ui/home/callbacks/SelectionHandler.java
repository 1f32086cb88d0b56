/*
 * Single-method callback type that receives a SelectFragment through onSelected.
 */
package app.ui.home.callbacks;

import app.ui.home.SelectFragment;

public interface SelectionHandler {
   void onSelected(SelectFragment fragment);
}
