/*
 * Named place with its sessions; createVenue keeps the given session list itself, not a copy, so
 * both share later edits.
 */
package com.obmebex.app.values;

import java.util.List;

public class Venue {

    public long id;
    public String name;
    public List<Session> sessions;

    public static Venue createVenue(long id, String name, List<Session> sessions) {
        Venue venue = new Venue();
        venue.id = id;
        venue.name = name;
        venue.sessions = sessions;
        return venue;
    }
}
