/*
 * Single-method callback that is handed an EditIceBreakerFragment instance.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditIceBreakerFragment;

public interface EditIceBreakerListener {
    void onEditIceBreaker(EditIceBreakerFragment editIceBreakerFragment);
}
