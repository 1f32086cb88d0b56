// Stand-in for com.cashfree.pg:ui (CFPaymentComponent), which the registry does not serve: the
// payment modes a checkout offers.
package com.cashfree.pg.ui.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CFPaymentComponent {
    private final List<CFPaymentModes> modes;

    public enum CFPaymentModes {
        CARD,
        UPI,
        WALLET,
        NB
    }

    private CFPaymentComponent(List<CFPaymentModes> modes) {
        this.modes = Collections.unmodifiableList(new ArrayList<>(modes));
    }

    public static class CFPaymentComponentBuilder {
        private final List<CFPaymentModes> modes = new ArrayList<>();

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            if (!modes.contains(mode)) modes.add(mode);
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(modes);
        }
    }
}
