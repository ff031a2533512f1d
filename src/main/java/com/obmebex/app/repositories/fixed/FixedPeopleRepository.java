/*
 * Every Person comes from createPerson, which produces the same John Doe record each time. The
 * list methods build ten copies, and the friends list is always empty. Accepting or denying an
 * invitation always reports true, and requestFriendship returns null.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.ResultWithMessagePayload;
import com.obmebex.app.repositories.resources.PeopleRepository;
import com.obmebex.app.values.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory people source. Results ignore the ids, interest, user, name and message passed in.
 */
public class FixedPeopleRepository implements PeopleRepository {

    @Override
    public List<Person> fetchAll(int[] ids, int interestId, String name) {



        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchInvitations(int interestId) {
        return createListOfPeople(10);
    }

    @Override
    public List<Person> fetchFriends(int interestId) {
        // Friends are always empty, unlike the invitation list, which returns ten people.
        return new ArrayList<>();
    }

    @Override
    public Person fetchDetails(int id) {
        return createPerson();
    }

    private List<Person> createListOfPeople(int length){

        List<Person> people = new ArrayList<>();

        for(int i=0; i < length; i++){
            people.add(createPerson());
        }

        return people;
    }

    private Person createPerson(){
        return Person.create(1,"John Doe",
                "9999-8989", "jhon@jhon.com", "Brogrammer", "android.resource://com.obmebex.techHub2019/2131230982",
                "Github", "Nashville", "", "", "", "", false, false, "");
    }

    @Override
    public boolean acceptInvitation(String code) {
        // The code plays no part in the result, and acceptance always reports success.
        return true;
    }

    @Override
    public boolean denyInvitation(int invitationId) {
        return true;
    }

    @Override
    public ResultWithMessagePayload requestFriendship(int userId, int interestId, String message) {
        // Callers get null, not a payload, so they must check for it before reading a message.
        return null;
    }
}
