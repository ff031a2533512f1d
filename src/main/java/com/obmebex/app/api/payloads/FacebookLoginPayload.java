/*
 * Body for loginViaFacebook, carrying only the token from that provider.
 */
package com.obmebex.app.api.payloads;

public class FacebookLoginPayload {

    private final String token;

    public FacebookLoginPayload(String token) {
        this.token = token;
    }
}
