/*
 * Asks the remote API for a coupon for event 124 at a page and a location, sending the stored user
 * token. On a network error it returns a coupon built from two empty strings instead of null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CoupomRepository;
import com.obmebex.app.values.Coupom;

import retrofit.RetrofitError;

public class ProductionGetCoupomRepository implements CoupomRepository {

    @Override
    public Coupom fetchAll(int page, String latitude, String longitude) {

        Coupom coupom;
        int EVENT_ID = 124;
        try {
            // The latitude and longitude are passed through as strings, without parsing.
            coupom = SinnapseApi.getServices(false).fetchGetCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), EVENT_ID, page, latitude, longitude).getCoupom();
        } catch (RetrofitError error) {
            // Callers always get a Coupom, so an empty one stands for a failed request.
            coupom = Coupom.create("","");
        }

        return coupom;
    }
}
