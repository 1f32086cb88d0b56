// Stand-in for com.cashfree.pg:core (CFErrorResponse), which the registry does not serve: why a
// payment did not go through.
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
