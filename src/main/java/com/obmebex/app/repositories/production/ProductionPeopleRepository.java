/*
 * Implements the people repository by calling the remote services for people lists, invitations,
 * friendships and person details. Each public method reads the stored session token from user
 * preferences, makes one service call with it and unwraps the response. A RetrofitError is turned
 * into an empty list, false, null or a failure payload rather than thrown. No state is kept
 * between calls, so the token is read fresh every time.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.InvitationActionPayload;
import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionPeopleRepository implements PeopleRepository {

    @Override
    public List<Person> fetchAll(int[] ids, int interestId, String name) {
        try {
            return isUnfiltered(ids, name) ? fetchUnfilteredUsers(interestId) : fetchFilteredUsers(ids, interestId, name);
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    /**
     * Both conditions must hold, so a name alone or ids alone makes the request filtered; in that
     * case an empty ids array is sent as an empty string.
     */
    private boolean isUnfiltered(int[] ids, String name) {
        return ids.length == 0 && (name == null || name.length() == 0);
    }

    /**
     * Unlike the unfiltered path, this passes true to getServices and adds the "usr-event" action
     * string.
     */
    private List<Person> fetchFilteredUsers(int[] ids, int interestId, String name) {
        String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
        return SinnapseApi.getServices(true).fetchPersonsFiltered(token, "usr-event", 124, formatFilterIdForPayload(ids), name, interestId).getPersons();
    }

    private List<Person> fetchUnfilteredUsers(int interestId) {
        String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
        return SinnapseApi.getServices(false).fetchPersons(token, 124, interestId).getPersons();
    }

    // Comma-separated ids without brackets or spaces
    private String formatFilterIdForPayload(int[] ids) {
        return Arrays.toString(ids).replaceAll("[\\[\\]\\ ]","");
    }

    @Override
    public List<Person> fetchInvitations(int interestId) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(false).fetchInvitations(token, 124, interestId).getPersons();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean acceptInvitation(String id) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // The invitation id arrives as a String here, while denyInvitation takes an int and
            // wraps it in an InvitationActionPayload.
            return SinnapseApi.getServices(true).acceptInvitation(token, "chat-acceptfriend", 124, id).isResult();
        } catch (RetrofitError e) {
            return false;
        }
    }

    @Override
    public boolean denyInvitation(int id) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(false).denyInvitation(token, 124, new InvitationActionPayload(id)).isResult();
        } catch (RetrofitError e) {
            return false;
        }
    }

    @Override
    public ResultWithMessagePayload requestFriendship(int id, int interestId, String message) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(true).requestFriendship(token, "chat-addfriend", 124, id, interestId, message);
        } catch (RetrofitError e) {
            // A network failure is reported as a payload with result 0 and a fixed user-facing
            // message, so callers can show it the same way as a server reply.
            return new ResultWithMessagePayload(0, "Erro ao requisitar amizade, tente novamente");
        }
    }

    @Override
    public List<Person> fetchFriends(int interestId) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            return SinnapseApi.getServices(false).fetchFriends(token, 124, interestId).getPersons();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public Person fetchDetails(int personId) {
        try {
            String token = new UserPrefs_(ObmebexApplication_.getInstance()).token().get();
            // Null signals a network failure, so callers must check it before using the Person.
            return SinnapseApi.getServices(false).fetchPersonDetails(token, 124, personId).toPerson();
        } catch (RetrofitError e) {
            return null;
        }
    }
}
