/*
 * Fetches exhibitors and business categories for event 124 from the remote API. On a RetrofitError
 * the fallbacks differ: the list methods return an empty list, while fetchBussinessCategories and
 * fetchDetails return null. None of these calls sends a user token.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionExhibitorRepository implements ExhibitorRepository{
    @Override
    public List<Exhibitor> fetchAll(int page) {
        List<Exhibitor> exhibitors = null;
        int EVENT_ID = 124;
        try {
            // The exhibitor list is read from the response's getSponsors field.
            exhibitors = SinnapseApi.getServices(false).fetchExhibitors(EVENT_ID, page).getSponsors();
        } catch (RetrofitError error) {
            exhibitors = new ArrayList<>();
        }

        return exhibitors;
    }

    @Override
    public List<Exhibitor> fetchFiltered(String searchTerm, int page) {

        int EVENT_ID = 124;
        List<Exhibitor> exhibitors = null;
        try {
            // The search term and page are forwarded unchanged to the server, which does the
            // filtering.
            exhibitors = SinnapseApi.getServices(false).fetchFilteredExhibitors(EVENT_ID, searchTerm, page).getSponsors();
        } catch (RetrofitError error) {
            exhibitors = new ArrayList<>();
        }

        return exhibitors;
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {
        try {
            List<BussinessCategoryPayload> list = new ArrayList<>();
            // The returned array is copied element by element into a new ArrayList, so the caller
            // gets a list it can change.
            BussinessCategoryPayload[] payloads =  SinnapseApi.getServices(false).fetchBussinessCategories(124).getBusinessCategories();

            for (BussinessCategoryPayload payload : payloads){
                list.add(payload);
            }

            return list;

        } catch(RetrofitError error){
            // This returns null on failure, whereas fetchAll and fetchFiltered return an empty
            // list.
            return null;
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        Exhibitor exhibitor = null;
        try{
            // The long id is narrowed to int. Values above Integer.MAX_VALUE wrap, so 2147483648
            // becomes -2147483648.
            exhibitor = SinnapseApi.getServices(false).fetchExhibitorDetails((int) id).getExhibitor();
        }catch(RetrofitError error){
        }

        return exhibitor;
    }
}
