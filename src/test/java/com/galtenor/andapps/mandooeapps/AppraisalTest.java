/*
 * Drives the appraisal workflow through the real screens under Robolectric, using the login,
 * drawer, typing, date, file and toast helpers inherited from AppTestBase and the shared `stub`
 * server that records each submission as a map. An operator files nine self scores, the in-charge
 * adds nine supervisor scores, the HOT adds nine scores with remarks and a recommendation, and the
 * admin then sees all of them together. The stages must run in that order, because each form shows
 * the scores saved by the stage before it. The other tests check that a picked joining date
 * survives recreation of the form, and that attached images reach the server byte for byte.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galtenor.andapps.mandooeapps.Appraisal.Add_Appraisal_Hot;
import com.galtenor.andapps.mandooeapps.Appraisal.Add_Appraisal_Super;
import com.galtenor.andapps.mandooeapps.Appraisal.Add_Self_Appraisal;
import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.Appraisal.View_Appraisal_All;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AppraisalTest extends AppTestBase {
    /**
     * Each role is {mobile, ecode, password}, in the order appraisals() passes them to loginAs.
     */
    static final String[] ADMIN = {"9000000001", "A001", "admin123"};
    static final String[] HOT = {"9000000003", "T001", "hot123"};
    static final String[] INCHARGE = {"9000000004", "I001", "inch123"};
    static final String[] OPERATOR = {"9000000005", "E001", "oe123"};
    /**
     * The four id arrays share one index per criterion, so SELF[i], SUPER[i], HOTS[i] and
     * REMARKS[i] all belong to criterion i + 1, and every loop below relies on that.
     */
    static final int[] SELF = {R.id.self1, R.id.self2, R.id.self3, R.id.self4, R.id.self5, R.id.self6, R.id.self7, R.id.self8, R.id.self9};
    static final int[] SUPER = {R.id.super1, R.id.super2, R.id.super3, R.id.super4, R.id.super5, R.id.super6, R.id.super7, R.id.super8, R.id.super9};
    static final int[] HOTS = {R.id.hot1, R.id.hot2, R.id.hot3, R.id.hot4, R.id.hot5, R.id.hot6, R.id.hot7, R.id.hot8, R.id.hot9};
    static final int[] REMARKS = {R.id.remarks1, R.id.remarks2, R.id.remarks3, R.id.remarks4, R.id.remarks5, R.id.remarks6,
            R.id.remarks7, R.id.remarks8, R.id.remarks9};

    /**
     * Logs in as the given role and opens the appraisal list from the navigation drawer, so each
     * stage starts from a fresh session.
     */
    private static Appraisal_Activity appraisals(String[] who) {
        return openFromDrawer(loginAs(who[0], who[1], who[2]), R.id.appraisals, Appraisal_Activity.class);
    }

    /** The self-appraisal form with every score filled in: 1 for the first criterion, 2 for the second... */
    private static Add_Self_Appraisal selfForm() {
        Appraisal_Activity list = appraisals(OPERATOR);
        click(list, R.id.fab_appraisal_origin);
        Add_Self_Appraisal form = next(list, Add_Self_Appraisal.class);
        // The joining date is picked before any score is typed, so a form returned by this helper
        // can be submitted as it is.
        pickDate(form, R.id.app_empoyee_doj, 2019, 6, 3);
        for (int i = 0; i < 9; i++) {
            type(form, SELF[i], String.valueOf(i + 1));
        }
        return form;
    }

    /**
     * Writes from + i into field i, capped at 10. With from = 2 the fields get 2 to 10 (i = 8
     * gives 10). With from = 3 they get 3 to 10, and i = 7 and i = 8 both give 10.
     */
    private static void scores(android.app.Activity screen, int[] ids, int from) {
        for (int i = 0; i < 9; i++) {
            type(screen, ids[i], String.valueOf(from + i > 10 ? 10 : from + i));
        }
    }

    @Test
    public void selfAppraisalIsRatedByTheInchargeAndTheHotAndShownToAdmin() throws Exception {
        Add_Self_Appraisal form = selfForm();
        // Scores of 11 and 0 are refused and leave the field empty, which shows that a score must
        // lie between 1 and 10.
        type(form, R.id.self4, "11");
        assertEquals("", text(form, R.id.self4));
        type(form, R.id.self4, "0");
        assertEquals("", text(form, R.id.self4));
        // self4 is still empty here, so this submit must be rejected before 4 is typed and the
        // form is sent again.
        click(form, R.id.dial_appra_submit);
        waitForToast("Fill the Field");
        type(form, R.id.self4, "4");
        click(form, R.id.dial_appra_submit);
        waitForToast("Self appraisal submitted");
        next(form, DashBoard_Activity.class);

        Appraisal_Activity own = appraisals(OPERATOR);
        rowWith(own, R.id.recyle_appraisal, "Esha Operator").findViewById(R.id.cardviewempllist).performClick();
        View_Appraisal_All mine = next(own, View_Appraisal_All.class);
        for (int i = 0; i < 9; i++) {
            assertEquals(String.valueOf(i + 1), text(mine, SELF[i]));
        }

        Appraisal_Activity incharge = appraisals(INCHARGE);
        // The in-charge's list prefixes names with "Name:", unlike the operator's, HOT's and
        // admin's lists.
        rowWith(incharge, R.id.recyle_appraisal, "Name:Esha Operator").findViewById(R.id.cardviewempllist).performClick();
        Add_Appraisal_Super superForm = next(incharge, Add_Appraisal_Super.class);
        // The supervisor form shows the self score saved earlier: criterion 9 was typed as 9.
        assertEquals("9", text(superForm, R.id.self9));
        scores(superForm, SUPER, 2);
        click(superForm, R.id.appraisal_super_submit);
        waitForToast("In-charge marks saved");
        next(superForm, DashBoard_Activity.class);

        Appraisal_Activity hot = appraisals(HOT);
        rowWith(hot, R.id.recyle_appraisal, "Esha Operator").findViewById(R.id.cardviewempllist).performClick();
        Add_Appraisal_Hot hotForm = next(hot, Add_Appraisal_Hot.class);
        // The HOT form shows the in-charge scores; criterion 9 got min(2 + 8, 10) = 10.
        assertEquals("10", text(hotForm, R.id.super9));
        scores(hotForm, HOTS, 3);
        for (int i = 0; i < 9; i++) {
            type(hotForm, REMARKS[i], "remark " + (i + 1));
        }
        type(hotForm, R.id.app_empoyee_hot_recommend, "promote");
        click(hotForm, R.id.appraisal_submit);
        waitForToast("HOT marks saved");
        // Saving the HOT marks goes back to the appraisal list, not the dashboard, and no
        // "successfully added" toast may appear.
        next(hotForm, Appraisal_Activity.class);
        assertFalse(ShadowToast.showedToast("successfully added"));

        Appraisal_Activity admin = appraisals(ADMIN);
        rowWith(admin, R.id.recyle_appraisal, "Esha Operator").findViewById(R.id.cardviewempllist).performClick();
        View_Appraisal_All all = next(admin, View_Appraisal_All.class);
        for (int i = 0; i < 9; i++) {
            assertEquals(String.valueOf(i + 1), text(all, SELF[i]));
            // These expectations rebuild what scores() typed, including its cap of 10.
            assertEquals(String.valueOf(Math.min(i + 2, 10)), text(all, SUPER[i]));
            assertEquals(String.valueOf(Math.min(i + 3, 10)), text(all, HOTS[i]));
            assertEquals("remark " + (i + 1), text(all, REMARKS[i]));
        }
        assertEquals("Production", text(all, R.id.app_empoyee_all_depart));
    }

    @Test
    public void aPickedJoiningDateOutlivesARecreatedForm() {
        Appraisal_Activity list = appraisals(OPERATOR);
        click(list, R.id.fab_appraisal_origin);
        // The activity is built by hand from the intent the list started, so that recreate() below
        // can rebuild it as a configuration change would.
        ActivityController<Add_Self_Appraisal> screen = Robolectric.buildActivity(Add_Self_Appraisal.class, startedBy(list)).setup();
        pickDate(screen.get(), R.id.app_empoyee_doj, 2018, 2, 14);
        // recreate() destroys the activity and builds a new one, so the date can only survive
        // through the saved state.
        Add_Self_Appraisal form = screen.recreate().get();
        assertEquals("14/2/2018", text(form, R.id.app_empoyee_doj));
        for (int i = 0; i < 9; i++) {
            type(form, SELF[i], String.valueOf(i + 1));
        }
        click(form, R.id.dial_appra_submit);
        waitForToast("Self appraisal submitted");
        // The last entry of stub.appraisals is the most recent submission.
        assertEquals("2018-2-14", stub.appraisals.get(stub.appraisals.size() - 1).get("doj"));
    }

    @Test
    public void selfAppraisalSendsItsImages() throws Exception {
        // Two existing drawable PNGs serve as the image payloads, and their bytes are compared
        // after upload.
        File first = new File("src/main/res/drawable/ic_check_black_24dp.png");
        File second = new File("src/main/res/drawable/ic_baseline_lens_24px.png");
        Add_Self_Appraisal form = selfForm();
        pickFile(form, R.id.upload_appraisal_file, first);
        pickFile(form, R.id.upload_appraisal_file2, second);
        click(form, R.id.dial_appra_submit);
        waitForToast("Successfully 1 file");
        Map<String, String> stored = stub.appraisals.get(stub.appraisals.size() - 1);
        assertEquals("E001", stored.get("ecode"));
        // selfForm typed 5 into self5, and the stored record is expected to hold "5" under
        // regularself.
        assertEquals("5", stored.get("regularself"));
        // Each stored record names its uploaded file, which is fetched back from the stub's
        // uploads path and compared with the local bytes.
        assertArrayEquals(Files.readAllBytes(first.toPath()), fetch(stub.baseUrl() + "uploads/" + stored.get("file1")));
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(stub.baseUrl() + "uploads/" + stored.get("file2")));
    }
}
