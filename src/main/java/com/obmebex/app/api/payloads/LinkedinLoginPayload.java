/*
 * Body for loginViaLinkedin, carrying only the token from that provider.
 */
package com.obmebex.app.api.payloads;

public class LinkedinLoginPayload {

    private final String token;

    public LinkedinLoginPayload(String token) {
        this.token = token;
    }
}
