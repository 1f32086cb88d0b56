// Stand-in for com.cashfree.pg:core (CFSession), which the registry does not serve: the order and
// payment session a checkout is for.
package com.cashfree.pg.core.api;

public class CFSession {
    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private Environment environment = Environment.SANDBOX;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Builds with any field unset; the Cashfree SDK's build throws a CFException when a
         * required value is missing.
         */
        public CFSession build() {
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
