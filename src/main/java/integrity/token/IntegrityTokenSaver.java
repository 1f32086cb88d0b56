/*
 * Implements g_2 to store an integrity token: the string returned by a() on the result is saved in
 * persistence, and then the wrapped callback's onSuccess runs.
 */
package integrity.token;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;

import d.g.a.d.m.g_2;
import d.g.a.f.a.c.d_2;

public final class IntegrityTokenSaver implements g_2 {

    public final GooglePlayIntegrityHandler.IntegrityCallback callback;

    public IntegrityTokenSaver(final GooglePlayIntegrityHandler.IntegrityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(final Object result) {
        GooglePlayIntegrityHandler.IntegrityCallback callback = this.callback;
        // The result must be a d_2; any other type throws ClassCastException before anything is
        // saved.
        final String tokenResultToken = ((d_2) result).a();
        CFPersistence.getInstance().setIntegrityToken(tokenResultToken);
        callback.onSuccess();
    }
}
