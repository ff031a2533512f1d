/*
 * Sends profile edits to the remote service and, when the edit succeeds, stores the returned user
 * in preferences. editProfile builds the request from its arguments plus the stored token and user
 * id, and it encodes the optional picture as PNG bytes. It calls saveUser only when the response
 * reports success.
 */
package com.obmebex.app.repositories.production;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.EditUserPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ProfileRepository;

import java.io.ByteArrayOutputStream;

import retrofit.RetrofitError;

public class ProductionProfileRepository implements ProfileRepository {

    @Override
    public boolean editProfile(String name, String lastName, String companyName, String cellPhone, int eventId, String email, String website, String linkedin, String aboutMe, String title, Bitmap profilePic) {
        try {

            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();

            // The user id is read from preferences rather than taken from the arguments, so the
            // edit is tied to the stored user.
            AuthenticationResponsePayload payload = SinnapseApi.getServices(false).updateProfile(token, 124, new EditUserPayload(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get(), name, lastName, companyName, cellPhone, email, linkedin, website, aboutMe, title, getByteArrayFromBitmap(profilePic), eventId));
            // A failed response returns before saveUser, so the stored user object is left
            // unchanged.
            if (!payload.wasSuccess()) {
                return false;
            }
            saveUser(payload);
            return payload.wasSuccess();

        } catch (RetrofitError e) {
            return false;
        }
    }

    /**
     * A null picture becomes an empty array rather than null. PNG is lossless, so the quality
     * argument 0 does not lower image quality.
     */
    private byte[] getByteArrayFromBitmap(Bitmap profilePic) {
        if (profilePic == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        profilePic.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    private void saveUser(AuthenticationResponsePayload payload) {
        // The returned user is stored as Gson JSON under userObject before
        // AnalyticsHolder.registerUser runs.
        new UserPrefs_(ObmebexApplication_.getInstance()).edit().userObject().put(new Gson().toJson(payload.getUser())).apply();
        AnalyticsHolder.registerUser();
    }
}
