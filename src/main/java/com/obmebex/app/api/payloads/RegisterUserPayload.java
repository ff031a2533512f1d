/*
 * Body for signUp, carrying the new user's name, email and password as given.
 */
package com.obmebex.app.api.payloads;

public class RegisterUserPayload {

    private final String name;
    private final String email;
    private final String password;

    public RegisterUserPayload(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
