/*
 * Handles a tap on one row of the list dialog: it highlights that row's text, reports the row
 * position to the fragment's onItemSelected callback, then starts ItemSelectedCoroutine on the
 * fragment's lifecycle scope.
 */
package app.ui.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.billing.UtilKt;
import com.neetho.app.R;
import kotlin.jvm.functions.Function1;

public final class ChoiceClickListener implements View.OnClickListener {
    public final TextView textView;
    public final ListDialogFragment fragment;
    /**
     * Index of this row in the list, fixed when the listener is created and passed unchanged to
     * the callback.
     */
    public final int position;

    public ChoiceClickListener(TextView textView, ListDialogFragment listDialogFragment, int position) {
        this.textView = textView;
        this.fragment = listDialogFragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        textView.setSelected(true);
        Resources resources = textView.getResources();
        // Resolves the white color through ResourcesCompat with a null theme, so the plain color
        // resource is used.
        textView.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.white, null));
        Function1 callback = fragment.onItemSelected;
        if (callback != null) {
            callback.invoke(position);
        }
        // Launched after the callback returns, so the callback sees the selection first; the
        // lifecycle scope cancels the coroutine when the fragment is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemSelectedCoroutine(fragment, null));
    }
}
