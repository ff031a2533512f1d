/*
 * Fetches speaker lists and speaker details from the remote service without a session token,
 * turning a RetrofitError into an empty list or null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.repositories.resources.SpeakerRepository;
import com.obmebex.app.values.Speaker;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSpeakerRepository implements SpeakerRepository {

    @Override
    public List<Speaker> fetchAll(int interestId) {
        try {
            return SinnapseApi.getServices(false).fetchSpeakers(124 ,interestId).getSpeakers();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public Speaker fetchDetails(long id) {
        try {
            // The long id is cast to int before the call. Null marks a failed request, so callers
            // must check for it.
            return SinnapseApi.getServices(false).fetchSpeakerDetails((int) id).toSpeaker();
        } catch (RetrofitError e) {
            return null;
        }
    }
}
