package app.ui.subscriptions.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for PremiumSubscriptionFragment. It wraps the context and layout inflater, and injects
 * dependencies once, on the first attach.
 */
public abstract class PremiumInjectableFragment extends Fragment implements e.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile e.a.a.f.c.f_2 componentManager;
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PremiumInjectableFragment() {
    }

    public PremiumInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // e.a.b.b_2
    public final Object e() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check keeps concurrent callers from each creating one.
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
        // Not yet attached and no component context recorded means null is returned.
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
        // Built a single time; later calls reuse the first base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.hasComponentContext = d.g.a.e.t.d_2.Z0(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the call, so a throwing or reentrant injection is not repeated.
            this.injected = true;
            ((PremiumSubscriptionFragmentInjector) e()).injectPremiumSubscriptionFragment((PremiumSubscriptionFragment) this);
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
        // Inflated views receive a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to another activity fails here, so the fragment must not be retained.
        d.g.a.e.t.d_2.D(contextWrapper == null || e.a.a.f.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
