/*
 * Search result holding sessions; the constructor keeps the given list itself, not a copy.
 */
package com.obmebex.app.internal.search;

import com.obmebex.app.values.Session;

import java.util.List;

public class SearchResult {

    public final List<Session> sessions;

    public SearchResult(List<Session> sessions) {
        this.sessions = sessions;
    }
}
