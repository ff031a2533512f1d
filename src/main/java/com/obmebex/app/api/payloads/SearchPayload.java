/*
 * Reply to search, two levels deep: sessions are reached through getMsg().getResult().sessions,
 * and each step can be null if the reply omits it.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.internal.search.SearchResult;

public class SearchPayload {

    private boolean success;
    private Message msg;

    public boolean isSuccess() {
        return success;
    }

    public Message getMsg() {
        return msg;
    }

    public static class Message {

        private SearchResult result;

        public SearchResult getResult() {
            return result;
        }
    }
}
