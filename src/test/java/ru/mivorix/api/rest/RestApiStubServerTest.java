/*
 * Calls the app's own RestApi instance, held by App, through RxJava blocking calls against the
 * HTTP server that StandIn starts. A successful login returns a token, which is stored in settings
 * so that later calls carry it. Refusals arrive as retrofit HttpException carrying the server's
 * status code. The last test runs DownloadLogosHelper against the same server and checks the files
 * it writes.
 */
package ru.mivorix.api.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import ru.mivorix.App;
import ru.mivorix.DownloadLogosHelper;
import ru.mivorix.base.Constants;
import ru.mivorix.rest.InstrumentGroup;
import ru.mivorix.rest.LoginInputData;
import ru.mivorix.rest.LoginResult;
import ru.mivorix.rest.RecoveryPhone;
import stubserver.StandIn;
import stubserver.StubHttpServer;

/** The app's RestApi, built by RestFactory, against the stand-in REST server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RestApiStubServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.ensureStarted();
    }


    /**
     * Robolectric builds the manifest's application, so the cast to App holds.
     */
    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void loginTokenIsSentAsBearerAndOpensTheInstrumentGroups() {
        RestApi api = app().restApi;
        LoginResult result = api.login(new LoginInputData("demo", "DEMO123")).blockingFirst();
        assertTrue(result.getState());
        // The token is stored before the next call so that call sends it. The final assertion
        // reads the login the server recorded for its most recent request, which shows the token
        // was accepted and mapped back to demo.
        app().settings.setToken(result.getText());

        List<InstrumentGroup> groups = api.getInstrumentsGroups().blockingFirst();
        assertEquals(4, groups.size());
        assertEquals("Акции", groups.get(0).getTitle());
        assertTrue(groups.get(0).getList().contains("TQBR"));
        assertEquals("demo", StubHttpServer.received().get(StubHttpServer.received().size() - 1).login);
    }

    @Test
    public void wrongPasswordGivesNoToken() {
        try {
            // A refused login throws HttpException out of blockingFirst rather than emitting a
            // result with state false.
            app().restApi.login(new LoginInputData("demo", "wrong")).blockingFirst();
            throw new AssertionError("login passed with a wrong password");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void recoveryByPhoneKnowsOnlyUsersPhones() {
        // A phone the server knows succeeds; an unknown phone fails with 404.
        assertTrue(app().restApi.authRecover(new RecoveryPhone("79990000001")).blockingGet().getState());
        try {
            app().restApi.authRecover(new RecoveryPhone("70000000000")).blockingGet();
            throw new AssertionError("recovery passed for an unknown phone");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void downloadLogosHelperFillsTheLogosFolder() {
        new DownloadLogosHelper(app()).download();
        // Logos land in app-specific external storage under the folder Constants names, one PNG
        // per ticker such as SBER.png, and at least 20 files must arrive.
        File dir = new File(app().getExternalFilesDir(null), Constants.INSTANCE.getLogosDir());
        assertTrue(new File(dir, "SBER.png").isFile());
        assertTrue(dir.listFiles().length >= 20);
    }
}
