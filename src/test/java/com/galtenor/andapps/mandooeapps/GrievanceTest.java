/*
 * Tests grievances from raising to rating. An employee raises a grievance addressed to HR or
 * Admin, and only that department sees it. The responder sets a status with an action plan,
 * remarks and a target date, which the raiser then sees. The admin can forward a grievance to
 * another department. Once a grievance is Completed, the raiser's click opens a rating screen, and
 * the chosen rating appears to HR as a comment. raise() and respond() each log in afresh through
 * AppTestBase, so one test can switch roles in sequence.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;

import com.galtenor.andapps.mandooeapps.Grievance.Addd_grievances;
import com.galtenor.andapps.mandooeapps.Grievance.Grievances_activity;
import com.galtenor.andapps.mandooeapps.Grievance.Response_grievance_Activity;
import com.galtenor.andapps.mandooeapps.Grievance.View_grievance_responce;
import com.galtenor.andapps.mandooeapps.Grievance.rating_grievance;
import com.galtenor.andapps.mandooeapps.IJP.Internal_job_posting_Activity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GrievanceTest extends AppTestBase {
    /**
     * Each role is {mobile, ecode, password}, in the order grievances() passes them to loginAs.
     */
    static final String[] ADMIN = {"9000000001", "A001", "admin123"};
    static final String[] HR = {"9000000002", "H001", "hr123"};
    static final String[] INCHARGE = {"9000000004", "I001", "inch123"};

    private static Grievances_activity grievances(String[] who) {
        return openFromDrawer(loginAs(who[0], who[1], who[2]), R.id.grievances, Grievances_activity.class);
    }

    /**
     * Submitting with only the type filled must show "Fill the Field". The form is then completed
     * and submitted again. The new row must carry the lens status icon, and it is returned so
     * callers can check its image indicator.
     */
    private static View raise(String[] who, String description, String department, File image) {
        Grievances_activity list = grievances(who);
        click(list, R.id.fab_grie);
        Addd_grievances form = next(list, Addd_grievances.class);
        type(form, R.id.edit_gri_gtype, "Workplace");
        click(form, R.id.dial_gri_submit);
        waitForToast("Fill the Field");
        type(form, R.id.edit_gri_gcategory, "Facilities");
        type(form, R.id.edit_gri_description, description);
        select(form, R.id.edit_gri_gresponse, department);
        if (image != null) {
            pickFile(form, R.id.upload_gri_file, image);
        }
        click(form, R.id.dial_gri_submit);
        waitForToast("Grievance registered");
        View row = rowWith(next(form, Grievances_activity.class), R.id.recycle_grievance, description);
        assertEquals(R.drawable.ic_baseline_lens_24px, imageOf(row, R.id.get_gri_status));
        return row;
    }

    /** Opens the grievance in the responder's list and sets its status. */
    private static void respond(String[] who, String description, String status) {
        Grievances_activity list = grievances(who);
        rowWith(list, R.id.recycle_grievance, description).findViewById(R.id.card).performClick();
        Response_grievance_Activity response = next(list, Response_grievance_Activity.class);
        select(response, R.id.edit_status, status);
        type(response, R.id.edit_action_plan, "replace bearings");
        type(response, R.id.edit_remarks, "parts ordered");
        // The target date is later shown as 2027-1-15, in year-month-day form without padding.
        pickDate(response, R.id.edit_targetdate, 2027, 1, 15);
        click(response, R.id.dial_griev_res_submit);
        // The confirmation toast names the status that was chosen.
        waitForToast("Grievance " + status);
        next(response, Grievances_activity.class);
    }

    /**
     * Returns a boolean instead of a row, so a grievance's absence from the list can be asserted.
     */
    private static boolean listShows(Grievances_activity list, String text) {
        ViewGroup rows = list.findViewById(R.id.recycle_grievance);
        return shows(rows, text);
    }

    @Test
    public void employeeRaisesGrievancesWithAndWithoutImage() {
        View withImage = raise(new String[]{"9000000005", "E001", "oe123"}, "Cold food",
                "HR", new File("src/main/res/drawable/ic_baseline_lens_24px.png"));
        // The image indicator in the row is visible only when a file was attached.
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.get_gri_filename_image).getVisibility());
        View without = raise(new String[]{"9000000005", "E001", "oe123"}, "Broken fan", "Admin", null);
        assertEquals(View.GONE, without.findViewById(R.id.get_gri_filename_image).getVisibility());
        pressBack(grievances(new String[]{"9000000005", "E001", "oe123"}), DashBoard_Activity.class);
    }

    @Test
    public void hrRespondsAdminForwardsAndTheEmployeeRatesTheOutcome() {
        raise(INCHARGE, "Noisy machine", "HR", null);
        raise(INCHARGE, "Leaking roof", "Admin", null);

        Grievances_activity hrList = grievances(HR);
        rowWith(hrList, R.id.recycle_grievance, "Noisy machine");
        assertFalse(listShows(hrList, "Leaking roof"));
        respond(HR, "Noisy machine", "Processing");

        Grievances_activity own = grievances(INCHARGE);
        View row = rowWith(own, R.id.recycle_grievance, "Noisy machine");
        // A grievance set to Processing shows the smart-record icon in the raiser's list.
        assertEquals(R.drawable.ic_fiber_smart_record_black_24dp, imageOf(row, R.id.get_gri_status));
        row.findViewById(R.id.card).performClick();
        View_grievance_responce view = next(own, View_grievance_responce.class);
        assertEquals("replace bearings", text(view, R.id.grie_action_plan));
        assertEquals("parts ordered", text(view, R.id.grie_re_marks));
        assertEquals("2027-1-15", text(view, R.id.grie_target_date));

        Grievances_activity admin = grievances(ADMIN);
        rowWith(admin, R.id.recycle_grievance, "Leaking roof").findViewById(R.id.card).performClick();
        Response_grievance_Activity forward = next(admin, Response_grievance_Activity.class);
        // Forwarding uses the next button instead of submit, and the list row then shows the new
        // department.
        select(forward, R.id.edit_forwarded, "Statutory");
        click(forward, R.id.dial_griev_res_next);
        waitForToast("Grievance forwarded to Statutory");
        View forwarded = rowWith(next(forward, Grievances_activity.class), R.id.recycle_grievance, "Leaking roof");
        assertEquals("Statutory", ((android.widget.TextView) forwarded.findViewById(R.id.get_gri_respon)).getText().toString());

        // Here the admin, not HR, marks the HR grievance Completed, which makes the next click by
        // the raiser open the rating screen.
        respond(ADMIN, "Noisy machine", "Completed");
        Grievances_activity done = grievances(INCHARGE);
        rowWith(done, R.id.recycle_grievance, "Noisy machine").findViewById(R.id.card).performClick();
        rating_grievance rating = next(done, rating_grievance.class);
        ((ViewGroup) rating.findViewById(R.id.smile_rating)).getChildAt(3).performClick();
        click(rating, R.id.subbmit);
        waitForToast("Thank you for your rating");
        next(rating, Grievances_activity.class);

        Grievances_activity hrAgain = grievances(HR);
        rowWith(hrAgain, R.id.recycle_grievance, "Noisy machine").findViewById(R.id.card).performClick();
        // For a rated grievance, HR's click opens a dialog showing the rating comment.
        assertEquals("Comment: Good", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((NavigationView) hrAgain.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.internaljob, 0);
        next(hrAgain, Internal_job_posting_Activity.class);
        ((NavigationView) hrAgain.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.kaizen, 0);
        next(hrAgain, Kaizen_Activity.class);
    }
}
