/*
 * Watches layout changes of a chat view. On every change it posts a ChatScrollRunnable to the
 * RecyclerView, which runs it about 100 ms later on the UI thread.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.app.ui.home.ChatFragment;

public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    public final RecyclerView recyclerView;
    public final ChatFragment fragment;

    public ChatLayoutChangeListener(RecyclerView recyclerView, ChatFragment chatFragment) {
        this.recyclerView = recyclerView;
        this.fragment = chatFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView recyclerView = this.recyclerView;
        ChatFragment chatFragment = this.fragment;
        // Only the new and old bottom edges are passed on, and the runnable compares them itself.
        // Earlier posts are not cancelled.
        recyclerView.postDelayed(new ChatScrollRunnable(bottom, oldBottom, chatFragment), 100);
    }
}
