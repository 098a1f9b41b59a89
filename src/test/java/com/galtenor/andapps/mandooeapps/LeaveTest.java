/*
 * Drives the leave module end to end through the app's screens against the shared OEMobile stub.
 * request logs an employee in, opens the leave list from the dashboard drawer, submits a request
 * and checks that it lands in the list with the undecided status icon. decide logs a second
 * account in, opens that request by its leave type and submits a decision. Each test calls request
 * before decide, because decide finds the row by the type text that request created, and then logs
 * the employee in again to check what the decision left behind.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galtenor.andapps.mandooeapps.Leaveform.Add_leaveform1;
import com.galtenor.andapps.mandooeapps.Leaveform.Leave_form_Activity;
import com.galtenor.andapps.mandooeapps.Leaveform.Response_leaveform_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveTest extends AppTestBase {

    private static Leave_form_Activity leaveList(String mobile, String ecode, String password) {
        return openFromDrawer(loginAs(mobile, ecode, password), R.id.leavform, Leave_form_Activity.class);
    }

    private static void request(String mobile, String ecode, String password, String type, int days) {
        Leave_form_Activity list = leaveList(mobile, ecode, password);
        click(list, R.id.fab_leav);
        Add_leaveform1 form = next(list, Add_leaveform1.class);
        // The form fills its leave balance from a server answer, so the test waits for that field
        // to be non-empty before filling anything in.
        waitUntil(() -> !text(form, R.id.baleLeave).isEmpty());
        type(form, R.id.edit_type_leave, type);
        // This first submit comes before any date is picked, so the form must refuse it with the
        // "Fill the Field" toast; only the second submit, with dates, days and description set,
        // may add the request.
        click(form, R.id.dial_submit_leave);
        waitForToast("Fill the Field");
        // pickDate takes a one-based month, so 12 here is December; decide later expects these two
        // picks to show as 2026/12/21 and 2026/12/22.
        pickDate(form, R.id.fromdatetext_leave, 2026, 12, 21);
        pickDate(form, R.id.todatetext_leave, 2026, 12, 22);
        select(form, R.id.edit_leave_nodays, String.valueOf(days));
        type(form, R.id.edit_description_leave, "family event");
        click(form, R.id.dial_submit_leave);
        waitForToast("Leave request added");
        assertFalse(ShadowToast.showedToast("Error"));
        Leave_form_Activity after = next(form, Leave_form_Activity.class);
        View row = rowWith(after, R.id.recycle_leaveform, type);
        // A request no one has decided shows ic_baseline_lens_24px; the tests later expect the
        // thumb-up or thumb-down icon in its place.
        assertEquals(R.drawable.ic_baseline_lens_24px, imageOf(row, R.id.get_leav_status));
    }

    private static void decide(String mobile, String ecode, String password, String type, String decision, String comment) {
        Leave_form_Activity all = leaveList(mobile, ecode, password);
        // rowWith returns the first row on screen showing the type text, so with two requests of
        // the same type this opens whichever comes first.
        rowWith(all, R.id.recycle_leaveform, type).findViewById(R.id.card2).performClick();
        Response_leaveform_Activity response = next(all, Response_leaveform_Activity.class);
        assertEquals("2026/12/21", text(response, R.id.rsfromdate));
        assertEquals("2026/12/22", text(response, R.id.rstodate));
        select(response, R.id.edit_response_for, decision);
        type(response, R.id.edit_comments, comment);
        click(response, R.id.dial_lea_res_submit);
        waitForToast("Leave " + decision);
        next(response, Leave_form_Activity.class);
        // After the decision the screen must start the leave list and nothing else; no second
        // started activity may be queued.
        assertNull(shadowOf(response).getNextStartedActivity());
    }

    @Test
    public void employeeRequestsLeaveAndAdminApprovesIt() {
        request("9000000005", "E001", "oe123", "Casual", 2);
        Leave_form_Activity list = leaveList("9000000005", "E001", "oe123");
        // Waits until the pending request's row has loaded before pressing add; add must then be
        // refused with a toast and open no screen.
        rowWith(list, R.id.recycle_leaveform, "Casual");
        click(list, R.id.fab_leav);
        waitForToast("Previous Request Under Processing So You Cannot Add New Request");
        assertNull(shadowOf(list).getNextStartedActivity());

        decide("9000000001", "A001", "admin123", "Casual", "Approved", "enjoy");

        Leave_form_Activity own = leaveList("9000000005", "E001", "oe123");
        View row = rowWith(own, R.id.recycle_leaveform, "Casual");
        assertEquals(R.drawable.ic_baseline_thumb_up_24px, imageOf(row, R.id.get_leav_status));
        assertEquals("enjoy", ((android.widget.TextView) row.findViewById(R.id.get_leav_comments)).getText().toString());
        click(own, R.id.fab_leav);
        Add_leaveform1 form = next(own, Add_leaveform1.class);
        // The request asked for 2 days and was approved, so the form now shows 2 as applied and 10
        // as balance.
        waitUntil(() -> "10".equals(text(form, R.id.baleLeave)));
        assertEquals("2", text(form, R.id.appLeave));
    }

    @Test
    public void hotRejectsALeaveRequest() {
        request("9000000004", "I001", "inch123", "Sick", 1);
        decide("9000000003", "T001", "hot123", "Sick", "Rejected", "short staffed");
        Leave_form_Activity list = leaveList("9000000004", "I001", "inch123");
        View row = rowWith(list, R.id.recycle_leaveform, "Sick");
        assertEquals(R.drawable.ic_baseline_thumb_down_24px, imageOf(row, R.id.get_leav_status));
        // Back from the leave list must reopen the dashboard and finish the list.
        pressBack(list, DashBoard_Activity.class);
    }
}
