/*
 * Reads a user's score and adds to it through the remote service, sending the stored session token
 * with each call. Both methods return a Score built from the string "1" when a RetrofitError
 * occurs, so a network failure still gives callers a Score object instead of null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AddScorePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ScoreRepository;
import com.obmebex.app.values.Score;

import retrofit.RetrofitError;

public class ProductionScoreRepository implements ScoreRepository {

    @Override
    public Score fetchAll(String id) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(false).fetchGetScore(token, 124, id).getScore();
        } catch (RetrofitError e) {
            return Score.create("1");
        }
    }

    @Override
    public Score fetchAddScore(int eventId, String id, int points) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // The points travel in a request body, while the event id and the id string are sent
            // as separate arguments.
            AddScorePayload addScorePayload = new AddScorePayload(points);
            return SinnapseApi.getServices(false).fetchAddScore(token, 124, eventId, id, addScorePayload).getScore();
        } catch (RetrofitError e) {
            return Score.create("1");
        }
    }
}
