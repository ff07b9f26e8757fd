package ru.mivorix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import stubserver.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void formLogsInThroughTheSessionAndRest() {
        // This class has no @Before step, so the worker service is hosted here.
        TestSupport.hostWorkerService();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button login = activity.findViewById(R.id.login);
        ((EditText) activity.findViewById(R.id.username)).setText("demo");
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.password)).setText("demo123");
        // The button turns on from the two fields alone, before any consent box is ticked.
        assertTrue(login.isEnabled());
        ((CheckBox) activity.findViewById(R.id.loginPolicy)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.loginPersonal)).setChecked(true);
        login.performClick();
        App app = App.instance;
        // Any non-null result ends the wait, for up to 20 seconds.
        TestSupport.idleUntil("login", 20000, () -> app.networkApi.getLoginResult().getValue() != null);
        assertNotNull(app.networkApi.getLoginResult().getValue().getSuccess());
        TestSupport.idleUntil("finish", 5000, activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertFalse(app.settings.getToken().isEmpty());
    }
}
