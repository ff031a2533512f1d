/*
 * Loads categories and their talks from the remote API. Every failure ends as a null return.
 * fetchCategories takes the event id from its caller. fetchTalksByCategory and getHasCategories
 * always use event 124, and getHasCategories also sends the stored token with the action
 * "evt-details".
 */
package com.obmebex.app.repositories.production;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Venue;

import java.util.List;

import retrofit.RetrofitError;

public class ProductionCategoriesRepository implements CategoriesRepository {

    @Override
    public GeneralCategoriesPayLoad fetchCategories(int eventId) {
        // Null when the request fails; the error is logged.
        GeneralCategoriesPayLoad generalCategoriesPayLoad = null;
        try{
            generalCategoriesPayLoad = SinnapseApi.getServices(false).fetchCategories(eventId);
        }catch(RetrofitError error){
            Log.e("CATEG-ERROR", "fetchCategories", error);
        }

        return generalCategoriesPayLoad;
    }

    @Override
    public List<Venue> fetchTalksByCategory(String categoryId) {

        List<Venue> venues;
        try{
            // The event id is fixed at 124 here, even though fetchCategories accepts one as a
            // parameter.
            venues = SinnapseApi.getServices(false).fetchTalksByCategory(124, categoryId).getVenues();
        }catch(RetrofitError error){
            // A network failure gives null rather than an empty list, so callers must null-check.
            venues = null;
        }

        return venues;
    }
    @Override
    public HasCategoriesPayload getHasCategories(){
        HasCategoriesPayload hasCategories;
        try{
            int EVENT_ID = 124;
            // Unlike the other two calls, this one needs the stored user token.
            hasCategories = SinnapseApi.getServices(true).fetchHasCategories(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "evt-details", EVENT_ID);
        }catch(RetrofitError error) {
            // Only the localized message is logged, not the stack trace.
            Log.e("HASCATEG-ERROR", error.getLocalizedMessage());
            hasCategories = null;
        }

        return hasCategories;
    }
}
