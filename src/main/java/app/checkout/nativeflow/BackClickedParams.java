/*
 * String map holding two constant entries, channel back_clicked and platform android, both set
 * once in the constructor.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public class BackClickedParams extends HashMap<String, String> {

    public BackClickedParams(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        put("channel","back_clicked");
        put("platform" , "android");
    }
}
