/*
 * Tests kaizen suggestions. An employee fills the suggestion form, whose employee id comes
 * pre-filled with their own ecode, and cancel clears what was typed. A new suggestion shows the
 * pending lens icon. The admin then approves or rejects it with a comment, and the employee's list
 * shows a thumb-up or thumb-down icon with that comment. Each helper logs in again through
 * AppTestBase, so suggest() must run before decide() for the same suggestion.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.add_activity_folder.Add_kaizen1;
import com.galtenor.andapps.mandooeapps.response_activity_folder.Response_kaizen_Activity;

import org.junit.Test;

public class KaizenTest extends AppTestBase {

    private static Kaizen_Activity kaizens(String mobile, String ecode, String password) {
        return openFromDrawer(loginAs(mobile, ecode, password), R.id.kaizen, Kaizen_Activity.class);
    }

    private static void suggest(String mobile, String ecode, String password, String suggestion) {
        Kaizen_Activity list = kaizens(mobile, ecode, password);
        click(list, R.id.fab_kaizen);
        Add_kaizen1 form = next(list, Add_kaizen1.class);
        // The employee id field arrives pre-filled with the logged-in user's ecode.
        assertEquals(ecode, text(form, R.id.edit_kai_empoyee_id));
        type(form, R.id.edit_kai_empoyee_dept, "Production");
        type(form, R.id.edit_kai_empoyee_description, "draft");
        // Cancel clears the typed department and description but keeps the form open, so the real
        // entry follows on the same screen.
        click(form, R.id.dial_kai_cancel);
        assertEquals("", text(form, R.id.edit_kai_empoyee_dept));
        assertEquals("", text(form, R.id.edit_kai_empoyee_description));
        type(form, R.id.edit_kai_empoyee_deptcode, "P10");
        type(form, R.id.edit_kai_empoyee_dept, "Production");
        type(form, R.id.edit_kai_empoyee_role, "Ivan Incharge");
        type(form, R.id.edit_kai_empoyee_plant, "Plant 1");
        type(form, R.id.edit_kai_empoyee_description, suggestion);
        click(form, R.id.dial_kai_submit);
        waitForToast("Registered Succesfully");
        View row = rowWith(next(form, Kaizen_Activity.class), R.id.recycle_kaizen, suggestion);
        assertEquals(R.drawable.ic_baseline_lens_24px, imageOf(row, R.id.get_kai_status));
    }

    /**
     * Logs in as admin, checks that the suggestion is still pending, and records the decision; the
     * confirmation toast names the decision.
     */
    private static void decide(String suggestion, String decision, String comment) {
        Kaizen_Activity all = kaizens("9000000001", "A001", "admin123");
        View row = rowWith(all, R.id.recycle_kaizen, suggestion);
        assertEquals(R.drawable.ic_baseline_lens_24px, imageOf(row, R.id.get_kai_status));
        row.findViewById(R.id.cardkai).performClick();
        Response_kaizen_Activity response = next(all, Response_kaizen_Activity.class);
        select(response, R.id.edit_response_for_kaizen, decision);
        type(response, R.id.edit_comments_kaizen, comment);
        click(response, R.id.dial_kai_res_submit);
        waitForToast("Kaizen " + decision);
    }

    @Test
    public void employeeSuggestsAndAdminApproves() {
        suggest("9000000005", "E001", "oe123", "Label the bins");
        decide("Label the bins", "Approved", "good idea");
        Kaizen_Activity own = kaizens("9000000005", "E001", "oe123");
        View row = rowWith(own, R.id.recycle_kaizen, "Label the bins");
        // An approved suggestion shows the thumb-up icon, and the admin's comment appears in the
        // employee's row.
        assertEquals(R.drawable.ic_baseline_thumb_up_24px, imageOf(row, R.id.get_kai_status));
        assertEquals("good idea", ((TextView) row.findViewById(R.id.get_kai_comments)).getText().toString());
        pressBack(own, DashBoard_Activity.class);
    }

    @Test
    public void adminRejectsAnotherSuggestion() {
        suggest("9000000004", "I001", "inch123", "Paint the floor");
        decide("Paint the floor", "Rejected", "not now");
        View row = rowWith(kaizens("9000000004", "I001", "inch123"), R.id.recycle_kaizen, "Paint the floor");
        // A rejected suggestion shows the thumb-down icon, again with the admin's comment.
        assertEquals(R.drawable.ic_baseline_thumb_down_24px, imageOf(row, R.id.get_kai_status));
        assertEquals("not now", ((TextView) row.findViewById(R.id.get_kai_comments)).getText().toString());
    }
}
