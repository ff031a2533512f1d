package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.api.payloads.RestrictedAccessCheckPayload;
import com.obmebex.app.values.Summary;

import java.util.List;

/**
 * Summaries of one interest, their details, restricted-access checks and ratings.
 */
public interface SummaryRepository {

    List<Summary> fetchAll(int interestId);

    Summary fetchDetails(long id);

    /**
     * Takes no interest id, though the API call it maps to sends one.
     */
    RestrictedAccessCheckPayload checkRestrictedAccess(int eventId, String code);

    RatingPayload ratingSummary(int eventId, long summaryId, int rating);

    GetRatingPayload getRatingSummary(int eventId, long summaryId);
}
