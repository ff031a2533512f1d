/*
 * Canned LoginRepository that works without a server: each method answers at once from constants.
 * Email login reuses the registration checks, so both paths give the same success and failure
 * shapes.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory login source. Any filled email and password sign in the same user, id 1; an empty one
 * fails with both fields named as missing.
 */
public class FixedLoginRepository implements LoginRepository {

    @Override
    public AuthenticationResponsePayload loginViaEmail(String email, String password) {
        // Shares registerNewUser's empty-field check; for example, any two non-empty strings give
        // id 1, so wasSuccess is true.
        return registerNewUser("John Doe", email, password);
    }

    @Override
    public int loginViaFacebook(String token) {
        // The token is ignored; 1 is returned for any input.
        return 1;
    }

    @Override
    public boolean loginViaLinkedin(String token) {
        return true;
    }

    @Override
    public boolean requestNewPassword(String email) {
        return true;
    }

    @Override
    public AuthenticationResponsePayload registerNewUser(String name, String email, String password) {
        // Both arguments must be non-null, since isEmpty is called on each; whitespace still
        // counts as filled.
        if (email.isEmpty() || password.isEmpty()) {
            // Id 0 makes wasSuccess false; both fields are named as missing even if only one was
            // empty.
            return new AuthenticationResponsePayload(0, null, "", new String[]{"email", "password"}, "");
        }
        User user = new User();
        user.id = 1;
        user.name = name;
        user.email = email;
        // A success carries an empty token and no missing fields.
        return new AuthenticationResponsePayload(1, user, "", new String[0], "");
    }

    @Override
    public List<Position> loadPositions() {
        // Always empty.
        return new ArrayList<>();
    }

    @Override
    public boolean savePosition(Position position) {
        return true;
    }

    @Override
    public CheckCodePayload checkCode(int user_id, String text, String action) {
        // No code is authorized offline.
        return new CheckCodePayload();
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        // Returns a fresh payload, so text is null.
        return new RestrictedAccessTextPayload();
    }
}
