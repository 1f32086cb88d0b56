package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for SelectSubscriptionFragment. It wraps the context and layout inflater, and injects
 * dependencies once, on the first attach.
 */
public abstract class SelectInjectableFragment extends Fragment implements e.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile e.a.a.f.c.f_2 componentManager;
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SelectInjectableFragment() {
    }

    public SelectInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // e.a.b.b_2
    public final Object e() {
        // Double-checked locking. The volatile field makes the unlocked check safe, and the inner
        // check ensures only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.f.c.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before attach unless a component context has already been recorded.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public c.u.b1.b_2 getDefaultViewModelProviderFactory() {
        return d.g.a.e.t.d_2.M0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Created once; any later base context is ignored.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.hasComponentContext = d.g.a.e.t.d_2.Z0(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set first, so injection runs at most once, even if it throws.
            this.injected = true;
            ((SelectSubscriptionFragmentInjector) e()).injectSelectSubscriptionFragment((SelectSubscriptionFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped around it.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check, so retaining the fragment is not
        // supported.
        d.g.a.e.t.d_2.D(contextWrapper == null || e.a.a.f.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
