package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import oemobile.OEMobileStub;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the OEMobile_API stub once, points the app's base URL at it, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static OEMobileStub stub;

    static {
        try {
            stub = new OEMobileStub(0, Paths.get("stubs", "employees.csv"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("oemobile.base_url", stub.baseUrl());
    }

    /** Lets the main looper run until the condition holds (network answers come on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the manifest's launcher entry opens. */
    protected static <T extends Activity> T launcher() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(intent);
        return launch(intent);
    }

    /** Waits for the next screen the activity starts, checks its class and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return launch(started[0]);
    }

    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View view = a.findViewById(id);
        view.performClick();
    }

    /** Launcher, security check, login: the dashboard of that employee. */
    protected static DashBoard_Activity loginAs(String mobile, String ecode, String password) {
        Activity security = launcher();
        type(security, R.id.pinview, mobile);
        click(security, R.id.gobtn);
        Login_Activity login = next(security, Login_Activity.class);
        type(login, R.id.edit_login_ecode, ecode);
        type(login, R.id.edit_login_password, password);
        click(login, R.id.btn_login);
        return next(login, DashBoard_Activity.class);
    }
}
