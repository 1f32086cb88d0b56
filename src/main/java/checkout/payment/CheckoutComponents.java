/*
 * Groups the pieces of the seamless checkout: a data loader and a verification DAO, each with its
 * own single-thread executor, along with the view and config handler passed in.
 */
package checkout.payment;

import app.executor.PaymentDataLoader;
import app.http.sslpin.NetworkChecks;

import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.concurrent.Executors;

public class CheckoutComponents extends CheckoutBase {

    public final PaymentDataLoader dataLoader;
    public final PaymentVerificationDAO verificationDao;
    public final CheckoutView view;
    public final ConfigHandler configHandler;

    public final CFDropCheckoutPayment checkoutPayment;

    public CheckoutComponents(NetworkChecks networkChecks,
                              CheckoutView view,
                              ConfigHandler configHandler) {
        this.view = view;
        this.dataLoader = new PaymentDataLoader(Executors.newSingleThreadExecutor(), networkChecks);
        this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), networkChecks);
        // Holds whatever the loader returned for its checkout payment during construction.
        this.checkoutPayment = dataLoader.getCheckoutPayment();
        this.configHandler = configHandler;

    }

    /**
     * Empty type; ConfigResponseHandler casts the held instance to CFDropSeamlessActivity.
     */
    public interface CheckoutView {

    }

    public interface ConfigHandler {

    }

}
