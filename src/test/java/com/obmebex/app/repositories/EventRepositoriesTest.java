/*
 * Exercises the production event repositories against the stub server, one feature per test, with
 * expected counts, names and titles taken from the stub's catalogue. Call order matters wherever
 * the stub keeps state in memory, such as answered surveys, score totals and ratings. Tests call
 * signIn first where a known user is needed, since the stub answers an unknown token with 401.
 */
package com.obmebex.app.repositories;

import com.google.gson.Gson;
import com.obmebex.app.StubServerTest;
import com.obmebex.app.repositories.production.*;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class EventRepositoriesTest extends StubServerTest {

    @Test
    public void beacons() {
        signIn();
        assertEquals(2, new ProductionBeaconsRepository().fetchAll().size());
    }

    @Test
    public void categoriesAndTheirTalksByVenue() {
        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        assertTrue(new Gson().toJson(categories.fetchCategories(124)).contains("16 de dezembro"));

        // Only venues with a session in category "2" remain, here one.
        List<Venue> venues = categories.fetchTalksByCategory("2");

        assertEquals(1, venues.size());
        Session session = venues.get(0).sessions.get(0);
        assertEquals("Android data layers", session.title);
        assertEquals(2, session.speakers.size());
        // getTime compares epoch milliseconds, so the check holds in any default time zone.
        assertEquals(1797411600000L, session.start.getTime());
        signIn();
        assertTrue(categories.getHasCategories().hasCategories);
    }

    @Test
    public void exhibitorsPagedFilteredAndInDetail() {
        ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();
        // The stub pages two items at a time, so page 1 holds the first two exhibitors, joined
        // with semicolons.
        assertEquals("Acme Cloud;Beta Devices", join(exhibitors.fetchAll(1), e -> e.name));
        // The filter is a case-insensitive substring match applied before paging, so "cloud" keeps
        // both names containing Cloud.
        assertEquals("Acme Cloud;Cloud Nine", join(exhibitors.fetchFiltered("cloud", 1), e -> e.name));
        assertEquals(2, exhibitors.fetchBussinessCategories().size());
        assertEquals("Beta Devices", exhibitors.fetchDetails(21).name);
    }

    @Test
    public void couponNearestToTheLocation() {
        signIn();
        // The stub picks, among page 1's coupons, the one nearest the given point by straight-line
        // distance in raw degrees.
        assertEquals("RJ15", new ProductionGetCoupomRepository().fetchAll(1, "-22.9", "-43.2").code);
    }

    @Test
    public void answeredSurveyIsNoLongerAvailable() {
        signIn();
        ProductionGetSurveyRepository surveys = new ProductionGetSurveyRepository();
        assertEquals(2, surveys.fetchAll(1).size());
        Answer answer = surveys.fetchAll(1).get(0).answers.get(1);

        // The reply text is the number of answers sent, then the survey's title; here that is one
        // answer.
        assertEquals("1 resposta(s) em Gostou do evento?", surveys.fetchSendAnswer(1, "", Collections.singletonList(answer)));
        // The stub now hides the survey this user answered, so the first available one has id 2.
        assertEquals(2, surveys.fetchAll(1).get(0).id);
    }

    @Test
    public void scoreAddsUp() {
        signIn();
        ProductionScoreRepository score = new ProductionScoreRepository();
        // The stub adds each amount to the user's running total: 0 + 10 gives "10", then 10 + 5
        // gives the "15" read back.
        assertEquals("10", score.fetchAddScore(1, "ana", 10).points);
        score.fetchAddScore(1, "ana", 5);
        assertEquals("15", score.fetchAll("ana").points);
    }

    @Test
    public void searchFindsTalksByTitleOrSpeaker() {
        signIn();
        ProductionSearchRepository search = new ProductionSearchRepository();
        assertEquals(2, search.searchFor("paulo").sessions.size());
        // A blank query is trimmed to empty, for which the stub reports failure with no results,
        // so sessions stays null.
        assertNull(search.searchFor(" ").sessions);
    }

    @Test
    public void agendaAndSessionDetails() {
        signIn();
        ProductionSessionRepository sessions = new ProductionSessionRepository();
        assertEquals(2, sessions.fetchAll().size());
        assertEquals("Beacons at events", sessions.fetchDetails(12).title);
    }

    @Test
    public void ratingsAreReadBack() {
        signIn();
        ProductionSessionRepository sessions = new ProductionSessionRepository();
        ProductionSummaryRepository summaries = new ProductionSummaryRepository();
        // Votes are keyed by kind, user and rated id, so the session vote and the summary vote
        // stay apart.
        assertTrue(sessions.ratingSession(124, 10, 4).success);
        assertTrue(summaries.ratingSummary(124, 30, 5).success);
        assertEquals(4, sessions.getRating(124, 10).rating);
        assertEquals(5, summaries.getRatingSummary(124, 30).rating);
    }

    @Test
    public void speakersSponsorsAndSummariesOfAnInterest() {
        ProductionSpeakerRepository speakers = new ProductionSpeakerRepository();
        assertEquals("Paulo Reis", speakers.fetchAll(2).get(0).name);
        assertEquals("Rita Alves", speakers.fetchDetails(1).name);
        ProductionSponsorRepository sponsors = new ProductionSponsorRepository();
        assertEquals("Acme Cloud", join(sponsors.fetchAll(1), e -> e.name));
        assertEquals("Acme Cloud", sponsors.fetchDetails(20).name);
        ProductionSummaryRepository summaries = new ProductionSummaryRepository();
        assertEquals("Indoor location", summaries.fetchAll(2).get(0).title);
        assertEquals("Offline first apps", summaries.fetchDetails(30).title);
    }

    @Test
    public void restrictedAccessCode() {
        signIn();
        ProductionSummaryRepository summaries = new ProductionSummaryRepository();
        assertTrue(summaries.checkRestrictedAccess(1, "ABS-2026").success);
    }
}
