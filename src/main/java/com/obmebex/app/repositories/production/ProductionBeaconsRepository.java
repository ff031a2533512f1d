/*
 * Fetches the beacon list for event 124 from the remote API, using the token stored in UserPrefs_.
 * It returns null both when the response reports failure and when the request throws a
 * RetrofitError.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BeaconsPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.BeaconsRepository;

import java.util.List;

import retrofit.RetrofitError;

public class ProductionBeaconsRepository implements BeaconsRepository {

    @Override
    public List<String> fetchAll() {

        List<String> myBeaconList = null;
        int EVENT_ID = 124;
        try {
            // The call passes the stored token, the action "beacon-data" and the event id.
            BeaconsPayload payload = SinnapseApi.getServices(true).fetchBeacons(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "beacon-data", EVENT_ID);

            // An unsuccessful payload leaves the list null, the same as a network error, so
            // callers cannot tell the two apart.
            if (payload.getSuccess()) {
                myBeaconList = payload.getResult();
            }
        } catch (RetrofitError error) {
        }

        return myBeaconList;
    }
}
