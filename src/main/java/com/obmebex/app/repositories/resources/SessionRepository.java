package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.GetRatingPayload;
import com.obmebex.app.api.payloads.RatingPayload;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import java.util.List;

/**
 * Session listing as venues, session details and ratings; session ids are long here, though the
 * API takes int.
 */
public interface SessionRepository {

    List<Venue> fetchAll();

    Session fetchDetails(long id);

    RatingPayload ratingSession(int id, long sessionId, int rating);

    GetRatingPayload getRating(int eventId, long sessionId);
}
