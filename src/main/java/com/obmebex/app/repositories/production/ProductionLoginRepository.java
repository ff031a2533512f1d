/*
 * Handles sign-in, sign-up, password reset and position updates for event 124, and keeps the
 * session in UserPrefs_. Every successful authentication response goes through saveUser, which
 * stores the user id, the token, a has-position flag and the user as JSON, and then registers the
 * user with analytics. Network failures map to a fallback chosen by each method: the result of
 * FixedLoginRepository for email login, 0 or false for the social logins, a rebuilt payload for
 * sign-up, an empty list for positions and null for code checks.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.EmailLoginPayload;
import com.obmebex.app.api.payloads.FacebookLoginPayload;
import com.obmebex.app.api.payloads.LinkedinLoginPayload;
import com.obmebex.app.api.payloads.RegisterUserPayload;
import com.obmebex.app.api.payloads.RequestNewPasswordPayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.UserUpdatePositionPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.fixed.FixedLoginRepository;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionLoginRepository implements LoginRepository {

    @Override
    public AuthenticationResponsePayload loginViaEmail(String email, String password) {
        AuthenticationResponsePayload payload = null;
        try{

            // A payload that reports failure is returned unchanged and nothing is saved.
            payload = SinnapseApi.getServices(false).loginViaEmail(124, new EmailLoginPayload(email, password));

            if(payload.wasSuccess()){
                saveUser(payload);
            }

        }catch(RetrofitError error){
            // On a network error this returns whatever FixedLoginRepository gives for blank
            // credentials.
            payload =  new FixedLoginRepository().loginViaEmail("", "");
        }

        return payload;
    }

    @Override
    public int loginViaFacebook(String token) {

        int result;

        try{
            AuthenticationResponsePayload payload = SinnapseApi.getServices(false).loginViaFacebook(124, new FacebookLoginPayload(token));

            if(!payload.wasSuccess()){
                // The return codes are 1 for success, -1 for a failure that lists "fb_email" among
                // the missing fields, and 0 for any other failure, including a network error.
                if(Arrays.asList(payload.getMissingFields()).contains("fb_email")){
                    result = -1;
                }else{
                    result = 0;
                }
            }else{
                result = 1;
                saveUser(payload);

            }

        }catch(RetrofitError error){
            result = 0;
        }

        return result;
    }

    @Override
    public boolean loginViaLinkedin(String token) {
        boolean result;

        try{
            AuthenticationResponsePayload payload = SinnapseApi.getServices(false).loginViaLinkedin(124, new LinkedinLoginPayload(token));

            // The server's error details are dropped here, and callers only see false.
            if(!payload.wasSuccess()){
               result = false;
            }else{
                result = true;
                saveUser(payload);
            }

        }catch(RetrofitError error){
            result = false;
        }

        return result;
    }

    @Override
    public boolean requestNewPassword(String email) {

        try{
            // The result is the server's isResult flag, and a network error yields false.
            return SinnapseApi.getServices(false).requestNewPassword(124, new RequestNewPasswordPayload(email)).isResult();
        }catch(RetrofitError error){
           return false;
        }

    }

    @Override
    public AuthenticationResponsePayload registerNewUser(String name, String email, String password) {

        AuthenticationResponsePayload payload = null;
        try{
            payload = SinnapseApi.getServices(false).signUp(124, new RegisterUserPayload(name, email, password));

            if(!payload.wasSuccess()){
               // The failure payload is rebuilt from 0, null and an empty string, keeping only the
               // server's missing fields and error.
               payload = new AuthenticationResponsePayload(0, null, "", payload.getMissingFields(), payload.getError());
            }else{
                saveUser(payload);
            }

        }catch(RetrofitError error){
            // A network error gives a payload of the same shape with no missing fields, so callers
            // always get a non-null payload.
            payload = new AuthenticationResponsePayload(0, null, "", new String[0], "");
        }

        return payload;
    }

    @Override
    public List<Position> loadPositions() {
        List<Position> positions;
        try{
            positions = SinnapseApi.getServices(false).fetchPositions(124).getPositions();
        }catch(RetrofitError error){
            positions = new ArrayList<>();
        }

        return positions;
    }

    @Override
    public boolean savePosition(Position position) {

        boolean response;
        try {

            // The user id is read from stored preferences and sent together with the chosen
            // position's id.
            AuthenticationResponsePayload payload = SinnapseApi.getServices(false).updatePosition(
                    new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), 124,
                    new UserUpdatePositionPayload(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get().intValue(), position.id));
            if(!payload.wasSuccess()){
                response = false;
            }else{
                // This branch is reached only on success, so the value is always true.
                response = payload.wasSuccess();
                // Saving again refreshes the stored user, so hasPosition reflects the new
                // position.
                saveUser(payload);
            }
        } catch (RetrofitError error) {
            response = false;
        }

        return response;
    }

    private void saveUser(AuthenticationResponsePayload payload){
        // getUser() is dereferenced for its id, so the payload must carry a user. The token
        // fallback reads a separate UserPrefs_ before apply runs, which means it sees the value
        // stored earlier.
        UserPrefs_.UserPrefsEditor_ userPrefsEditor_ = new UserPrefs_(ObmebexApplication_.getInstance()).edit();

        // Keep the stored token when the response carries none
        userPrefsEditor_.userId().put(payload.getUser().id)
                .token().put(payload.getToken() != null && !payload.getToken().isEmpty() ? payload.getToken() : new UserPrefs_(ObmebexApplication_.getInstance()).token().get())
                .hasPosition().put(hasPosition(payload.getUser()))
                .userObject().put(new Gson().toJson(payload.getUser()))
                .apply();

        // Analytics registration runs after the editor's apply call.
        AnalyticsHolder.registerUser();
    }

    private boolean hasPosition(User user) {
        // A user counts as having a position whenever the position field is non-null.
        return user.position != null;

    }

    @Override
    public CheckCodePayload checkCode(int user_id, String text, String action) {
        try {
            // The call sends the stored token with the action "code-authorize", and a network
            // error returns null.
            return SinnapseApi.getServices(true).checkCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    "code-authorize", 124, user_id, text, action);
        } catch (RetrofitError error) {
            return null;
        }
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        try {
            // The call sends the stored token with the action "text-apptext", and a network error
            // returns null.
            return SinnapseApi.getServices(true).getRestrictedAccessText(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    "text-apptext", 124);
        } catch (RetrofitError error) {
            return null;
        }
    }
}
