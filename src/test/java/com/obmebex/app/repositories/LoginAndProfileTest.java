/*
 * Checks sign-up, the email, Facebook and LinkedIn logins, password reset, position saving, code
 * checks and profile edits of the production login and profile repositories against the stub
 * server. Besides return values, most tests check what a call left in the user preferences: the
 * user id, the token, the position flag and the user stored as JSON, which storedUser decodes. A
 * refused login is expected to leave the stored token empty.
 */
package com.obmebex.app.repositories;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.StubServerTest;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.production.ProductionProfileRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class LoginAndProfileTest extends StubServerTest {

    private final ProductionLoginRepository login = new ProductionLoginRepository();

    private static User storedUser() {
        return new Gson().fromJson(prefs().userObject().get(), User.class);
    }

    @Test
    public void appStartsFromTheManifest() {
        // The stub's port is read through ObmebexApplication_, so this pins that Robolectric
        // starts that class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ObmebexApplication_);
    }

    @Test
    public void signedUpUserCanLogIn() {
        assertTrue(login.registerNewUser("Dora", "dora@obmebex.com", "dora-pass").wasSuccess());
        assertEquals("Dora", storedUser().name);
        // Clearing the preferences drops the sign-up session, so the login below must work on its
        // own.
        prefs().clear();
        // The stub numbers a new user as its user count plus one; Dora gets 4 after the
        // catalogue's three users.
        assertEquals(4L, login.loginViaEmail("dora@obmebex.com", "dora-pass").getUser().id);
    }

    @Test
    public void failedSignUpIsRebuiltWithNoUser() {
        AuthenticationResponsePayload taken = login.registerNewUser("Ana", "ana@obmebex.com", "x");
        assertNull(taken.getUser());
        // The stub's refusal has id 0 and an empty token, and it carries no user object.
        assertEquals("", taken.getToken());
        assertEquals("Email já cadastrado", taken.getError());
        // The stub checks name, email and password in that order, so the two empty ones come back
        // as [name, password].
        assertEquals("[name, password]", Arrays.toString(login.registerNewUser("", "new@obmebex.com", "").getMissingFields()));
    }

    @Test
    public void emailLoginStoresUserTokenAndPositionFlag() {
        assertFalse(login.loginViaEmail("ana@obmebex.com", "wrong").wasSuccess());
        assertEquals("", prefs().token().get());

        AuthenticationResponsePayload payload = login.loginViaEmail("ana@obmebex.com", "ana-pass");

        assertEquals(1L, (long) prefs().userId().get());
        assertEquals(payload.getToken(), prefs().token().get());
        assertFalse(prefs().hasPosition().get());
    }

    @Test
    public void facebookLoginGivesOneMinusOneOrZero() {
        // The stub refuses a known Facebook account that has no email, naming the missing field
        // fb_email, and the test expects -1 for that; an unknown account gives 0 and a successful
        // login gives 1.
        assertEquals(-1, login.loginViaFacebook("fb-bruno"));
        assertEquals(0, login.loginViaFacebook("fb-unknown"));
        assertEquals(1, login.loginViaFacebook("fb-ana"));
        assertEquals(1L, (long) prefs().userId().get());
    }

    @Test
    public void linkedinLogin() {
        assertFalse(login.loginViaLinkedin("li-unknown"));
        assertTrue(login.loginViaLinkedin("li-carla"));
        assertEquals(3L, (long) prefs().userId().get());
    }

    @Test
    public void newPasswordForAKnownEmail() {
        assertTrue(login.requestNewPassword("carla@obmebex.com"));
    }

    @Test
    public void savedPositionIsStoredAndTheTokenKept() {
        List<Position> positions = login.loadPositions();
        assertEquals(2, positions.size());
        signIn();
        String token = prefs().token().get();

        // The stub's answer to a saved position has an id and a user but no token, so the token
        // checked below must survive the update.
        assertTrue(login.savePosition(positions.get(1)));

        assertTrue(prefs().hasPosition().get());
        assertEquals("Manager", storedUser().position.name);
        assertEquals(token, prefs().token().get());
    }

    @Test
    public void codeIsAuthorizedForItsAction() {
        signIn();
        assertTrue(login.checkCode(1, "VIP-7", "lounge").success);
    }

    @Test
    public void restrictedAccessText() {
        signIn();
        assertTrue(login.getRestrictedAccessText().text.startsWith("Os resumos"));
    }

    @Test
    public void profileEditStoresTheUserAndAMissingPictureAsNoBytes() {
        signIn();
        ProductionProfileRepository profile = new ProductionProfileRepository();
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        assertTrue(profile.editProfile("Ana", "Costa", "Obmebex", "5555", 124, "ana@obmebex.com", "", "", "", "CTO", picture));
        assertEquals("Costa", storedUser().lastName);
        assertTrue(storedUser().picture.length > 0);

        // A null picture is expected to be stored as an empty byte array rather than null.
        assertTrue(profile.editProfile("Ana", "Costa", "Obmebex", "5555", 124, "ana@obmebex.com", "", "", "", "CTO", null));
        assertEquals(0, storedUser().picture.length);
    }
}
