/*
 * Covers the employee screens: which rows each role sees in the employee list, how the profile
 * form reached from the login screen is saved, and which of its two documents reach the server.
 * filledForm() fills every text field and both dates with values derived from the ecode, so the
 * checks can predict each value. profileWithoutDocuments submits the form, completes it and reads
 * the saved record back through the admin's details screen. uploadWith() drives the same form with
 * optional files and returns the record that `stub` stored for that ecode.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galtenor.andapps.mandooeapps.add_activity_folder.Edit_Employee_profile;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class EmployeeTest extends AppTestBase {
    /**
     * Two drawable PNGs stand in for the qualification and Aadhaar documents in the upload tests.
     */
    static final File CERTIFICATE = new File("src/main/res/drawable/ic_check_black_24dp.png");
    static final File AADHAAR = new File("src/main/res/drawable/ic_baseline_lens_24px.png");

    private static Employee_Activity employees(String mobile, String ecode, String password) {
        return openFromDrawer(loginAs(mobile, ecode, password), R.id.employeedetails, Employee_Activity.class);
    }

    /** The profile form from the login screen, every field filled. */
    private static Edit_Employee_profile filledForm(String ecode, String name) {
        // The profile form is opened from the login screen, before any login, so no session is
        // needed.
        Login_Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), Login_Activity.class));
        click(login, R.id.btn_employee_profile);
        Edit_Employee_profile form = next(login, Edit_Employee_profile.class);
        // Each of these 21 fields gets "<resource entry name> of <ecode>", so every value is
        // distinct and can be rebuilt in a check. For example, edit_empoyee_ta for N001 gets
        // "edit_empoyee_ta of N001".
        int[] fields = {R.id.edit_empoyee_blood, R.id.edit_empoyee_email, R.id.edit_empoyee_adress,
                R.id.edit_empoyee_state, R.id.edit_empoyee_emergency, R.id.edit_empoyee_designation, R.id.edit_empoyee_ta,
                R.id.edit_empoyee_yearof, R.id.edit_empoyee_departt, R.id.edit_empoyee_previousemp,
                R.id.edit_empoyee_qualify, R.id.edit_empoyee_institute, R.id.edit_empoyee_year,
                R.id.edit_empoyee_pencent, R.id.edit_empoyee_additional, R.id.edit_empoyee_adhaar, R.id.edit_empoyee_bank,
                R.id.edit_empoyee_bankbranch, R.id.edit_empoyee_bankacc, R.id.edit_empoyee_bankifsc, R.id.edit_empoyee_pan};
        for (int id : fields) {
            type(form, id, form.getResources().getResourceEntryName(id) + " of " + ecode);
        }
        // Id, name and phone need fixed values, because the lists and checks look them up
        // literally.
        type(form, R.id.edit_empoyee_id, ecode);
        type(form, R.id.edit_empoyee_name, name);
        type(form, R.id.edit_empoyee_phone, "9100000000");
        // The dates are picked through the date dialog helper; the details screen later shows them
        // as year-month-day, for example 2015-1-5.
        pickDate(form, R.id.edit_employee_dob, 1990, 5, 17);
        pickDate(form, R.id.edit_empoyee_doj, 2015, 1, 5);
        return form;
    }

    @Test
    public void adminSeesEveryEmployeeAndOthersOnlyTheirOwn() {
        Employee_Activity all = employees("9000000001", "A001", "admin123");
        rowWith(all, R.id.recycle_employee, "Asha Admin");
        rowWith(all, R.id.recycle_employee, "Esha Operator");

        Employee_Activity own = employees("9000000003", "T001", "hot123");
        rowWith(own, R.id.recycle_employee, "Tara Hot");
        // A non-admin's list must hold exactly one row, their own.
        assertEquals(1, ((RecyclerView) own.findViewById(R.id.recycle_employee)).getAdapter().getItemCount());
    }

    @Test
    public void profileWithoutDocumentsIsSavedAndShownInTheDetails() {
        Edit_Employee_profile form = filledForm("N001", "Nina New");
        // The second joining date and the three dropdowns have not been set yet, so this first
        // submit must be refused.
        click(form, R.id.dial_editemp_submit);
        waitForToast("Fill the Field");
        pickDate(form, R.id.edit_empoyee_doj2, 2014, 3, 9);
        select(form, R.id.edit_empoyee_location, "Plant 2");
        select(form, R.id.edit_empoyee_atmac, "No");
        select(form, R.id.edit_empoyee_hope, "Fail");
        click(form, R.id.dial_editemp_submit);
        waitForToast("Employee details saved");

        Employee_Activity all = employees("9000000001", "A001", "admin123");
        rowWith(all, R.id.recycle_employee, "Nina New").findViewById(R.id.cardviewempllist).performClick();
        Employeedetailshr_Activity details = next(all, Employeedetailshr_Activity.class);
        assertEquals("N001", text(details, R.id.edit_empoyee_id));
        assertEquals("9100000000", text(details, R.id.edit_empoyee_phone));
        assertEquals("2015-1-5", text(details, R.id.edit_empoyee_doj));
        // The second joining date picked on doj2 appears in the details screen's edit_empoyee_doj1
        // field.
        assertEquals("2014-3-9", text(details, R.id.edit_empoyee_doj1));
        assertEquals("edit_empoyee_bankacc of N001", text(details, R.id.edit_empoyee_bankacc));
        assertEquals("edit_empoyee_bank of N001", text(details, R.id.edit_empoyee_bank));
        assertEquals("edit_empoyee_ta of N001", text(details, R.id.edit_empoyee_ta));
        assertEquals("Plant 2", text(details, R.id.edit_empoyee_location));
        assertEquals("No", text(details, R.id.edit_empoyee_atmac));
        assertEquals("Fail", text(details, R.id.edit_empoyee_hope));
        // Fails if any log message contains the typed bank account value.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("bankacc of N001")));

        pressBack(all, DashBoard_Activity.class);
    }

    /**
     * A null file leaves that picker untouched. The expected toast says which files went up. After
     * submitting, the form moves on to ForgetPassActivity, and the record the stub stored is
     * returned, looked up by ecode.
     */
    private static Map<String, String> uploadWith(String ecode, File qualification, File aadhaar, String toast) {
        Edit_Employee_profile form = filledForm(ecode, "Uma Upload");
        pickDate(form, R.id.edit_empoyee_doj2, 2014, 3, 9);
        if (qualification != null) {
            pickFile(form, R.id.file_qualification, qualification);
        }
        if (aadhaar != null) {
            pickFile(form, R.id.file_aadhaar, aadhaar);
        }
        click(form, R.id.dial_editemp_submit);
        waitForToast(toast);
        next(form, ForgetPassActivity.class);
        Map<String, String> record = stub.find(ecode);
        // The stored record uses server column names, so the phone is checked under
        // Self_Contact_no and the TA field under TA_Code.
        assertEquals("9100000000", record.get("Self_Contact_no"));
        assertEquals("edit_empoyee_ta of " + ecode, record.get("TA_Code"));
        return record;
    }

    @Test
    public void profileUploadsTheChosenDocuments() throws Exception {
        // With only the qualification picked, the record names file1 and leaves file2 null; the
        // next case is the reverse.
        Map<String, String> one = uploadWith("U001", CERTIFICATE, null, "Successfully 1 file");
        assertArrayEquals(Files.readAllBytes(CERTIFICATE.toPath()), fetch(stub.baseUrl() + "uploads/" + one.get("file1")));
        assertNull(one.get("file2"));

        Map<String, String> two = uploadWith("U002", null, AADHAAR, "Successfully 2file");
        assertArrayEquals(Files.readAllBytes(AADHAAR.toPath()), fetch(stub.baseUrl() + "uploads/" + two.get("file2")));
        assertNull(two.get("file1"));

        Map<String, String> both = uploadWith("U003", CERTIFICATE, AADHAAR, "Successfully both file");
        assertArrayEquals(Files.readAllBytes(CERTIFICATE.toPath()), fetch(stub.baseUrl() + "uploads/" + both.get("file1")));
        assertArrayEquals(Files.readAllBytes(AADHAAR.toPath()), fetch(stub.baseUrl() + "uploads/" + both.get("file2")));
        // When both documents are uploaded, they are stored under different names.
        assertFalse(both.get("file1").equals(both.get("file2")));
    }
}
