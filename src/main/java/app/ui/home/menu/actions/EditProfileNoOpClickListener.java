package app.ui.home.menu.actions;

import android.view.View;

public final class EditProfileNoOpClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that uses it.
     */
    public static final EditProfileNoOpClickListener instance = new EditProfileNoOpClickListener();

    // Consumes the click without acting on it.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
