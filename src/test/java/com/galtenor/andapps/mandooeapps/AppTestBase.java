package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import oemobile.OEMobileStub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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
        // as on a phone: Retrofit then delivers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The user has allowed the app to read picked files. */
    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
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

    /** Runs the action, then waits until the stub has answered it and the answer has reached the screen. */
    protected static void andWaitForTheServer(Runnable action) {
        int before = stub.served();
        action.run();
        waitUntil(() -> stub.served() > before);
        for (int i = 0; i < 10; i++) {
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

    /** Waits for the next intent the app starts an activity with. */
    protected static Intent startedBy(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next screen the activity starts, checks its class and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = startedBy(from);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return launch(started);
    }

    /** Presses back: the screen opens the one it names and closes, so that back never piles screens up. */
    protected static void pressBack(Activity a, Class<? extends Activity> opened) {
        a.onBackPressed();
        assertEquals(opened.getName(), startedBy(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    protected static void waitForToast(String expected) {
        try {
            waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens a drawer item of the dashboard and returns the screen it starts. */
    protected static <T extends Activity> T openFromDrawer(DashBoard_Activity dashboard, int item, Class<T> screen) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return next(dashboard, screen);
    }

    /** Waits for the list to hold a row showing the text, and returns that row. */
    protected static View rowWith(Activity a, int recyclerId, String text) {
        RecyclerView list = a.findViewById(recyclerId);
        View[] row = new View[1];
        waitUntil(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The drawable resource an ImageView of a row shows. */
    protected static int imageOf(View row, int id) {
        ImageView image = row.findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Clicks a date field and sets the date in the picker it opens. */
    protected static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void select(Activity a, int spinnerId, String value) {
        Spinner spinner = a.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the file chooser that the button opens with the file, as a file manager would. */
    protected static void pickFile(Activity a, int buttonId, File file) {
        click(a, buttonId);
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    protected static File tempFile(String name, String content) {
        try {
            File file = new File(Files.createTempDirectory("picked").toFile(), name);
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stub serves at a URL the app opens. */
    protected static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the screen to open a viewer, and returns the view intent. */
    protected static Intent viewIntent(Activity from) {
        Intent started = startedBy(from);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started;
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
