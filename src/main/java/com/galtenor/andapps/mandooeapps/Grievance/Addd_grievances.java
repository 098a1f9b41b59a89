/*
 * Collects a grievance: the employee fills type, category and description, picks a responding
 * department from a fixed spinner and may attach an image, and submit sends everything as one
 * multipart request through ApiService4. Employee code, name, plant and designation are read from
 * the saved session in onCreate and added to every request. A picked file is resolved to a path in
 * onActivityResult and kept in selectedFilePath until cancel clears it, and uploadGrievance reads
 * that field to decide whether a file part is built.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService4;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Addd_grievances extends AppCompatActivity {
    /**
     * Request code for the storage permission prompt at the end of onCreate.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12332;
    /**
     * Matches the picker result in onActivityResult back to the upload button.
     */
    private static final int PICK_FILE_REQUEST = 10;
    EditText gtype, gcategory, description, tvFilename;
    Spinner gresponse;
    Button submit, cancel, upload;
    /**
     * Path of the attachment, or null when none was chosen, the pick could not be resolved, or the
     * form was cleared.
     */
    String selectedFilePath;
    String empcode, empname, empplant, empdesi;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addd_grievances);
        // Read once here; the same values go out with every submit from this screen.
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empplant = user.get("get_empplant");
        empdesi = user.get("get_empdesi");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow starts a new dashboard and finishes this screen instead of popping the
        // back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Addd_grievances.this, DashBoard_Activity.class));
                finish();
            }
        });
        gtype = findViewById(R.id.edit_gri_gtype);
        gcategory = findViewById(R.id.edit_gri_gcategory);
        description = findViewById(R.id.edit_gri_description);
        tvFilename = findViewById(R.id.filename);
        gresponse = findViewById(R.id.edit_gri_gresponse);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"HR", "Admin", "Statutory", "PayRoll"});
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gresponse.setAdapter(dataAdapter);

        cancel = findViewById(R.id.dial_gri_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gtype.getText().clear();
                gcategory.getText().clear();
                description.getText().clear();
                tvFilename.getText().clear();
                // Clearing the path as well makes the next submit go out without an attachment.
                selectedFilePath = null;
            }
        });
        upload = findViewById(R.id.upload_gri_file);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The picker offers only images.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
            }
        });
        submit = findViewById(R.id.dial_gri_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed only for this check; the untrimmed text is what gets sent.
                if (gtype.getText().toString().trim().isEmpty() || gcategory.getText().toString().trim().isEmpty()
                        || description.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Addd_grievances.this, "Fill the Field", Toast.LENGTH_SHORT).show();
                } else {
                    uploadGrievance();
                }
            }
        });
        // Asks for storage read access up front, since the attachment is later opened from a
        // filesystem path rather than through the content resolver.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves the earlier selection
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == PICK_FILE_REQUEST && data != null) {
            // When FilePath cannot map the Uri it returns null, which replaces any earlier path,
            // so the next submit goes without an attachment.
            selectedFilePath = FilePath.getPath(this, data.getData());
            if (selectedFilePath != null && !selectedFilePath.equals("")) {
                tvFilename.setText(selectedFilePath);
            } else {
                Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadGrievance() {
        // A new non-cancelable dialog per submit blocks editing and resubmitting until a callback
        // dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        MultipartBody.Part body = null;
        // Without a path no file part is built and body stays null.
        if (selectedFilePath != null) {
            File file = new File(selectedFilePath);
            body = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("*/*"), file));
        }
        ApiService4 anInterface = ApiClient.getClient().create(ApiService4.class);
        // The second part tells the server whether a file is attached: "without" when body is
        // null, otherwise "with". The arguments are positional, so their order must follow
        // ApiService4.upload's parameters.
        Call<ResponceData> call = anInterface.upload(body, form(body == null ? "without" : "with"), form(empcode),
                form(empname), form(gtype.getText().toString()), form(gcategory.getText().toString()), form(empplant),
                form(String.valueOf(gresponse.getSelectedItem())), form(description.getText().toString()), form(empdesi));
        // enqueue runs the call off the main thread and on Android delivers the callbacks on the
        // main thread.
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                dialog.dismiss();
                // String.valueOf turns a null success into "null", which fails like any value
                // other than "1".
                if (response.body() != null && "1".equals(String.valueOf(response.body().getSuccess()))) {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // This screen is not finished, so it stays on the back stack under the
                    // grievance list.
                    startActivity(new Intent(Addd_grievances.this, Grievances_activity.class));
                } else {
                    // A non-2xx reply has a null body and also lands here.
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                dialog.dismiss();
                Log.e("Addd_grievances", "onFailure: " + t.getMessage());
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Wraps a plain string as a multipart form-data text part.
     */
    private static RequestBody form(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }
}
