package d.b.a.o.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import c.u.b1;

import com.brirafen.app.ui.verification.VerificationFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class VerificationFragmentBase extends Fragment implements e.a.b.b_2 {

    public ContextWrapper contextWrapper;

    public volatile e.a.a.f.c.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injectedContext;

    public boolean injected = false;

    public VerificationFragmentBase() {
    }

    public VerificationFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.f.c.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public b1.b_2 getDefaultViewModelProviderFactory() {
        return d.g.a.e.t.d_2.M0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.injectedContext = d.g.a.e.t.d_2.Z0(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VerificationFragmentInjector) e()).inject((VerificationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        if (currentWrapper != null && e.a.a.f.c.f_2.b(currentWrapper) != activity) {
            sameActivity = false;
        }
        d.g.a.e.t.d_2.D(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
