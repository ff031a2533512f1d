/*
 * Runs a text search through the remote service, using the stored token and the "evt-search"
 * action.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.SearchPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.search.SearchResult;
import com.obmebex.app.repositories.resources.SearchRepository;

import retrofit.RetrofitError;

public class ProductionSearchRepository implements SearchRepository {

    @Override
    public SearchResult searchFor(String query) {
        try {
            SearchPayload payload = SinnapseApi.getServices(true).search(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "evt-search", 124, query);
            // There are three outcomes: a successful payload yields its result, an unsuccessful
            // one yields a SearchResult wrapping null, and a RetrofitError yields null itself.
            // Callers must handle both empty forms.
            if (payload.isSuccess()) {
                return payload.getMsg().getResult();
            }
            return new SearchResult(null);
        } catch (RetrofitError e) {
            return null;
        }
    }

}
