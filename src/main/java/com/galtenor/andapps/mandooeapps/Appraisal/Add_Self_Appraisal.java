/*
 * Lets a signed-in employee fill in a self-appraisal form and send it to the server, optionally
 * with up to two chosen images. onCreate fills the identity fields from the stored session and
 * wires up the date picker, the clear, image-pick and submit buttons, then asks for storage read
 * permission. Picked images come back through onActivityResult, which stores their file paths in
 * selectedFilePath and selectedFilePath2. On submit, validateField must pass, and which of those
 * two paths are set picks the sender: a Volley form post when neither is set, or one of three
 * Retrofit multipart uploads tagged with1, with2 or both2. Each sender shows the shared progress
 * dialog and opens another screen on success.
 */
package com.galtenor.andapps.mandooeapps.Appraisal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.Controller.InputFilterMinMax;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Activity state is kept in fields because the anonymous listeners and network callbacks created
 * in onCreate and the senders read and write it after those methods have returned.
 */
public class Add_Self_Appraisal extends AppCompatActivity {
    /**
     * One request code serves both the direct request and the request made from showDialog, so
     * either one's result reaches the first case in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12312;
    /**
     * Request codes given to startActivityForResult by chooseFile; onActivityResult compares
     * against them to decide whether the picked path goes into selectedFilePath (10) or
     * selectedFilePath2 (20).
     */
    private int SELECT_FILE1 = 10;
    private int SELECT_FILE2 = 20;
    /**
     * A single progress dialog is shared by all four senders; each shows it before sending and
     * dismisses it in its response or error callback.
     */
    ProgressDialog dialog;
    /**
     * Both upload buttons reuse this one builder; each click sets the message and both buttons
     * again before create(), so the Yes handler always passes the code of the button that was
     * clicked.
     */
    AlertDialog.Builder builder;
    SessionManager sessionManager;
    String strsuccess, strmessage;
    Toolbar mToolbar;
    EditText app_empoyee_doj;
    /**
     * Replaced in onCreate by the session's stored details; only the four get_emp* keys are read
     * from it.
     */
    HashMap<String, String> user = new HashMap<>();
    Button app1, app2;
    String empcode, empname, empdepart, empplant, currentDateandTime;
    TextView app_empoyee_code, app_empoyee_name, app_empoyee_depart, app_empoyee_location, file_1, file_2;
    EditText self1,self2,self3,self4,self5,self6,self7,self8,self9;
    Button submit, clear;
    /**
     * Snapshot copies filled at the moment submit is pressed and then passed as arguments to
     * whichever sender runs.
     */
    String appcode,appname,appdepart,applocation,appdoj,dumm_doj,appdate,selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9;
    /**
     * Both file paths stay null until a pick returns, and whether each is null decides the sender
     * and the STRtype value posted as ftype.
     */
    String selectedFilePath, empdoj,selectedFilePath2,STRtype;
    /**
     * Reset to today's date on every tap of the joining-date field, so the picker always opens on
     * today.
     */
    int mYear, mMonth, mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__self__appraisal);
        // Submit reads dumm_doj, not the date field's text, so restoring it here keeps the posted
        // date in step with the shown date after the activity is recreated.
        if (savedInstanceState != null) {
            dumm_doj = savedInstanceState.getString("dumm_doj");
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog = new ProgressDialog(this);
        builder = new AlertDialog.Builder(this);
        sessionManager = new SessionManager(Add_Self_Appraisal.this);
        // The four employee values are read once here, shown in the header fields, and copied
        // again at submit time as ecode, ename, department and plant.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdepart = user.get("get_empdepart");
        empplant = user.get("get_empplant");
        Log.e("TAG", "plant: "+empplant );
        mToolbar = findViewById(R.id.appriasel_toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Going back starts the dashboard and then finishes this activity, so the form does not
        // stay on the back stack under it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Add_Self_Appraisal.this, DashBoard_Activity.class);
                startActivity(i);
                finish();
            }
        });
        // Today's date in zero-padded yyyy-MM-dd form, taken once when the activity is created and
        // later posted as postdate.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        currentDateandTime = dateFormat.format(date);
        app_empoyee_code = findViewById(R.id.app_empoyee_code);
        app_empoyee_name = findViewById(R.id.app_empoyee_name);
        app_empoyee_depart = findViewById(R.id.app_empoyee_depart);
        app_empoyee_location = findViewById(R.id.app_empoyee_location);
        app_empoyee_doj = findViewById(R.id.app_empoyee_doj);
        app1 = findViewById(R.id.upload_appraisal_file);
        app2 = findViewById(R.id.upload_appraisal_file2);
        file_1 = findViewById(R.id.filename1);
        file_2 = findViewById(R.id.filename2);
        clear = findViewById(R.id.dial_appra_cancel);
        submit = findViewById(R.id.dial_appra_submit);
        self1 = findViewById(R.id.self1);
        self2 = findViewById(R.id.self2);
        self3 = findViewById(R.id.self3);
        self4 = findViewById(R.id.self4);
        self5 = findViewById(R.id.self5);
        self6 = findViewById(R.id.self6);
        self7 = findViewById(R.id.self7);
        self8 = findViewById(R.id.self8);
        self9 = findViewById(R.id.self9);

        // validateField checks these nine score boxes only for being non-empty, not for their
        // numeric range.
        self1.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self2.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self3.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self4.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self5.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self6.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self7.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self8.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self9.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        app_empoyee_code.setText(empcode);
        app_empoyee_name.setText(empname);
        app_empoyee_depart.setText(empdepart);
        app_empoyee_location.setText(empplant);

        // The joining date can only be set through this picker; it writes both the visible text
        // and the dumm_doj value that is actually sent.
        app_empoyee_doj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == app_empoyee_doj) {

                    // Get Current Date
                    Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Self_Appraisal.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // DatePicker months count from zero, hence the +1: for
                                    // monthOfYear 2 and dayOfMonth 5 the field shows 5/3 followed
                                    // by the year, and dumm_doj becomes the year followed by -3-5,
                                    // with no zero padding.
                                    app_empoyee_doj.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                    dumm_doj = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the nine scores are cleared; the joining date and any chosen image paths
                // stay as they were.
                self1.getText().clear();
                self2.getText().clear();
                self3.getText().clear();
                self4.getText().clear();
                self5.getText().clear();
                self6.getText().clear();
                self7.getText().clear();
                self8.getText().clear();
                self9.getText().clear();
            }
        });
        app1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user must confirm on this dialog before the picker opens; Yes calls
                // chooseFile with SELECT_FILE1, and No only closes the dialog.
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                chooseFile(SELECT_FILE1);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Only Image File Can Support");
                alert.show();
            }
        });
        app2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first upload button, but Yes passes SELECT_FILE2, so the pick
                // lands in selectedFilePath2.
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                chooseFile(SELECT_FILE2);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Only Image File Can Support");
                alert.show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appcode=empcode;
                appname=empname;
                appdepart=empdepart;
                applocation=empplant;
                // appdoj is whatever the date picker last stored. It stays null until a date has
                // been picked, and it is kept with the field's text when the screen is recreated.
                appdoj=dumm_doj;
                appdate=currentDateandTime;
                // Scores are sent as the raw text of each box; nothing here converts them to
                // numbers.
                selfmark1=self1.getText().toString();
                selfmark2=self2.getText().toString();
                selfmark3=self3.getText().toString();
                selfmark4=self4.getText().toString();
                selfmark5=self5.getText().toString();
                selfmark6=self6.getText().toString();
                selfmark7=self7.getText().toString();
                selfmark8=self8.getText().toString();
                selfmark9=self9.getText().toString();
                // Nothing is sent unless validateField passes. After that, the null state of the
                // two paths chooses one of four senders: for example, picking only the second
                // image leaves selectedFilePath null, so the with2 branch and Save_To_Db2 run.
                if (validateField()) {
                    if (selectedFilePath==null&&selectedFilePath2==null){
                        STRtype="without";
                        // With no image picked, the form goes as a plain Volley POST instead of a
                        // multipart upload.
                        SaveToDb(STRtype,appcode,appname,appdepart,applocation,appdoj,appdate,selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9);
                    }else if (selectedFilePath2 == null) {
                        STRtype="with1";
                        // Only the first image is set here, because the earlier branch already
                        // handled the case where both are null.
                        Save_To_Db(STRtype, appcode,appname,appdepart,applocation,appdoj,appdate,selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9);
                    }else if (selectedFilePath == null) {
                        STRtype="with2";
                        Save_To_Db2(STRtype, appcode,appname,appdepart,applocation,appdoj,appdate,selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9);
                    }else {
                        STRtype="both2";
                        // Reached only when both paths are non-null, so Save_To_Db12 can open both
                        // files.
                        Save_To_Db12(STRtype, appcode,appname,appdepart,applocation,appdoj,appdate,selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9);
                    }

                }
            }
        });
        // Permission is checked once at startup, before any pick; when it has to be requested, the
        // outcome arrives later in onRequestPermissionsResult.
        checkPermissionREAD_EXTERNAL_STORAGE(Add_Self_Appraisal.this);

    }

    /**
     * Builds an ACTION_GET_CONTENT chooser for images and returns its result to onActivityResult
     * under the given request code. Each setType call replaces the one before, so the intent's
     * type ends as image/png, while EXTRA_MIME_TYPES carries all three types.
     */
    private void chooseFile(int code) {
        String[] mimeTypes = {"image/jpeg", "image/jpg", "image/png"};
        Intent intent = new Intent();
        intent.setType("image/jpeg");
        intent.setType("image/jpg");
        intent.setType("image/png");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), code);
    }

    /**
     * Returns true at once below API 23, where runtime permissions do not exist, or when read
     * access is already granted. Otherwise it shows an explanation dialog or requests the
     * permission directly, and returns false because the answer comes later.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The platform returns true here after an earlier denial, so the user gets the
                // explanation dialog before being asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        (Activity) context,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
     * Shows an explanation built as msg plus " permission is necessary"; only its positive button
     * issues the permission request, and cancelling simply closes it.
     */
    public void showDialog(final String msg, final Context context,
                           final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        // The request uses the same code as the direct request in
        // checkPermissionREAD_EXTERNAL_STORAGE, so both paths share one result handler.
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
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
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the storage request code is handled here; any other code goes to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "GET_ACCOUNTS Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // The chooser can return without data when the user backs out, and the method stops
            // there. A result that is not RESULT_OK also falls through, leaving both stored paths
            // untouched.
            if (data==null){
                return;
            }else {
                if (resultCode == RESULT_OK) {
                Uri selectedFileUri = data.getData();
                // The path field is assigned before it is checked, so whatever FilePath.getPath
                // returns, including null, replaces any earlier pick and changes which sender
                // submit will use.
                if (requestCode == SELECT_FILE1) {
                    selectedFilePath = FilePath.getPath(this, selectedFileUri);
                    Log.e("file", "onActivityResult: " + selectedFilePath);
                    if (selectedFilePath != null && !selectedFilePath.equals("")) {
                        Log.e("file", "nmnzmxz: " + selectedFilePath);
                        file_1.setText(selectedFilePath);
                    } else {
                        Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                    }
                }
                // Mirrors the first branch for the second picker, storing into selectedFilePath2
                // and showing the path in file_2.
                if (requestCode == SELECT_FILE2) {
                    selectedFilePath2 = FilePath.getPath(this, selectedFileUri);
                    Log.e("file", "onActivityResult: " + selectedFilePath2);
                    if (selectedFilePath2 != null && !selectedFilePath2.equals("")) {
                        Log.e("file", "nmnzmxz: " + selectedFilePath2);
                        file_2.setText(selectedFilePath2);
                    } else {
                        Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Sends the form without images as a Volley POST to appraisalInsert.php under
     * ApiClient.BASE_URL. The parameters are final so the anonymous getParams override can read
     * them when Volley builds the body.
     */
    private void SaveToDb(final String strtype, final String appcode,final String appname,final String appdepart,final String applocation,final String appdoj,final String appdate,final String selfmark1,final String selfmark2,final String selfmark3,final String selfmark4,final String selfmark5,final String selfmark6,final String selfmark7,final String selfmark8,final String selfmark9) {
        dialog.setMessage("Please wait....");
        dialog.show();
        // Expects a JSON object with a success field and a message field. Success equal to "1"
        // opens the dashboard and shows the server message; any other value shows the message and
        // stays on the form.
        Response.Listener<String> responseListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response.toString());
                try {
                    JSONObject obj = new JSONObject(response);
                    strsuccess = obj.getString("success");
                    // The comparison is on the string form, so only exactly "1" counts as success.
                    if (strsuccess.equals("1")) {
                        strmessage = obj.getString("message");
                        Log.e("TAG", "on--Response:" + strmessage);
                        Intent i = new Intent(getApplicationContext(), DashBoard_Activity.class);
                        startActivity(i);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        strmessage = obj.getString("message");
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Called by Volley for network failures and error responses; it dismisses the dialog and
        // shows the error's message.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "appraisalInsert.php", responseListener, errorListener)
        {

            // Volley calls this when building the request body after the request is queued, and
            // posts the map as form fields; the keys here are the names the server receives.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("ftype", strtype);
                Log.e("main_self", "ecode: " + strtype);
                map.put("ecode", appcode);
                Log.e("mainself", "ecode: " + appcode);
                map.put("ename", appname);
                Log.e("mainself", "ename: " +appname );
                map.put("department", appdepart);
                Log.e("mainself", "department: " +appdepart);
                // appdoj is the dumm_doj value, which is in year-month-day order without zero
                // padding.
                map.put("doj", appdoj);
                Log.e("mainself", "doj: " +appdoj);
                map.put("plant", applocation);
                Log.e("mainself", "plant: " +applocation);
                map.put("postdate", appdate);
                Log.e("mainself", "postdate: " +appdate);
                map.put("qualself", selfmark1);
                Log.e("mainself", "qualself: " + selfmark1);
                map.put("quaSelf", selfmark2);
                Log.e("mainself", "quaSelf: " +  selfmark2);
                map.put("safeself", selfmark3);
                Log.e("mainself", "safeself: " + selfmark3);
                map.put("cImpself", selfmark4);
                Log.e("mainself", "cImpself: " + selfmark4);
                map.put("regularself", selfmark5);
                Log.e("mainself", "regularself: " + selfmark5);
                map.put("trainself", selfmark6);
                Log.e("mainself", "trainself: " + selfmark6);
                map.put("driveself", selfmark7);
                Log.e("mainself", "driveself: " +  selfmark7);
                map.put("intPerself", selfmark8);
                Log.e("mainself", "intPerself: " + selfmark8);
                map.put("teamWself", selfmark9);
                Log.e("mainself", "teamWself: " +selfmark9);
                return map;
            }
        };
        // The request runs asynchronously through the app-wide queue under the tag req_register;
        // this method returns before any response arrives.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }


    /**
     * Uploads the form plus the first image as a multipart request through
     * ApiService.upload_appraisal_withfile1. The parameters mirror SaveToDb's, but the image path
     * is read from the selectedFilePath field.
     */
    private void Save_To_Db(String strtype, String appcode, String appname, String appdepart, String applocation, String appdoj, String appdate, String selfmark1, String selfmark2, String selfmark3, String selfmark4, String selfmark5, String selfmark6, String selfmark7, String selfmark8, String selfmark9) {
        dialog.setMessage("Please wait....");
        dialog.show();
        // Each text value becomes a form-data body part. They are passed to the service
        // positionally, so their order must match upload_appraisal_withfile1's parameter list.
        RequestBody type = RequestBody.create(MultipartBody.FORM, strtype);
        RequestBody apiappcode = RequestBody.create(MultipartBody.FORM,appcode);
       RequestBody apiappname = RequestBody.create(MultipartBody.FORM, appname);
       RequestBody apiappdpt = RequestBody.create(MultipartBody.FORM, appdepart);
       RequestBody apiappplant= RequestBody.create(MultipartBody.FORM, applocation);
       RequestBody apiappdoj= RequestBody.create(MultipartBody.FORM, appdoj);
       RequestBody apiappdate= RequestBody.create(MultipartBody.FORM, appdate);
       RequestBody apiappself1= RequestBody.create(MultipartBody.FORM, selfmark1);
        RequestBody apiappself2= RequestBody.create(MultipartBody.FORM, selfmark2);
        RequestBody apiappself3= RequestBody.create(MultipartBody.FORM, selfmark3);
        RequestBody apiappself4= RequestBody.create(MultipartBody.FORM, selfmark4);
        RequestBody apiappself5= RequestBody.create(MultipartBody.FORM, selfmark5);
        RequestBody apiappself6= RequestBody.create(MultipartBody.FORM, selfmark6);
        RequestBody apiappself7= RequestBody.create(MultipartBody.FORM, selfmark7);
        RequestBody apiappself8= RequestBody.create(MultipartBody.FORM, selfmark8);
        RequestBody apiappself9= RequestBody.create(MultipartBody.FORM,selfmark9);

        // selectedFilePath is non-null here because submit only calls this method from the with1
        // branch; the file's contents are read when the request is sent.
        File file = new File(selectedFilePath);
        RequestBody fileUri = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part bodyFile1 = MultipartBody.Part.createFormData("file1", file.getName(), fileUri);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ResponceData> call = service.upload_appraisal_withfile1(bodyFile1, type,apiappcode,apiappname, apiappdpt, apiappplant, apiappdoj, apiappdate, apiappself1, apiappself2, apiappself3, apiappself4, apiappself5, apiappself6, apiappself7, apiappself8, apiappself9);
        // enqueue runs the call in the background, and Retrofit delivers these callbacks on the
        // Android main thread, so they may touch views and start activities.
        call.enqueue(new retrofit2.Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull retrofit2.Response<ResponceData> response) {
                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses, so
                    // requireNonNull throws there; the catch below absorbs it and the dialog is
                    // still dismissed. String.valueOf makes a numeric 1 and a string "1" both
                    // match.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        // On success the toast shows fixed text rather than the server's message,
                        // and the appraisal screen is opened.
                        Toast.makeText(getApplicationContext(), "Successfully 1 file", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the dialog closes even when parsing the body threw.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // When the server replies with a plain string instead of a JSON object, the
                // converter fails with exactly this message, and the code treats that case as a
                // successful upload.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully 1", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as Save_To_Db, but the image comes from selectedFilePath2, goes as a part named
     * file2, and is sent through upload_appraisal_withfile2; it is called only from the with2
     * branch.
     */
    private void Save_To_Db2(String strtype, String appcode, String appname, String appdepart, String applocation, String appdoj, String appdate, String selfmark1, String selfmark2, String selfmark3, String selfmark4, String selfmark5, String selfmark6, String selfmark7, String selfmark8, String selfmark9) {
        dialog.setMessage("Please wait....");
        dialog.show();
        RequestBody type = RequestBody.create(MultipartBody.FORM, strtype);
        RequestBody apiappcode = RequestBody.create(MultipartBody.FORM,appcode);
        RequestBody apiappname = RequestBody.create(MultipartBody.FORM, appname);
        RequestBody apiappdpt = RequestBody.create(MultipartBody.FORM, appdepart);
        RequestBody apiappplant= RequestBody.create(MultipartBody.FORM, applocation);
        RequestBody apiappdoj= RequestBody.create(MultipartBody.FORM, appdoj);
        RequestBody apiappdate= RequestBody.create(MultipartBody.FORM, appdate);
        RequestBody apiappself1= RequestBody.create(MultipartBody.FORM, selfmark1);
        RequestBody apiappself2= RequestBody.create(MultipartBody.FORM, selfmark2);
        RequestBody apiappself3= RequestBody.create(MultipartBody.FORM, selfmark3);
        RequestBody apiappself4= RequestBody.create(MultipartBody.FORM, selfmark4);
        RequestBody apiappself5= RequestBody.create(MultipartBody.FORM, selfmark5);
        RequestBody apiappself6= RequestBody.create(MultipartBody.FORM, selfmark6);
        RequestBody apiappself7= RequestBody.create(MultipartBody.FORM, selfmark7);
        RequestBody apiappself8= RequestBody.create(MultipartBody.FORM, selfmark8);
        RequestBody apiappself9= RequestBody.create(MultipartBody.FORM,selfmark9);

        // selectedFilePath2 is non-null here because only the with2 branch calls this method.
        File file2 = new File(selectedFilePath2);
        RequestBody fileUri2 = RequestBody.create(MediaType.parse("*/*"), file2);
        MultipartBody.Part bodyFile2 = MultipartBody.Part.createFormData("file2", file2.getName(), fileUri2);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ResponceData> call = service.upload_appraisal_withfile2(bodyFile2, type,apiappcode,apiappname, apiappdpt, apiappplant, apiappdoj, apiappdate, apiappself1, apiappself2, apiappself3, apiappself4, apiappself5, apiappself6, apiappself7, apiappself8, apiappself9);
        call.enqueue(new retrofit2.Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull retrofit2.Response<ResponceData> response) {
                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // Same null-body handling as the single-file sender: a null body throws, is
                    // caught, and the dialog is still dismissed after the try block.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "Successfully 1 file", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // The same plain-string reply is again treated as success and opens the appraisal
                // screen.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully 1", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Uploads both images in one multipart call through upload_appraisal_withfile12, with file1
     * built from selectedFilePath and file2 from selectedFilePath2, followed by the same text
     * parts.
     */
    private void Save_To_Db12(String strtype, String appcode, String appname, String appdepart, String applocation, String appdoj, String appdate, String selfmark1, String selfmark2, String selfmark3, String selfmark4, String selfmark5, String selfmark6, String selfmark7, String selfmark8, String selfmark9) {
        dialog.setMessage("Please wait....");
        dialog.show();
        RequestBody type = RequestBody.create(MultipartBody.FORM, strtype);
        RequestBody apiappcode = RequestBody.create(MultipartBody.FORM,appcode);
        RequestBody apiappname = RequestBody.create(MultipartBody.FORM, appname);
        RequestBody apiappdpt = RequestBody.create(MultipartBody.FORM, appdepart);
        RequestBody apiappplant= RequestBody.create(MultipartBody.FORM, applocation);
        RequestBody apiappdoj= RequestBody.create(MultipartBody.FORM, appdoj);
        RequestBody apiappdate= RequestBody.create(MultipartBody.FORM, appdate);
        RequestBody apiappself1= RequestBody.create(MultipartBody.FORM, selfmark1);
        RequestBody apiappself2= RequestBody.create(MultipartBody.FORM, selfmark2);
        RequestBody apiappself3= RequestBody.create(MultipartBody.FORM, selfmark3);
        RequestBody apiappself4= RequestBody.create(MultipartBody.FORM, selfmark4);
        RequestBody apiappself5= RequestBody.create(MultipartBody.FORM, selfmark5);
        RequestBody apiappself6= RequestBody.create(MultipartBody.FORM, selfmark6);
        RequestBody apiappself7= RequestBody.create(MultipartBody.FORM, selfmark7);
        RequestBody apiappself8= RequestBody.create(MultipartBody.FORM, selfmark8);
        RequestBody apiappself9= RequestBody.create(MultipartBody.FORM,selfmark9);

        // Both paths are non-null here, since submit calls this method only when neither is null.
        File file = new File(selectedFilePath);
        File file2 = new File(selectedFilePath2);
        RequestBody fileUri = RequestBody.create(MediaType.parse("*/*"), file);
        RequestBody fileUri2 = RequestBody.create(MediaType.parse("*/*"), file2);
        MultipartBody.Part bodyFile1 = MultipartBody.Part.createFormData("file1", file.getName(), fileUri);
        MultipartBody.Part bodyFile2 = MultipartBody.Part.createFormData("file2", file2.getName(), fileUri2);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        // The two file parts come first and in file1-then-file2 order; the text parts follow in
        // the same order used by the other senders.
        Call<ResponceData> call = service.upload_appraisal_withfile12(bodyFile1,bodyFile2, type,apiappcode,apiappname, apiappdpt, apiappplant, apiappdoj, apiappdate, apiappself1, apiappself2, apiappself3, apiappself4, apiappself5, apiappself6, apiappself7, apiappself8, apiappself9);

        call.enqueue(new retrofit2.Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull retrofit2.Response<ResponceData> response) {
                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // Same handling as the single-file senders: a null body throws, is caught, and
                    // the dialog is always dismissed after the try block.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "Successfully 1 file", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // A plain-string reply is treated as success here too.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully 1", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(Add_Self_Appraisal.this, Appraisal_Activity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Only dumm_doj is written to the bundle; onCreate reads it back under the same key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dumm_doj", dumm_doj);
    }

    /**
     * Checks the joining-date text and then the nine scores in order; the first empty one shows
     * "Fill the Field" and makes the method return false, and only when all are filled does it
     * return true.
     */
    private boolean validateField() {
        boolean flag = false;
        // Because the text is trimmed first, a box holding only spaces counts as empty. For
        // example, with the date and self1 to self3 filled but self4 blank, the method stops at
        // self4, returns false, and nothing is sent.
        if (app_empoyee_doj.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        } else if (self1.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self2.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self3.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self4.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self5.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self6.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self7.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self8.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else if (self9.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
        }else {
            flag = true;
        }


        return flag;
    }
}
