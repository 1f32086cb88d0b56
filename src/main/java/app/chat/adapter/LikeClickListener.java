/*
 * Toggles the partner's like on a chat message. The icon is picked from the state before the
 * toggle: a message already liked shows the grey icon, any other shows the like icon. The like
 * flag is then flipped and the message is passed to the adapter's onReactionClicked callback. The
 * drawable lives in a shared Ref.ObjectRef, so code holding the same ref sees the new drawable.
 */
package app.chat.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.brirafen.app.data.response.home.chat.ChatMessage;
import com.neetho.app.R;

import androidx.core.content.res.ResourcesCompat;

import app.billing.UtilKt;
import app.ui.binding.PartnerMessageBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LikeClickListener implements View.OnClickListener {


    public final Ref.ObjectRef<Drawable> drawable;
    public final ChatMessage message;
    public final ChatAdapter owner;
    public final PartnerMessageBinding binding;

    public LikeClickListener(Ref.ObjectRef<Drawable> drawable, ChatMessage message, ChatAdapter owner, PartnerMessageBinding binding) {
        this.drawable = drawable;
        this.message = message;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<Drawable> drawable = this.drawable;
        ChatMessage message = this.message;
        ChatAdapter owner = this.owner;
        PartnerMessageBinding partnerMessageBinding = this.binding;
        Intrinsics.checkNotNullParameter(drawable, "$drawable");
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(partnerMessageBinding, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Only an explicit TRUE counts as liked here; null and FALSE both take the else branch and
        // show the like icon.
        if (Intrinsics.areEqual(message.getHas_receiver_liked(), Boolean.TRUE)) {
            Resources resources = owner.context.getResources();
            drawable.element = ResourcesCompat.getDrawable(resources, R.drawable.like_grey, null);
        } else {
            Resources resources = owner.context.getResources();
            drawable.element = ResourcesCompat.getDrawable(resources, R.drawable.like, null);
        }
        partnerMessageBinding.animationView.setImageDrawable(drawable.element);
        // A null flag becomes true, otherwise it is negated. For example, TRUE shows like_grey and
        // becomes false, while null shows like and becomes true.
        message.setHas_receiver_liked(message.getHas_receiver_liked() != null ? Boolean.valueOf(!message.getHas_receiver_liked().booleanValue()) : true);
        owner.onReactionClicked.invoke(message);
    }
}
