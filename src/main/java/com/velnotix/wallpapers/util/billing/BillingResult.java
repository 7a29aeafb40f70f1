/*
 * Pairs a billing response code with a message; isSuccess is true only for 0, and toString gives,
 * for example, "Unable to buy donate_xlarge (response: 7)".
 */
package com.velnotix.wallpapers.util.billing;

/**
 * A billing response code (0 is OK) and its message.
 */
public final class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
