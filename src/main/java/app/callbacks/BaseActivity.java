package app.callbacks;

import c.u.b1;

import c.b.c.f_2;

import e.a.a.f.c.a;

import e.a.b.b_2;

import d.g.a.e.t.d_2;

/**
 * Both constructors register the one-shot listener, so it is in place before any context becomes
 * available.
 */
public abstract class BaseActivity extends f_2 implements b_2 {
    public BaseActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public volatile a componentManager;

    public final Object componentLock = new Object();
    /**
     * The volatile field plus the lock create the manager at most once; later calls skip the lock.
     */
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * Only ContextAvailableListener sets this, so the ready callback fires once per activity
     * instance.
     */
    public boolean injected = false;

    @Override
    public b1.b_2 getDefaultViewModelProviderFactory() {
        return d_2.K0(this, super.getDefaultViewModelProviderFactory());
    }
}
