/*
 * Checks that notices and policies posted by the admin account reach other accounts through the
 * shared stub, and that their attachments open correctly. The posting helpers first submit without
 * a file to get the "Please select the file" refusal, then attach the file through pickFile and
 * submit again. The reading side logs in as an employee, checks that the add button is hidden,
 * opens an attachment row and compares the bytes the stub serves at the view intent's URL with the
 * file that was uploaded. Each test ends by making intents unresolvable, so that opening a file
 * must end in a toast.
 */
package com.galtenor.andapps.mandooeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galtenor.andapps.mandooeapps.Notice.Add_noticeez;
import com.galtenor.andapps.mandooeapps.Notice.Notices_Activity;
import com.galtenor.andapps.mandooeapps.Policy.Add_policieez;
import com.galtenor.andapps.mandooeapps.Policy.Policies_Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoticePolicyTest extends AppTestBase {
    /**
     * A PNG from the app's own drawable resources, used as an image attachment so that the notice
     * row shows a picture.
     */
    static final File PNG = new File("src/main/res/drawable/ic_baseline_lens_24px.png");

    private static void postNotice(Notices_Activity list, String title, File attachment) {
        click(list, R.id.fab_notice);
        Add_noticeez form = next(list, Add_noticeez.class);
        type(form, R.id.edit_notice_title, title);
        type(form, R.id.edit_notice_description, "Read this");
        // Start and expiry dates go through pickDate's one-based month, so the notice runs from 20
        // to 31 December 2026.
        pickDate(form, R.id.edit_notice_startdate, 2026, 12, 20);
        pickDate(form, R.id.edit_notice_expirydate, 2026, 12, 31);
        click(form, R.id.dia_submit_notice);
        waitForToast("Please select the file");
        pickFile(form, R.id.upload_notice_file, attachment);
        click(form, R.id.dia_submit_notice);
        waitForToast("Sucessfully Notice Added");
        // Waits on the list the form reopens until a row shows the new title.
        rowWith(next(form, Notices_Activity.class), R.id.recycle_noticies, title);
    }

    @Test
    public void adminPostsNoticesAndEveryoneReadsThem() throws Exception {
        Notices_Activity admin = openFromDrawer(loginAs("9000000001", "A001", "admin123"), R.id.notices, Notices_Activity.class);
        File pdf = tempFile("holidays.pdf", "%PDF-1.4 holiday list");
        // Two notices: the PNG one exercises the inline image, the PDF one the opening of a
        // viewer.
        postNotice(admin, "Canteen menu", PNG);
        postNotice(admin, "Holiday list", pdf);

        Notices_Activity list = openFromDrawer(loginAs("9000000005", "E001", "oe123"), R.id.notices, Notices_Activity.class);
        // The employee account must not see the add button that the admin used in postNotice.
        assertEquals(View.GONE, list.findViewById(R.id.fab_notice).getVisibility());
        ImageView image = rowWith(list, R.id.recycle_noticies, "Canteen menu").findViewById(R.id.get_not_filename_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image view is visible at once but its drawable arrives later, so the test waits for
        // it.
        waitUntil(() -> image.getDrawable() != null);

        rowWith(list, R.id.recycle_noticies, "Holiday list").findViewById(R.id.get_not_filename).performClick();
        Intent view = viewIntent(list);
        assertEquals("application/pdf", view.getType());
        // The view intent's data is a URL on the stub; fetching it must return, byte for byte, the
        // temp PDF that was uploaded.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), fetch(view.getData().toString()));

        // a phone with no app for the file says so rather than crashing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the view intent, and the screen must answer that click with this toast.
        rowWith(list, R.id.recycle_noticies, "Holiday list").findViewById(R.id.get_not_filename).performClick();
        waitForToast("No app found to open this file");
        pressBack(list, DashBoard_Activity.class);
    }

    private static void uploadPolicy(String title, File attachment) {
        Policies_Activity admin = openFromDrawer(loginAs("9000000001", "A001", "admin123"), R.id.policies, Policies_Activity.class);
        click(admin, R.id.fab_policy);
        Add_policieez form = next(admin, Add_policieez.class);
        // The title comes from a spinner, and select leaves the spinner unchanged when no item
        // matches, so the title must be one of the spinner's entries.
        select(form, R.id.edit_title_notice, title);
        type(form, R.id.filename, attachment.getName());
        click(form, R.id.dia_submit_notice);
        waitForToast("Please select the file");
        pickFile(form, R.id.upload_notice_file, attachment);
        click(form, R.id.dia_submit_notice);
        waitForToast("Sucessfully Policy Added");
        next(form, Policies_Activity.class);
    }

    @Test
    public void adminUploadsAPolicyAndEveryoneOpensIt() throws Exception {
        File pdf = tempFile("medical.pdf", "%PDF-1.4 medical");
        uploadPolicy("Medical Policy", pdf);
        // The second policy is a .docx file, so the test also covers a file whose view intent
        // carries no MIME type.
        File doc = tempFile("loans.docx", "PK loan rules");
        uploadPolicy("Loan Policy", doc);

        Policies_Activity list = openFromDrawer(loginAs("9000000005", "E001", "oe123"), R.id.policies, Policies_Activity.class);
        assertEquals(View.GONE, list.findViewById(R.id.fab_policy).getVisibility());
        rowWith(list, R.id.recycle_policices, "Medical Policy").findViewById(R.id.fetch_filename_policy).performClick();
        Intent view = viewIntent(list);
        assertEquals("application/pdf", view.getType());
        assertNotNull(view.getData());
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), fetch(view.getData().toString()));

        rowWith(list, R.id.recycle_policices, "Loan Policy").findViewById(R.id.fetch_filename_policy).performClick();
        view = viewIntent(list);
        // Only the PDF gets a type; the .docx intent has a null type, but its URL must still serve
        // the uploaded bytes.
        assertNull(view.getType());
        assertArrayEquals(Files.readAllBytes(doc.toPath()), fetch(view.getData().toString()));

        // As for notices: from here on no activity resolves, so clicking the PDF policy must yield
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rowWith(list, R.id.recycle_policices, "Medical Policy").findViewById(R.id.fetch_filename_policy).performClick();
        waitForToast("No app found to open this file");
        pressBack(list, DashBoard_Activity.class);
    }
}
