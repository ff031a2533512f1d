/*
 * Checks the fixed repositories, which need no server. The class does not extend StubServerTest,
 * so it runs under the default JUnit runner with no stub, no app and no sign-in. The first test
 * pins the counts and names these repositories return; the second pins how the fixed login treats
 * empty input.
 */
package com.obmebex.app.repositories;

import com.google.gson.Gson;
import com.obmebex.app.repositories.fixed.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class FixedRepositoriesTest {

    @Test
    public void fixedDataIsServedFromMemory() {
        FixedCategoriesRepository categories = new FixedCategoriesRepository();
        assertTrue(new Gson().toJson(categories.fetchCategories(124)).contains("Quinta Feira"));
        assertEquals(4, categories.fetchTalksByCategory("0").size());
        assertEquals(4, categories.fetchTalksByCategory("0").get(0).sessions.get(3).speakers.size());

        FixedExhibitorRepository exhibitors = new FixedExhibitorRepository();
        assertEquals(20, exhibitors.fetchAll(3).size());
        assertEquals(4, exhibitors.fetchFiltered("x", 1).size());
        assertEquals(1, exhibitors.fetchBussinessCategories().size());

        FixedPeopleRepository people = new FixedPeopleRepository();
        assertEquals(10, people.fetchAll(new int[0], 1, "").size());
        assertTrue(people.fetchFriends(1).isEmpty());
        assertEquals("John Doe", people.fetchDetails(5).name);

        FixedSponsorRepository sponsors = new FixedSponsorRepository();
        assertEquals(20, sponsors.fetchAll(1).size());
        assertEquals("São Paulo", sponsors.fetchDetails(1).address);
    }

    @Test
    public void fixedLoginNeedsEmailAndPassword() {
        FixedLoginRepository login = new FixedLoginRepository();
        assertFalse(login.loginViaEmail("", "").wasSuccess());
        assertNull(login.loginViaEmail("", "").getUser());
        // Two missing fields are expected for the two empty inputs.
        assertEquals(2, login.loginViaEmail("", "").getMissingFields().length);
        // A password of "x" is enough here, and the returned user carries the given email.
        assertEquals("ana@obmebex.com", login.loginViaEmail("ana@obmebex.com", "x").getUser().email);
    }
}
