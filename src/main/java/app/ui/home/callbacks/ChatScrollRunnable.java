/*
 * Runs after a chat layout change and scrolls the message list to its last item when the layout's
 * bottom edge moved up. The fragment's adapter and binding are read when it runs, not when the
 * runnable is created.
 */
package app.ui.home.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.app.ui.home.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

import app.chat.adapter.ChatAdapter;
import app.ui.binding.ChatDetailBinding;

public final class ChatScrollRunnable implements Runnable {
    public final int bottom;
    public final int oldBottom;
    public final ChatFragment fragment;

    public ChatScrollRunnable(int bottom, int oldBottom, ChatFragment chatFragment) {
        this.bottom = bottom;
        this.oldBottom = oldBottom;
        this.fragment = chatFragment;
    }

    @Override
    public final void run() {
        // The layout got shorter (e.g. the keyboard opened): keep the last message in view.
        if (this.bottom < this.oldBottom) {
            ChatFragment chatFragment = this.fragment;
            ChatAdapter chatAdapter = chatFragment.chatAdapter;
            String str = "chatAdapter";
            // A null adapter means the fragment is not set up yet, and it ends in Kotlin's
            // UninitializedPropertyAccessException.
            if (chatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
            }
            // An empty adapter is skipped, which avoids asking to scroll to position -1. With 5
            // items, the target is index 4.
            if (chatAdapter.getItemCount() > 0) {
                ChatDetailBinding binding = chatFragment.binding;
                RecyclerView recyclerView = binding.recyclerView;
                chatAdapter = chatFragment.chatAdapter;
                if (chatAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                }
                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }
}
