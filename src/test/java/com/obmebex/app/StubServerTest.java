package com.obmebex.app;

import android.net.Uri;

import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.production.ProductionLoginRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import sinnapse.SinnapseStub;

import static org.junit.Assert.assertTrue;

/**
 * Runs each test in the app started from the manifest, against the stub server on the sinnapse_url
 * setting's port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

    protected SinnapseStub stub;

    @Before
    public void startStub() throws IOException {
        stub = new SinnapseStub(Uri.parse(ObmebexApplication_.getInstance().getString(R.string.sinnapse_url)).getPort());
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected static UserPrefs_ prefs() {
        return new UserPrefs_(ObmebexApplication_.getInstance());
    }

    protected static <T> String join(List<T> items, Function<T, String> field) {
        return items.stream().map(field).collect(Collectors.joining(";"));
    }

    /** Ana, of the stub's data, logs in as the app does it. */
    protected static void signIn() {
        assertTrue(new ProductionLoginRepository().loginViaEmail("ana@obmebex.com", "ana-pass").wasSuccess());
    }
}
