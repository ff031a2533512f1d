/*
 * Pins the fallback value each production repository call returns when the server cannot serve it:
 * null, an empty list or string, false, 0 or another fixed value, depending on the method. Only
 * the first call reaches a running stub; the stub is then stopped, so every later call finds no
 * server. A change to any repository's failure path shows up here as a failed assertion.
 */
package com.obmebex.app.repositories;

import com.obmebex.app.StubServerTest;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.repositories.production.*;
import com.obmebex.app.values.Position;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class ServerFailureTest extends StubServerTest {

    @Test
    public void refusedOrDownServerGivesEachRepositoryItsFallback() {
        // No user is signed in, so the server refuses the empty token.
        assertNull(new ProductionBeaconsRepository().fetchAll());
        // Stopping early makes the remaining calls fail at the connection rather than with an HTTP
        // status.
        stub.stop();

        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        assertNull(categories.fetchCategories(124));
        assertNull(categories.fetchTalksByCategory("1"));
        assertNull(categories.getHasCategories());

        ProductionChatRepository chat = new ProductionChatRepository();
        // The chat list reads fall back to empty lists, and the sends fall back to false.
        assertTrue(chat.getChatsToken().isEmpty());
        assertTrue(chat.loadMessages("7", 1).isEmpty());
        assertFalse(chat.sendMessage("Oi", "3", 7, "Ana"));
        assertFalse(chat.sendPush("3", "Ana", "Oi", "7"));
        assertFalse(chat.sendToken("1", "device-token"));

        ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();
        assertTrue(exhibitors.fetchAll(1).isEmpty());
        assertTrue(exhibitors.fetchFiltered("cloud", 1).isEmpty());
        assertNull(exhibitors.fetchBussinessCategories());
        assertNull(exhibitors.fetchDetails(20));

        // The coupon fallback is an object with an empty code, not null, so reading code does not
        // throw.
        assertEquals("", new ProductionGetCoupomRepository().fetchAll(1, "0", "0").code);
        ProductionGetSurveyRepository surveys = new ProductionGetSurveyRepository();
        assertTrue(surveys.fetchAll(1).isEmpty());
        assertEquals("", surveys.fetchSendAnswer(1, "", new ArrayList<>()));

        ProductionLoginRepository login = new ProductionLoginRepository();
        // A failed login is expected to return a payload without a user rather than null.
        assertNull(login.loginViaEmail("ana@obmebex.com", "ana-pass").getUser());
        // A failed Facebook login gives 0, the same as an unknown account, not -1.
        assertEquals(0, login.loginViaFacebook("fb-ana"));
        assertFalse(login.loginViaLinkedin("li-carla"));
        assertFalse(login.requestNewPassword("ana@obmebex.com"));
        AuthenticationResponsePayload signUp = login.registerNewUser("Dora", "dora@obmebex.com", "dora-pass");
        assertNull(signUp.getUser());
        // The sign-up fallback lists its missing fields in an empty array, not null.
        assertEquals(0, signUp.getMissingFields().length);
        assertTrue(login.loadPositions().isEmpty());
        assertFalse(login.savePosition(new Position()));
        assertNull(login.checkCode(1, "VIP-7", "lounge"));
        assertNull(login.getRestrictedAccessText());
        // None of the failed logins stored a user id, so it reads as 0.
        assertEquals(0L, (long) prefs().userId().get());

        ProductionPeopleRepository people = new ProductionPeopleRepository();
        assertTrue(people.fetchAll(new int[0], 1, null).isEmpty());
        assertTrue(people.fetchInvitations(1).isEmpty());
        assertTrue(people.fetchFriends(1).isEmpty());
        assertFalse(people.acceptInvitation("1"));
        assertFalse(people.denyInvitation(1));
        // A failed request reports result 0, like an invitation to an unknown user.
        assertEquals(0, people.requestFriendship(3, 1, "Oi").result);
        assertNull(people.fetchDetails(3));

        assertFalse(new ProductionProfileRepository().editProfile("Ana", "", "", "", 124, "", "", "", "", "", null));
        // The score fallback is "1" for both the read and the add of 10.
        assertEquals("1", new ProductionScoreRepository().fetchAll("ana").points);
        assertEquals("1", new ProductionScoreRepository().fetchAddScore(1, "ana", 10).points);
        assertNull(new ProductionSearchRepository().searchFor("rita"));

        ProductionSessionRepository sessions = new ProductionSessionRepository();
        assertTrue(sessions.fetchAll().isEmpty());
        assertNull(sessions.fetchDetails(10));
        assertNull(sessions.ratingSession(124, 10, 4));
        assertNull(sessions.getRating(124, 10));
        assertTrue(new ProductionSpeakerRepository().fetchAll(1).isEmpty());
        assertNull(new ProductionSpeakerRepository().fetchDetails(1));
        assertTrue(new ProductionSponsorRepository().fetchAll(1).isEmpty());
        assertNull(new ProductionSponsorRepository().fetchDetails(20));

        ProductionSummaryRepository summaries = new ProductionSummaryRepository();
        assertTrue(summaries.fetchAll(1).isEmpty());
        assertNull(summaries.fetchDetails(30));
        assertNull(summaries.checkRestrictedAccess(1, "ABS-2026"));
        assertNull(summaries.ratingSummary(124, 30, 5));
        assertNull(summaries.getRatingSummary(124, 30));
    }
}
