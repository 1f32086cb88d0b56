package app.ui.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.billing.UtilKt;
import com.neetho.app.R;
import i.u.b.Function1;

/**
 * Marks the row selected and white before notifying onItemSelected with its position. A null
 * callback skips only that notification.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final TextView textView;
    public final ListDialogFragment fragment;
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
        textView.setTextColor(c.k.c.d.m_2.b_2.a(resources, R.color.white, null));
        Function1 callback = fragment.onItemSelected;
        if (callback != null) {
            callback.invoke(position);
        }
        // Launched after the callback returns, so onItemSelected has already run by the time this
        // starts.
        d.g.a.e.t.d_2.e1(c.u.q.b(fragment), null, null, new ItemSelectedCoroutine(fragment, null), 3, null);
    }
}
