package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void securityCheckLetsARegisteredMobileOnAndRefusesAnUnknownOne() {
        Activity security = launcher();
        assertTrue(security instanceof FirstSecurityActivity);
        type(security, R.id.pinview, "9999999999");
        click(security, R.id.gobtn);
        assertEquals("Mobile number not registered", waitForToast());
        assertNull(shadowOf(security).getNextStartedActivity());

        type(security, R.id.pinview, "9000000001");
        click(security, R.id.gobtn);
        next(security, Login_Activity.class);
    }

    @Test
    public void loginFillsTheSessionAndShowsNameAndDesignation() {
        DashBoard_Activity dashboard = loginAs("9000000004", "I001", "inch123");
        assertEquals("Ivan Incharge", text(dashboard, R.id.dash_empname));
        assertEquals("Incharge", text(dashboard, R.id.dash_empdesi));
    }

    @Test
    public void wrongPasswordOrEmptyFieldDoesNotLogIn() {
        Login_Activity login = launch(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), Login_Activity.class));
        type(login, R.id.edit_login_ecode, "A001");
        click(login, R.id.btn_login);
        assertEquals("Fill the Field", waitForToast());
        type(login, R.id.edit_login_password, "wrong");
        click(login, R.id.btn_login);
        waitUntil(() -> "Invalid employee code or password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newPasswordFromTheLoginScreenLogsIn() {
        Login_Activity login = launch(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), Login_Activity.class));
        click(login, R.id.btn_forget_password);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        type(forget, R.id.edit_forget_ecode, "E002");
        type(forget, R.id.edit_forget_mobile, "9000000001");
        type(forget, R.id.edit_forget_password, "fresh789");
        type(forget, R.id.edit_forget_confirm, "fresh789");
        click(forget, R.id.btn_forget_submit);
        assertEquals("Employee code and mobile do not match", waitForToast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, R.id.edit_forget_mobile, "9000000006");
        click(forget, R.id.btn_forget_submit);
        next(forget, Login_Activity.class);
        DashBoard_Activity dashboard = loginAs("9000000006", "E002", "fresh789");
        assertEquals("Eli Operator", text(dashboard, R.id.dash_empname));
    }
}
