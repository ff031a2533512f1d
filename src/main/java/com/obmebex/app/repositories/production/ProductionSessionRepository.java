/*
 * Loads the agenda, session details and session ratings from the remote service. Calls tied to a
 * user send the stored session token, while fetchDetails sends none. Network failures come back as
 * an empty list or null instead of exceptions.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SessionRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

public class ProductionSessionRepository implements SessionRepository {

    @Override
    public List<Venue> fetchAll() {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // getDisplayLanguage returns the language name as shown in the default locale, such as
            // "English" for en_US, so that name rather than a code is sent.
            String language = Locale.getDefault().getDisplayLanguage();
            return SinnapseApi.getServices(true).fetchSessions(token, "agenda", 124, language).getVenues();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public Session fetchDetails(long id) {
        try {
            // The long id is narrowed with an (int) cast, which keeps only its low 32 bits.
            return SinnapseApi.getServices(false).fetchSessionDetails((int) id).toSession();
        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public RatingPayload ratingSession(int id, long sessionId, int rating) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(true).ratingSession(token, "talk-vote", id, (int) sessionId, rating);
        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public GetRatingPayload getRating(int eventId, long sessionId) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // The argument order is session id, then event id, which is the reverse of
            // ratingSession. Both are ints after the cast, so swapping them would still compile
            // but would query a different pair.
            return SinnapseApi.getServices(true).getRatingSession(token, "talk-getvote", (int) sessionId, eventId);
        } catch (RetrofitError e) {
            return null;
        }
    }
}
