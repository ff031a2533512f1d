/*
 * Fetches sponsor lists and exhibitor details from the remote service without a session token; a
 * RetrofitError becomes an empty list or null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.repositories.resources.SponsorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSponsorRepository implements SponsorRepository {

    @Override
    public List<Exhibitor> fetchAll(int interestId) {
        try {
            return SinnapseApi.getServices(false).fetchSponsors(124, interestId).getSponsors();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        try {
            // Details come from the exhibitor endpoint and are returned as an Exhibitor, the same
            // type the list holds, after the long id is narrowed to int.
            return SinnapseApi.getServices(false).fetchExhibitorDetails((int) id).getExhibitor();
        } catch (RetrofitError e) {
            return null;
        }
    }
}
