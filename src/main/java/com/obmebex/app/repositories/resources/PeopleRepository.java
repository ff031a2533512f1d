/*
 * People lookups within an interest, plus invitation and friendship actions.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.values.Person;

import java.util.List;

public interface PeopleRepository {

    List<Person> fetchAll(int[] ids, int interestId, String name);

    List<Person> fetchInvitations(int interestId);

    List<Person> fetchFriends(int interestId);

    Person fetchDetails(int personId);

    /**
     * Accepting takes a string invitation id and denying takes an int, matching the two API calls.
     */
    boolean acceptInvitation(String id);

    boolean denyInvitation(int id);

    ResultWithMessagePayload requestFriendship(int id, int interestId, String message);
}
