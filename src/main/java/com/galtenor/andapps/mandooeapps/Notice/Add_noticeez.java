/*
 * Posts a notice: the user enters title and description, picks start and expiry dates from date
 * dialogs and must attach a file, and uploadFile sends them as one multipart request through
 * ApiService, with today's date and the poster's name from the session. A picked file passes
 * through onActivityResult and FilePath into selectedFilePath, and its path is also shown in
 * tvFilename, which submit checks before uploading. The posted date is fixed when the screen is
 * created.
 */
package com.galtenor.andapps.mandooeapps.Notice;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_noticeez extends AppCompatActivity {
    Button submit, cancel, upload;
    EditText title, description, startdate, expirydate, tvFilename;
    Toolbar mToolbar;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12332;
    /**
     * Matches the picker result in onActivityResult back to the upload button.
     */
    private int PICK_FILE_REQUEST = 10;
    String selectedFilePath;
    /**
     * currentDateandTime is sent as the posted date; postedby is the session's employee name, null
     * if no login was saved.
     */
    String currentDateandTime, postedby;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_noticeez);
        postedby = new SessionManager(this).getUserDetails().get("get_empname");
        title = findViewById(R.id.edit_notice_title);
        description = findViewById(R.id.edit_notice_description);
        startdate = findViewById(R.id.edit_notice_startdate);
        expirydate = findViewById(R.id.edit_notice_expirydate);
        tvFilename = findViewById(R.id.filename);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Add_noticeez.this, DashBoard_Activity.class));
                finish();
            }
        });
        // Year, month and day, zero-padded, in the device's default time zone; the value is not
        // refreshed while the screen stays open.
        currentDateandTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each date field opens a picker when tapped and receives its choice as text.
        pickDateInto(startdate);
        pickDateInto(expirydate);

        cancel = findViewById(R.id.dia_cancel_notice);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves selectedFilePath set, but submit checks only tvFilename, so after
                // cancel it asks for a file again.
                title.getText().clear();
                description.getText().clear();
                startdate.getText().clear();
                expirydate.getText().clear();
                tvFilename.getText().clear();
            }
        });
        submit = findViewById(R.id.dia_submit_notice);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and description are checked after trimming; the date fields only need to
                // be non-empty.
                if (title.getText().toString().trim().isEmpty() || description.getText().toString().trim().isEmpty()
                        || startdate.getText().toString().isEmpty() || expirydate.getText().toString().isEmpty()) {
                    Toast.makeText(Add_noticeez.this, "Fill the Field", Toast.LENGTH_SHORT).show();
                } else if (tvFilename.getText().toString().isEmpty()) {
                    Toast.makeText(Add_noticeez.this, "Please select the file", Toast.LENGTH_SHORT).show();
                } else {
                    uploadFile();
                }
            }
        });
        upload = findViewById(R.id.upload_notice_file);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Any MIME type may be picked.
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Attaches a date dialog to field that opens on today's date and writes the chosen date back
     * into that same field.
     */
    private void pickDateInto(final EditText field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(Add_noticeez.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so index 0 is written as 1; month and
                        // day are not zero-padded, so day 5 of month index 2 is written as the
                        // year followed by "-3-5".
                        field.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and null intents are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_FILE_REQUEST && data != null) {
            Uri selectedFileInUri = data.getData();
            // FilePath returns null for a Uri it cannot map to a path, and that null replaces any
            // earlier selection.
            selectedFilePath = FilePath.getPath(this, selectedFileInUri);
            if (selectedFilePath != null && !selectedFilePath.equals("")) {
                tvFilename.setText(selectedFilePath);
            } else {
                Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadFile() {
        // A new non-cancelable dialog per submit blocks the form until a callback dismisses it.
        dialog = new ProgressDialog(Add_noticeez.this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        // Expects selectedFilePath to hold the path resolved in onActivityResult.
        File file = new File(selectedFilePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // The file part is named "file", uses a wildcard media type and carries the file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiService anInterface = ApiClient.getClient().create(ApiService.class);
        // Parts are positional and must follow ApiService.upload's parameter order; the flag is
        // always "with" because a file is required, and the posted date comes before the expiry
        // and start dates.
        Call<ResponceData> call = anInterface.upload(body, form("with"), form(title.getText().toString()),
                form(description.getText().toString()), form(currentDateandTime),
                form(expirydate.getText().toString()), form(startdate.getText().toString()), form(postedby));
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                dialog.dismiss();
                // A null success becomes "null" and counts as failure, as does a non-2xx reply,
                // whose body is null.
                if (response.body() != null && "1".equals(String.valueOf(response.body().getSuccess()))) {
                    Toast.makeText(getApplicationContext(), "Sucessfully Notice Added", Toast.LENGTH_SHORT).show();
                    // Opens the notice list on top of this screen without finishing it.
                    startActivity(new Intent(Add_noticeez.this, Notices_Activity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                dialog.dismiss();
                Log.e("Add_noticeez", "onFailure: " + t.getMessage());
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Wraps a string as a multipart form-data text part.
     */
    private static RequestBody form(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }
}
