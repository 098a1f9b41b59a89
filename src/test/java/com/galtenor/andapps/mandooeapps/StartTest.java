/*
 * Covers the way into the app: the launcher's mobile check, login, the dashboard header, every
 * drawer entry, login refusals and a password reset from the login screen. Most tests start from
 * the launcher through loginAs; the two login-screen tests launch Login_Activity directly and so
 * skip the mobile check.
 */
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
        // An unknown mobile must be refused with a toast and start no screen, while a registered
        // one on the same screen goes on to login.
        type(security, R.id.pinview, "9999999999");
        click(security, R.id.gobtn);
        waitForToast("Mobile number not registered");
        assertNull(shadowOf(security).getNextStartedActivity());

        type(security, R.id.pinview, "9000000001");
        click(security, R.id.gobtn);
        next(security, Login_Activity.class);
    }

    @Test
    public void loginFillsTheSessionAndShowsNameAndDesignation() {
        DashBoard_Activity dashboard = loginAs("9000000004", "I001", "inch123");
        // The header shows the logged-in account's name and designation.
        assertEquals("Ivan Incharge", text(dashboard, R.id.dash_empname));
        assertEquals("Incharge", text(dashboard, R.id.dash_empdesi));
    }

    @Test
    public void dashboardDrawerOpensEveryModule() {
        DashBoard_Activity dashboard = loginAs("9000000001", "A001", "admin123");
        // Each row pairs a drawer item id with the activity class it must start; openFromDrawer
        // fails the test if another class is started.
        Object[][] items = {
                {R.id.employeedetails, Employee_Activity.class},
                {R.id.notices, com.galtenor.andapps.mandooeapps.Notice.Notices_Activity.class},
                {R.id.policies, com.galtenor.andapps.mandooeapps.Policy.Policies_Activity.class},
                {R.id.leavform, com.galtenor.andapps.mandooeapps.Leaveform.Leave_form_Activity.class},
                {R.id.grievances, com.galtenor.andapps.mandooeapps.Grievance.Grievances_activity.class},
                {R.id.kaizen, Kaizen_Activity.class},
                {R.id.internaljob, com.galtenor.andapps.mandooeapps.IJP.Internal_job_posting_Activity.class},
                {R.id.referrals, com.galtenor.andapps.mandooeapps.Referral.Referrals_Activity.class},
                {R.id.appraisals, com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity.class}};
        for (Object[] item : items) {
            // One dashboard serves every item, because openFromDrawer only reads the next intent
            // the dashboard started and launches that screen separately.
            openFromDrawer(dashboard, (Integer) item[0], (Class<? extends android.app.Activity>) item[1]);
        }
    }

    @Test
    public void wrongPasswordOrEmptyFieldDoesNotLogIn() {
        Login_Activity login = launch(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), Login_Activity.class));
        // Only the employee code is filled, so the first login is refused as incomplete; then a
        // wrong password must get the invalid-credentials toast and start no screen.
        type(login, R.id.edit_login_ecode, "A001");
        click(login, R.id.btn_login);
        waitForToast("Fill the Field");
        type(login, R.id.edit_login_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("Invalid employee code or password");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newPasswordFromTheLoginScreenLogsIn() {
        Login_Activity login = launch(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), Login_Activity.class));
        click(login, R.id.btn_forget_password);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        // The employee code is first paired with another account's mobile, which the screen must
        // reject without leaving.
        type(forget, R.id.edit_forget_ecode, "E002");
        type(forget, R.id.edit_forget_mobile, "9000000001");
        type(forget, R.id.edit_forget_password, "fresh789");
        type(forget, R.id.edit_forget_confirm, "fresh789");
        click(forget, R.id.btn_forget_submit);
        waitForToast("Employee code and mobile do not match");
        assertNull(shadowOf(forget).getNextStartedActivity());

        // With the matching mobile the reset succeeds and returns to login; loginAs then proves
        // that the new password works, starting from the launcher.
        type(forget, R.id.edit_forget_mobile, "9000000006");
        click(forget, R.id.btn_forget_submit);
        next(forget, Login_Activity.class);
        DashBoard_Activity dashboard = loginAs("9000000006", "E002", "fresh789");
        assertEquals("Eli Operator", text(dashboard, R.id.dash_empname));
    }
}
