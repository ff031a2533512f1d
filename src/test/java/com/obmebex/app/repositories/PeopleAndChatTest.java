/*
 * Checks attendee lists, friendship invitations, chat messages and push calls of the production
 * people and chat repositories against the stub server. The stub keeps invitations and friendships
 * per user, so the invitation test logs in as Carla and then back as Ana to act on each side.
 */
package com.obmebex.app.repositories;

import com.obmebex.app.StubServerTest;
import com.obmebex.app.internal.messages.UserMessage;
import com.obmebex.app.repositories.production.ProductionChatRepository;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.production.ProductionPeopleRepository;
import com.obmebex.app.values.Person;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class PeopleAndChatTest extends StubServerTest {

    private final ProductionPeopleRepository people = new ProductionPeopleRepository();
    private final ProductionChatRepository chat = new ProductionChatRepository();

    @Test
    public void attendeesAllOrFilteredByIdsAndName() {
        signIn();
        // Empty ids and a null name list every attendee; ids narrow the list by user id, and the
        // name narrows it by case-insensitive substring.
        assertEquals("Ana;Bruno;Carla", join(people.fetchAll(new int[0], 1, null), p -> p.name));
        assertEquals("Ana;Carla", join(people.fetchAll(new int[]{1, 3}, 1, ""), p -> p.name));
        assertEquals("Bruno", join(people.fetchAll(new int[0], 1, "bru"), p -> p.name));
    }

    @Test
    public void personDetails() {
        signIn();
        assertEquals("Dias", people.fetchDetails(3).lastName);
        assertNull(people.fetchDetails(9));
    }

    @Test
    public void invitationIsDeniedOrAcceptedIntoAFriendship() {
        signIn();
        assertEquals(1, people.requestFriendship(3, 1, "Oi").result);
        // Inviting the unknown user 9 gives result 0 rather than an error.
        assertEquals(0, people.requestFriendship(9, 1, "Oi").result);
        assertTrue(new ProductionLoginRepository().loginViaLinkedin("li-carla"));
        Person ana = people.fetchInvitations(1).get(0);
        assertEquals("Ana", ana.name);

        // denyInvitation takes an int, so the string id is parsed first.
        assertTrue(people.denyInvitation(Integer.parseInt(ana.invitationId)));
        assertTrue(people.fetchInvitations(1).isEmpty());

        people.requestFriendship(1, 1, "Oi, Ana");
        signIn();
        String carla = people.fetchInvitations(1).get(0).invitationId;
        // The denied invitation is gone, so accepting its id fails, while Carla's new invitation
        // succeeds and makes the two friends.
        assertFalse(people.acceptInvitation(ana.invitationId));
        assertTrue(people.acceptInvitation(carla));
        assertEquals("Carla", join(people.fetchFriends(1), p -> p.name));
    }

    @Test
    public void sentMessageIsInTheHistoryAndTheChats() {
        signIn();
        assertTrue(chat.sendMessage("Oi, Carla", "3", 7, "Ana"));

        List<UserMessage> messages = chat.loadMessages("7", 1);

        assertEquals("Oi, Carla", messages.get(0).message);
        // Ana, user "1", is the sender, and Carla, "3", is listed as the chat partner.
        assertEquals("1", messages.get(0).userFrom);
        assertEquals("3", chat.getChatsToken().get(0).userId);
        assertTrue(chat.loadMessages("8", 1).isEmpty());
    }

    @Test
    public void pushAndPushTokenReachTheServer() {
        signIn();
        assertTrue(chat.sendPush("3", "Ana", "Oi", "7"));
        assertTrue(chat.sendToken("1", "device-token"));
        // stub.pushes holds the query parameters of each push call in order: the chat push first,
        // then the token.
        assertEquals("3", stub.pushes.get(0).get("user_to"));
        assertEquals("device-token", stub.pushes.get(1).get("push_token"));
    }
}
