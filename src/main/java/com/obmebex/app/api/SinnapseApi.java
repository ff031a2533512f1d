package com.obmebex.app.api;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;

import retrofit.RestAdapter;

public class SinnapseApi {

    /**
     * @param actions true for the action endpoint, whose calls name their action; false for the
     *                REST endpoint. Both live under the sinnapse_url setting.
     */
    public static SinnapseServices getServices(boolean actions) {
        String url = ObmebexApplication_.getInstance().getString(R.string.sinnapse_url);
        return new RestAdapter.Builder()
                .setEndpoint(url + (actions ? "/action" : "/api"))
                .build()
                .create(SinnapseServices.class);
    }
}
