package com.obmebex.app.api.payloads;

import com.obmebex.app.values.User;

/**
 * The server's answer to a login, a sign-up or a change of the user. id is 0 when it failed.
 */
public class AuthenticationResponsePayload {

    private int id;
    private User user;
    private String token;
    private String[] missingFields;
    private String error;

    public AuthenticationResponsePayload(int id, User user, String token, String[] missingFields, String error) {
        this.id = id;
        this.user = user;
        this.token = token;
        this.missingFields = missingFields;
        this.error = error;
    }

    public boolean wasSuccess() {
        return id != 0;
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String[] getMissingFields() {
        return missingFields;
    }

    public String getError() {
        return error;
    }
}
