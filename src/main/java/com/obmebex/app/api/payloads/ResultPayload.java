/*
 * Shared boolean reply of many calls; result is false when the field is missing.
 */
package com.obmebex.app.api.payloads;

public class ResultPayload {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
