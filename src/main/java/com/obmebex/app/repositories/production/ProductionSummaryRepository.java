/*
 * Handles summaries: list and detail lookups without a token, plus restricted-access checks and
 * ratings that use the stored token. Each method makes a single service call. A RetrofitError is
 * returned as an empty list by fetchAll and as null by every other method, so callers must test
 * for null before reading a payload.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.api.payloads.RestrictedAccessCheckPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SummaryRepository;
import com.obmebex.app.values.Summary;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSummaryRepository implements SummaryRepository {

    @Override
    public List<Summary> fetchAll(int interestId) {
        try {
            return SinnapseApi.getServices(false).fetchSummary(124, interestId).getSummaries();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public Summary fetchDetails(long id) {
        try {
            return SinnapseApi.getServices(false).fetchSummaryDetails((int) id).getSummary();
        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public RestrictedAccessCheckPayload checkRestrictedAccess(int eventId, String code) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // The event id comes before the fixed value in this call, and the access code is
            // passed through unchanged.
            return SinnapseApi.getServices(true).checkRestrictedAccess(token, "code-check", eventId, 124, code);
        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public RatingPayload ratingSummary(int eventId, long summaryId, int rating) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // Here the event id comes before the summary id, while getRatingSummary sends the
            // summary id first. Both are ints after the cast, so a swap would still compile but
            // would rate or read a different summary.
            return SinnapseApi.getServices(true).ratingSummary(token, "abs-vote", eventId, (int) summaryId, rating);
        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public GetRatingPayload getRatingSummary(int eventId, long summaryId) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(true).getRatingSummary(token, "abs-getvote", (int) summaryId, eventId);
        } catch (RetrofitError e) {
            return null;
        }
    }

}
