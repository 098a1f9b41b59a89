/*
 * Walks one referral opening through its whole life across two accounts. The admin posts a Welder
 * opening, the operator refers two candidates with resumes, the admin views a resume, shortlists
 * both with an interview date, then selects one and rejects the other, and the operator finally
 * reads the outcome. Every helper logs in afresh and reaches its screen through the dashboard
 * drawer, so each step sees only what the stub has stored from the steps before it.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.Referral.Add_Refer_candiate1;
import com.galtenor.andapps.mandooeapps.Referral.ApplyReferCanditate;
import com.galtenor.andapps.mandooeapps.Referral.JobViewDetails;
import com.galtenor.andapps.mandooeapps.Referral.Referrals_Activity;
import com.galtenor.andapps.mandooeapps.Referral.Show_refer_select_listActivity;
import com.galtenor.andapps.mandooeapps.Referral.ViewRerferApplied;
import com.galtenor.andapps.mandooeapps.Referral.referralselectorreject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ReferralTest extends AppTestBase {
    /**
     * Each account is a triple in the order loginAs takes: mobile, employee code, password.
     */
    static final String[] ADMIN = {"9000000001", "A001", "admin123"};
    static final String[] OPERATOR = {"9000000005", "E001", "oe123"};

    private static Referrals_Activity referrals(String[] who) {
        return openFromDrawer(loginAs(who[0], who[1], who[2]), R.id.referrals, Referrals_Activity.class);
    }

    private static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Finds the opening by the job name Welder, the name the test posts, so this only works once
     * that opening exists.
     */
    private static JobViewDetails opening(String[] who) {
        Referrals_Activity list = referrals(who);
        rowWith(list, R.id.recycle_refer, "Welder").findViewById(R.id.card_referc).performClick();
        return next(list, JobViewDetails.class);
    }

    private static void refer(String candidate, File resume) {
        // opening logs in as OPERATOR here, so every referral is made by that account.
        JobViewDetails details = opening(OPERATOR);
        click(details, R.id.refer_apply);
        ApplyReferCanditate form = next(details, ApplyReferCanditate.class);
        // the storage request was cancelled: no answer, no crash
        form.onRequestPermissionsResult(12332, new String[0], new int[0]);
        // The permission callback with empty arrays must still produce this toast; the form stays
        // open and the test goes on to pick the resume.
        waitForToast("GET_ACCOUNTS Denied");
        pickFile(form, R.id.upload_refer_resume, resume);
        // The operator's own mobile goes in the first field; the candidate's email is built from
        // the name passed in.
        type(form, R.id.edit_refer_jobmobile, "9000000005");
        type(form, R.id.edit_refer_refername, candidate);
        type(form, R.id.edit_refer_refermobile, "9800000000");
        type(form, R.id.edit_refer_refermail, candidate + "@mail.test");
        type(form, R.id.edit_refer_referqualification, "ITI welding");
        click(form, R.id.refer_submit);
        waitForToast("sucessfully");
        next(form, Referrals_Activity.class);
    }

    /** The Admin's screen for one referred candidate of the opening. */
    private static referralselectorreject candidate(String name) {
        // Admin path: referral list, then the opening's applicants, then the candidate's row found
        // by name.
        Referrals_Activity list = referrals(ADMIN);
        rowWith(list, R.id.recycle_refer, "Welder").findViewById(R.id.card_referc).performClick();
        ViewRerferApplied applied = next(list, ViewRerferApplied.class);
        rowWith(applied, R.id.recycler_refer, name).findViewById(R.id.nextpage).performClick();
        return next(applied, referralselectorreject.class);
    }

    private static void shortlist(String name) {
        referralselectorreject screen = candidate(name);
        assertEquals(name, text(screen, R.id.refer_refer_name));
        // Picks 10 January 2027 as the interview date, which the results screen later shows as
        // 2027/1/10.
        pickDate(screen, R.id.refer_job_interviewdate, 2027, 1, 10);
        type(screen, R.id.refer_job_comments, "bring certificates");
        click(screen, R.id.refer_apply);
        waitForToast("Candidate shortlisted");
        next(screen, Referrals_Activity.class);
    }

    @Test
    public void openingReferralShortlistAndDecision() throws Exception {
        Referrals_Activity admin = referrals(ADMIN);
        click(admin, R.id.fab_refer);
        Add_Refer_candiate1 form = next(admin, Add_Refer_candiate1.class);
        // Submitting the still-empty opening form must be refused first.
        click(form, R.id.refer_submit);
        waitForToast("Fill the Desc Field");
        type(form, R.id.edit_refer_jobcode, "R500");
        type(form, R.id.edit_refer_jobname, "Welder");
        type(form, R.id.edit_refer_jobdesc, "MIG welding");
        type(form, R.id.edit_refer_jobopens, "3");
        type(form, R.id.edit_refer_jobexper, "2");
        // The opening runs from 20 December 2026 to 31 January 2027.
        pickDate(form, R.id.fromdatetext_refer, 2026, 12, 20);
        pickDate(form, R.id.todatetext_refer, 2027, 1, 31);
        click(form, R.id.refer_submit);
        waitForToast("Referral opening posted");
        next(form, Referrals_Activity.class);

        View row = rowWith(referrals(OPERATOR), R.id.recycle_refer, "Welder");
        // The row shows dates with dashes and no zero padding: the picks (2026, 12, 20) and (2027,
        // 1, 31) appear as 2026-12-20 and 2027-1-31.
        assertEquals("2026-12-20", textIn(row, R.id.hr_refer_startdate));
        assertEquals("2027-1-31", textIn(row, R.id.hr_refer_expiredate));

        File resume = tempFile("ravi.pdf", "%PDF-1.4 Ravi resume");
        refer("Ravi", resume);
        refer("Sita", tempFile("sita.pdf", "%PDF-1.4 Sita resume"));

        Referrals_Activity list = referrals(ADMIN);
        rowWith(list, R.id.recycle_refer, "Welder").findViewById(R.id.card_referc).performClick();
        ViewRerferApplied applied = next(list, ViewRerferApplied.class);
        rowWith(applied, R.id.recycler_refer, "Ravi").findViewById(R.id.get_refer_filename).performClick();
        Intent view = viewIntent(applied);
        // The first candidate's resume link must lead to exactly the bytes that were uploaded.
        assertArrayEquals(Files.readAllBytes(resume.toPath()), fetch(view.getData().toString()));
        // Back goes up one level at a time: from the applicants to the referral list, then from
        // the list to the dashboard.
        pressBack(applied, Referrals_Activity.class);
        pressBack(list, DashBoard_Activity.class);

        // Both candidates are shortlisted first, and only then are the accept and reject buttons
        // used on them.
        shortlist("Ravi");
        shortlist("Sita");
        // candidate logs the admin in again each time, so accept and reject each act on a freshly
        // opened screen.
        click(candidate("Ravi"), R.id.refer_accept);
        waitForToast("Candidate Selected");
        click(candidate("Sita"), R.id.refer_reject);
        waitForToast("Candidate Rejected");

        JobViewDetails details = opening(OPERATOR);
        click(details, R.id.refer_result);
        Show_refer_select_listActivity results = next(details, Show_refer_select_listActivity.class);
        // In the operator's results list the selected candidate keeps the shortlist interview
        // date, while the other shows Rejected.
        View ravi = rowWith(results, R.id.recycle_viewallselect, "Ravi");
        assertEquals("Selected", textIn(ravi, R.id.refer_referstatus));
        assertEquals("2027/1/10", textIn(ravi, R.id.refer_referdate));
        assertEquals("Rejected", textIn(rowWith(results, R.id.recycle_viewallselect, "Sita"), R.id.refer_referstatus));
        pressBack(results, DashBoard_Activity.class);
    }
}
