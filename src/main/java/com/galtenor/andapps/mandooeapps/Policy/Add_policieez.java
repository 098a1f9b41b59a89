/*
 * Lets a user pick a PDF and upload it with a chosen policy category as a multipart request, then
 * moves on to the policy list. onCreate wires up the spinner, buttons and toolbar and asks for
 * storage read access. The upload button shows a confirm dialog whose Yes opens the system
 * chooser, and onActivityResult stores the picked file's path in selectedFilePath and shows it in
 * tvFilename. Submit reads both and calls uploadFile, which sends the file plus title, type, date
 * and poster as form parts through Retrofit and shows a blocking progress dialog until the
 * callback runs.
 */
package com.galtenor.andapps.mandooeapps.Policy;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_policieez extends AppCompatActivity {
    Button submit, cancel, upload;
    EditText tvFilename;
    Spinner title;
    Toolbar mToolbar;
    /**
     * One builder is shared by every upload click; each click sets the message and buttons again
     * before create(), so the dialog shows the same content each time.
     */
    AlertDialog.Builder builder;

    /**
     * Filled from the upload response in uploadFile's callback; strsuccess holds the server flag
     * as text so it can be compared with "1".
     */
    private String strsuccess, strmessage;
    /**
     * Values sent as the form fields of the upload; STRby starts as "Admin" and is not changed
     * here, while the others are set on each submit.
     */
    String STRtitle,STRtype, STRposteddate, STRby = "Admin";

    /**
     * Request code for the storage permission; the direct request and the rationale dialog both
     * use it, so onRequestPermissionsResult can recognise the answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12332;

    /**
     * Request code passed to the chooser and checked in onActivityResult to tell its result apart.
     */
    private int PICK_FILE_REQUEST = 10;
    /**
     * Path of the picked file, set only in onActivityResult; it is null until a pick runs, and
     * submit won't upload while it is null.
     */
    String selectedFilePath;
    String file;
    /**
     * Built once in onCreate and sent as the posted date of every upload from this screen.
     */
    String currentDateandTime;
    /**
     * Progress dialog of the current upload, created anew by each uploadFile call and dismissed
     * from the callback.
     */
    ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_policieez);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        builder = new AlertDialog.Builder(Add_policieez.this);
        title = findViewById(R.id.edit_title_notice);
        tvFilename = (EditText) findViewById(R.id.filename);
        cancel = findViewById(R.id.dia_cancel_notice);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow opens the dashboard and finishes this screen, so it is not left on the
        // back stack.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add_policieez.this, DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        //current date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // yyyy-MM-dd gives a four-digit year and a zero-padded month and day, so the fifth of
        // March comes out with month 03 and day 05.
        currentDateandTime = sdf.format(new Date());

        //policy categories for the title spinner
        List<String> category = new ArrayList<String>();
        category.add("Higher Education Policy");
        category.add("Uniform & Dress Code Policy");
        category.add("Code of Conduct & Ethics Policy");
        category.add("Whistle Blower Policy");
        category.add("Diwali Festival Advance Policy");
        category.add("Employee Benefits Policy");
        category.add("Medical Policy");
        category.add("On Duty Allowance Policy");
        category.add("Hostel Policy");
        category.add("Buddy Policy");
        category.add("Employee Marriage Policy");
        category.add("Employee Referral Policy");
        category.add("LTA Policy");
        category.add("Wedding Anniversary Policy");
        category.add("Cantean  Policy");
        category.add("Loan Policy");
        category.add("Others");

        // The spinner shows these labels, and the selected label itself is sent as the policy
        // title, so changing a label changes what the server receives.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, category);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        title.setAdapter(dataAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the shown name; selectedFilePath keeps the old path, but submit
                // still blocks because the text is now empty.
                tvFilename.getText().clear();
            }
        });
        submit = (Button) findViewById(R.id.dia_submit_notice);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file=tvFilename.getText().toString();
                // Both checks are needed: after cancel the text is empty while a path remains, and
                // the path is null until a file is picked even if a name was typed.
                if(file.isEmpty() || selectedFilePath == null)
                {
                    Toast.makeText(Add_policieez.this,"Please select the file",Toast.LENGTH_SHORT).show();
                }
                else {
                    // String.valueOf turns a null selection into the text "null" instead of
                    // throwing.
                    STRtitle = String.valueOf(title.getSelectedItem());
                    STRposteddate = currentDateandTime;
                    // The type is the fixed value "with" for every upload from this screen.
                    STRtype = "with";
                    uploadFile(STRtitle, STRtype, STRposteddate, STRby);
                }
            }
        });
        //upload btn
        upload = (Button) findViewById(R.id.upload_notice_file);

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only states the size and type limits; Yes opens the chooser, and no
                // size check is made here.
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                //  Action for 'YES' Button
                                showFileChooser();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                //  Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                //Setting the title manually
                alert.setTitle("Only PDF File Can Support");
                alert.show();
            }
        });
        // Asked once on start, so read access is usually settled before the user picks a file.
        checkPermissionREAD_EXTERNAL_STORAGE(this);
    }

    /**
     * Returns true when reading external storage is already allowed, and returns true at once
     * below API 23 (M), where runtime permissions do not exist. Otherwise it returns false after
     * either showing the rationale dialog (when the user denied before) or requesting the
     * permission directly; the answer arrives later in onRequestPermissionsResult. The context
     * must be an Activity, since both calls cast it.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                } else {
                    ActivityCompat
                            .requestPermissions(
                                    (Activity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Explains the need for the permission and, on Yes, requests it with the same request code as
     * the direct request. Dismissing the dialog requests nothing. msg starts the message, so
     * "External storage" reads "External storage permission is necessary".
     */
    public void showDialog(final String msg, final Context context,
                           final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");

        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission},
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {

        // Only the storage request code is handled here; any other code goes to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // an interrupted request delivers empty result arrays
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT)
                            .show();

                } else {
                    Toast.makeText(this, "GET_ACCOUNTS Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        // The MIME type limits the chooser to PDF documents; ACTION_GET_CONTENT hands back a
        // content Uri in onActivityResult, not a file path.
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
    }

    @TargetApi(19)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, which leaves any
        // earlier selection in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FILE_REQUEST) {
                if (data == null) {
                    return;
                }
                Uri selectedFileInUri = data.getData();
                // The upload builds a File from a path, so the Uri has to become a filesystem path
                // here; a null or empty result shows a toast and leaves the name field unchanged.
                selectedFilePath = FilePath.getPath(this, selectedFileInUri);
                if (selectedFilePath != null && !selectedFilePath.equals("")) {
                    tvFilename.setText(selectedFilePath);
                } else {
                    Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Builds the multipart request and sends it asynchronously, so the method returns before the
     * server answers while the non-cancelable progress dialog blocks the screen. Each text value
     * becomes a form part of type MultipartBody.FORM, and the file becomes a part named "file"
     * that carries its own file name.
     */
    private void uploadFile(String title, String type,String postedDate, String by) {
        dialog = new ProgressDialog(Add_policieez.this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        //creating a file
        String path = selectedFilePath;
        Log.d("Upload", "uploadFile: filepath: " + path);
        RequestBody filetype = RequestBody.create(MultipartBody.FORM, type);
        RequestBody ntitle = RequestBody.create(MultipartBody.FORM, title);
        RequestBody npostdate = RequestBody.create(MultipartBody.FORM, postedDate);
        RequestBody postedby = RequestBody.create(MultipartBody.FORM, by);

        //Create a file object using file path
        final File file = new File(path);
        long size_length = file.length();
        // Size in KiB by integer division, used only for the log line; 3,000,000 bytes gives 2929.
        long size = size_length / 1024;
        Log.e("size", "uploadFile: " + size);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        //file.getName() is used to send file cation name

        ApiService2 anInterface = ApiClient.getClient().create(ApiService2.class);
        // Arguments go in the order the upload method takes them: file part, type, title, date,
        // poster.
        Call<ResponceData> call = anInterface.upload(body, filetype, ntitle, npostdate, postedby);

        call.enqueue(new Callback<ResponceData>() {
                         @Override
                         public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {

                             Log.e("TAG", "Register Response: " + String.valueOf(response.body()));

                             try {
                                 // Retrofit gives a null body for non-2xx answers, so the
                                 // NullPointerException lands in the catch and shows "error".
                                 // String.valueOf lets the flag match "1" whether it arrives as a
                                 // number or as text.
                                 strsuccess = String.valueOf(response.body().getSuccess());
                                 if (strsuccess.equals("1")) {
                                     strmessage = response.body().getMessage();
                                     Log.e("TAG", "on--Response: " + strmessage);
                                     Toast.makeText(getApplicationContext(), "Sucessfully Policy Added", Toast.LENGTH_SHORT).show();
                                     // Success and a server-reported failure both open the policy
                                     // list; this activity is not finished, so Back returns to it.
                                     Intent intent = new Intent(Add_policieez.this, Policies_Activity.class);
                                     startActivity(intent);
                                     dialog.dismiss();
                                 } else {
                                     strmessage = response.body().getMessage();
                                     Log.e("TAG", "on----Response: " + strmessage);
                                     Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                                     Intent intent = new Intent(Add_policieez.this, Policies_Activity.class);
                                     startActivity(intent);
                                     dialog.dismiss();
                                 }
                             } catch (Exception e) {
                                 e.printStackTrace();
                                 Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                             }
                             // Calling dismiss again after the branches does nothing on a dialog
                             // that isn't showing, and it covers the catch path.
                             dialog.dismiss();
                         }

                         @Override
                         public void onFailure(Call<ResponceData> call, Throwable t) {
                             dialog.dismiss();
                             // Both texts are matched exactly against the failure message. A body
                             // that is a plain string rather than a JSON object fails parsing with
                             // the first text, and that case is shown as a successful upload. The
                             // second text comes from an empty body and is reported as a time out,
                             // and any other failure shows its own message.
                             String json_msg = "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $";
                             String json_error = "End of input at line 1 column 1 path $";
                             if (json_msg.equals(t.getMessage())) {
                                 Toast.makeText(getApplicationContext(), "Sucessfully Policy Added", Toast.LENGTH_SHORT).show();
                                 Intent intent = new Intent(Add_policieez.this, Policies_Activity.class);
                                 startActivity(intent);
                             } else if (json_error.equals(t.getMessage())) {
                                 Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                                 Toast.makeText(getApplicationContext(), "Time out ", Toast.LENGTH_LONG).show();
                             } else {
                                 Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                                 Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                             }


                         }
                     }

        );

    }

}
