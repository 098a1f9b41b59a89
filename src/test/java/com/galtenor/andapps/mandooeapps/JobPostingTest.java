/*
 * Tests internal job postings. The admin posts jobs, employees apply, and the admin accepts or
 * rejects each applicant; each employee's result dialog then shows the decision. Screens that
 * depend on server data are opened inside andWaitForTheServer, so the lists and each employee's
 * earlier applications have loaded before anyone clicks. A second application to the same posting
 * must be refused. An application with no decision reads "Applied".
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galtenor.andapps.mandooeapps.IJP.Add_Isp_apply_Activity;
import com.galtenor.andapps.mandooeapps.IJP.Add_internal_job_posting1;
import com.galtenor.andapps.mandooeapps.IJP.Ijp_jobpost_full_Activity;
import com.galtenor.andapps.mandooeapps.IJP.Internal_job_posting_Activity;
import com.galtenor.andapps.mandooeapps.IJP.ViewAllApplied_Ijp_Activity;
import com.galtenor.andapps.mandooeapps.IJP.ViewIJPDetails_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class JobPostingTest extends AppTestBase {
    static final String[] ADMIN = {"9000000001", "A001", "admin123"};
    static final String[] OPERATOR = {"9000000005", "E001", "oe123"};
    static final String[] INCHARGE = {"9000000004", "I001", "inch123"};

    private static Internal_job_posting_Activity postings(String[] who) {
        // A one-element array lets the lambda hand the opened screen back, because a lambda cannot
        // assign a local variable.
        Internal_job_posting_Activity[] screen = new Internal_job_posting_Activity[1];
        DashBoard_Activity dashboard = loginAs(who[0], who[1], who[2]);
        andWaitForTheServer(() -> screen[0] = openFromDrawer(dashboard, R.id.internaljob, Internal_job_posting_Activity.class));
        return screen[0];
    }

    private static void post(Internal_job_posting_Activity list, String code, String title) {
        click(list, R.id.fab_isp);
        Add_internal_job_posting1 form = next(list, Add_internal_job_posting1.class);
        // An empty form must be refused with "Fill the Job Code" before any field is typed.
        click(form, R.id.dial_ijposting_submit);
        waitForToast("Fill the Job Code");
        type(form, R.id.ijposting_position_no, code);
        type(form, R.id.ijposting_position_name, title);
        type(form, R.id.ijposting_report_to, "Plant Head");
        type(form, R.id.ijposting_department, "Production");
        type(form, R.id.ijposting_no_opens, "2");
        type(form, R.id.ijposting_exxperience, "3");
        type(form, R.id.edit_technical_description, "reads drawings");
        type(form, R.id.edit_splskill_description, "welding");
        type(form, R.id.edit_awards_description, "none");
        type(form, R.id.edit_behavioural_description, "team player");
        type(form, R.id.edit_nature_description, "shift work");
        // The closing date starts empty and is set only through the date picker.
        assertEquals("", text(form, R.id.todate_ijposting));
        pickDate(form, R.id.todate_ijposting, 2027, 2, 28);
        click(form, R.id.dial_ijposting_submit);
        waitForToast("Successfully Internal Job Post Added");
        rowWith(next(form, Internal_job_posting_Activity.class), R.id.recycle_ijp, title);
    }

    /** Opens the posting's full view once the employee's applications have loaded. */
    private static Ijp_jobpost_full_Activity open(String[] who, String title) {
        Internal_job_posting_Activity list = postings(who);
        // The click happens inside the wait so that the full view opens with the employee's
        // applications loaded, which the apply button needs in order to detect a repeat
        // application.
        Ijp_jobpost_full_Activity[] full = new Ijp_jobpost_full_Activity[1];
        andWaitForTheServer(() -> {
            rowWith(list, R.id.recycle_ijp, title).findViewById(R.id.card_ijp).performClick();
            full[0] = next(list, Ijp_jobpost_full_Activity.class);
        });
        return full[0];
    }

    private static void apply(String[] who, String title) {
        Ijp_jobpost_full_Activity full = open(who, title);
        click(full, R.id.ijp_apply);
        Add_Isp_apply_Activity form = next(full, Add_Isp_apply_Activity.class);
        // Each of the five application fields is given "29".
        for (int id : new int[]{R.id.ijp_age, R.id.ijp_hr, R.id.ijp_spl, R.id.ijp_improve, R.id.ijp_awards}) {
            type(form, id, "29");
        }
        click(form, R.id.ijp_submit);
        waitForToast("Applied Successfully");
        next(form, Internal_job_posting_Activity.class);
    }

    /**
     * Opens the posting as the applicant, presses the result button and returns the text of the
     * dialog that appears.
     */
    private static String result(String[] who, String title) {
        Activity full = open(who, title);
        click(full, R.id.ijp_result);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * button is the control pressed on the applicant's details screen: ijp_apply accepts and
     * ijp_reject rejects, as the result texts in the test show.
     */
    private static void decide(String title, String applicant, int button, String expected) {
        Internal_job_posting_Activity admin = postings(ADMIN);
        rowWith(admin, R.id.recycle_ijp, title).findViewById(R.id.card_ijp).performClick();
        ViewAllApplied_Ijp_Activity applied = next(admin, ViewAllApplied_Ijp_Activity.class);
        rowWith(applied, R.id.recycle_viewallappliesjobs, applicant).findViewById(R.id.card_ijp_oe).performClick();
        ViewIJPDetails_Activity details = next(applied, ViewIJPDetails_Activity.class);
        assertEquals(applicant, text(details, R.id.ijp_name_view));
        // Both earlier screens are closed while the details screen stays open; the decision is
        // then made on it, and it must go back to the posting list.
        pressBack(applied, Internal_job_posting_Activity.class);
        pressBack(admin, DashBoard_Activity.class);
        click(details, button);
        waitForToast(expected);
        next(details, Internal_job_posting_Activity.class);
        pressBack(details, Internal_job_posting_Activity.class);
    }

    @Test
    public void adminPostsEmployeesApplyAndAdminDecides() {
        Internal_job_posting_Activity admin = postings(ADMIN);
        post(admin, "J100", "Line Leader");
        post(admin, "J200", "Quality Inspector");

        apply(OPERATOR, "Line Leader");
        Ijp_jobpost_full_Activity again = open(OPERATOR, "Line Leader");
        // A second apply on the same posting shows "Already Applied" and starts no new screen.
        click(again, R.id.ijp_apply);
        waitForToast("Already Applied");
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        apply(OPERATOR, "Quality Inspector");
        apply(INCHARGE, "Line Leader");

        decide("Line Leader", "Esha Operator", R.id.ijp_apply, "Response saved");
        decide("Line Leader", "Ivan Incharge", R.id.ijp_reject, "Response saved");
        assertEquals("Result: Accepted by Admin", result(OPERATOR, "Line Leader"));
        // An application the admin never decided reads "Result: Applied".
        assertEquals("Result: Applied", result(OPERATOR, "Quality Inspector"));
        assertEquals("Result: Rejected by Admin", result(INCHARGE, "Line Leader"));
    }
}
