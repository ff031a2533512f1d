/*
 * Body for loginViaEmail, holding the email and password exactly as given.
 */
package com.obmebex.app.api.payloads;

public class EmailLoginPayload {

    private final String email;
    private final String password;

    public EmailLoginPayload(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
