/*
 * Collects the logged-in employee's self-appraisal and posts it to the server: nine score fields,
 * each filtered between "1" and "10", a joining date picked from a calendar, and up to two
 * optional image picks. onCreate reads the employee's code, name, department and plant from
 * SessionManager, shows them, and wires the date, clear, pick and submit listeners. Submit copies
 * the session values, the picked date and the nine field texts into fields, then calls SaveToDb,
 * which shows a progress dialog and queues a Volley POST through AppController. Picked images are
 * resolved to paths in onActivityResult and shown in two labels, but the request built in SaveToDb
 * carries only the text values. Read-storage permission is requested at the end of onCreate.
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
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_Self_Appraisal1 extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions both here and in showDialog, and matched in
     * onRequestPermissionsResult to tell this permission's result apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12312;
    /**
     * Request codes handed to chooseFile; onActivityResult uses them to route the picked image, so
     * 10 fills selectedFilePath and file_1, and 20 fills selectedFilePath2 and file_2.
     */
    private int SELECT_FILE1 = 10, SELECT_FILE2= 20;
    TextView file_1, file_2, app_empoyee_doj;
    EditText self1, self2, self3, self4,self5, self6, self7,self8, self9;
    Button clear, submit,app1,app2;
    /**
     * strsuccess and strmessage are set from the server response; the app* and selfmark* values
     * are copied in the submit listener just before SaveToDb runs.
     */
    String appcode,appname, appdepart, applocation, appdoj, strmessage, strsuccess,
            selfmark1, selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9;

    ProgressDialog dialog;
    Toolbar mToolbar;

    /**
     * Set once in onCreate as yyyy-MM-dd, so the "postdate" sent is the day the screen was opened,
     * not the day of submit, if the two differ.
     */
    String currentDateandTime;
    AlertDialog.Builder builder;
    TextView app_empoyee_code,app_empoyee_name,app_empoyee_depart,app_empoyee_location;
    String empcode, empname, empdepart, empplant, appdate;
    /**
     * Replaced in onCreate by the map from SessionManager.getUserDetails, read with the keys
     * get_empcode, get_empname, get_empdepart and get_empplant.
     */
    HashMap<String, String> user = new HashMap<String, String>();
    SessionManager sessionManager;
    /**
     * Server-format joining date; stays null until the picker sets it, and submit refuses to send
     * while it is null.
     */
    String dumm_doj;
    /**
     * Refilled with today's date on every tap of the date label, so the picker always opens on
     * today rather than on the last pick.
     */
    int mYear, mMonth, mDay;

    /**
     * Paths resolved from the picked images; null until a pick returns, and overwritten by each
     * later result for the same slot, even one that fails to resolve.
     */
    String selectedFilePath,selectedFilePath2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__self__appraisal);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog = new ProgressDialog(this);
        builder = new AlertDialog.Builder(this);

        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdepart = user.get("get_empdepart");
        empplant = user.get("get_empplant");
        Log.e("TAG", "plant: " + empplant);
        mToolbar = (Toolbar) findViewById(R.id.appriasel_toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Going back starts DashBoard_Activity and finishes this screen, so the unsaved form is
        // dropped rather than kept on the back stack.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = new Intent(Add_Self_Appraisal1.this, DashBoard_Activity.class);
                startActivity(startIntent);
                finish();
            }
        });

        currentDateandTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        app_empoyee_code = (TextView) findViewById(R.id.app_empoyee_code);
        app_empoyee_name = (TextView) findViewById(R.id.app_empoyee_name);
        app_empoyee_depart = (TextView) findViewById(R.id.app_empoyee_depart);
        app_empoyee_location = (TextView) findViewById(R.id.app_empoyee_location);
        app_empoyee_doj = (TextView) findViewById(R.id.app_empoyee_doj);
        app1 = (Button) findViewById(R.id.upload_appraisal_file);
        app2 = (Button) findViewById(R.id.upload_appraisal_file2);
        file_1 = (TextView) findViewById(R.id.filename1);
        file_2 = (TextView) findViewById(R.id.filename2);
        clear = (Button) findViewById(R.id.dial_appra_cancel);
        submit = (Button) findViewById(R.id.dial_appra_submit);

        self1 = (EditText) findViewById(R.id.self1);
        self2 = (EditText) findViewById(R.id.self2);
        self3 = (EditText) findViewById(R.id.self3);
        self4 = (EditText) findViewById(R.id.self4);
        self5 = (EditText) findViewById(R.id.self5);
        self6 = (EditText) findViewById(R.id.self6);
        self7 = (EditText) findViewById(R.id.self7);
        self8 = (EditText) findViewById(R.id.self8);
        self9 = (EditText) findViewById(R.id.self9);

        /*****set filter range****/
        self1.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self2.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self3.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self4.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self5.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self6.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self7.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self8.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});
        self9.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10")});

        /*****set login data*****/
        app_empoyee_code.setText(empcode);
        app_empoyee_name.setText(empname);
        app_empoyee_depart.setText(empdepart);
        app_empoyee_location.setText(empplant);

        // Opens a date picker seeded with today; the chosen date is kept in two forms, one for
        // display and one for the request.
        app_empoyee_doj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == app_empoyee_doj) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Self_Appraisal1.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // DatePicker months are zero-based, hence the +1: a
                                    // monthOfYear of 0 is shown and sent as "1". The label reads
                                    // day/month/year, while dumm_doj is year-month-day with no
                                    // zero padding.
                                    app_empoyee_doj.setText(dayOfMonth + "/"
                                            + (monthOfYear + 1) + "/" + year);
                                    dumm_doj =  year + "-" + (monthOfYear + 1) + "-"+ dayOfMonth;
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });

        // Empties only the nine score fields; the picked date, dumm_doj and the chosen image paths
        // stay as they were.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // builder is one shared field used by both pick buttons; each click sets the message and
        // both buttons again, so the positive button always passes the request code of the button
        // that was tapped.
        app1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be dismissed by tapping outside; "Yes" opens the picker for
                // slot one, "No" just closes it.
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                chooseFile(SELECT_FILE1);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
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
            public void onClick(View view) {
                // Same flow as the first pick button, but "Yes" opens the picker with
                // SELECT_FILE2, so the result fills the second slot.
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                chooseFile(SELECT_FILE2);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setTitle("Only Image File Can Support");
                alert.show();
            }
        });

        // Captures the current form values into fields and hands them to SaveToDb; the only check
        // made is that a joining date has been picked.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appcode = empcode;
                appname = empname;
                appdepart = empdepart;
                applocation = empplant;
                appdoj = dumm_doj;
                appdate = currentDateandTime;
                selfmark1 = self1.getText().toString();
                selfmark2 = self2.getText().toString();
                selfmark3 = self3.getText().toString();
                selfmark4 = self4.getText().toString();
                selfmark5 = self5.getText().toString();
                selfmark6 = self6.getText().toString();
                selfmark7 = self7.getText().toString();
                selfmark8 = self8.getText().toString();
                selfmark9 = self9.getText().toString();
                // appdoj is null only when no date was ever picked, since onDateSet always sets
                // dumm_doj; scores and images are not required here.
                if (appdoj == null) {
                    Toast.makeText(getApplicationContext(), "Fill the Field", Toast.LENGTH_SHORT).show();
                    return;
                }

                    SaveToDb( appcode,  appname,  appdepart, applocation,  appdoj, appdate,
                            selfmark1, selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9);

            }
        });

        checkPermissionREAD_EXTERNAL_STORAGE(this);
    }

    /**
     * Each setType call replaces the one before, so the intent's type ends as image/png;
     * EXTRA_MIME_TYPES lists all three image types for pickers that honour it. num comes back as
     * the request code in onActivityResult.
     */
    private void chooseFile(int num){
        String[] mimeTypes = {"image/jpeg", "image/jpg", "image/png"};

        Intent intentChooser = new Intent();
        intentChooser.setType("image/jpeg");
        intentChooser.setType("image/jpg");
        intentChooser.setType("image/png");
        intentChooser.setAction(Intent.ACTION_GET_CONTENT);
        intentChooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intentChooser, "Choose File to Upload.."), num);
    }

    /**
     * Returns true below API 23 or when read access is already granted. Otherwise it either shows
     * an explanation dialog, when the system says a rationale should be shown, or requests the
     * permission directly, and returns false in both cases.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // context is cast to Activity here and when requesting, so the caller must pass an
                // Activity.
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
     * Explains why a permission is needed and, on "Yes", requests the given permission with the
     * same request code, so the answer arrives in onRequestPermissionsResult. There is no negative
     * button, so cancelling the dialog requests nothing.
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
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        ActivityCompat
                                .requestPermissions(
                                        (Activity) context,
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
        // Only one permission is ever requested, so only grantResults[0] is checked; an empty
        // array, as when the request is interrupted, counts as denied. Any other request code is
        // passed to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(this, "GET_ACCOUNTS Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    /**
     * Handles both image picks. A result with no Intent, as when the picker is cancelled, is
     * ignored. On RESULT_OK the returned Uri is turned into a file path by FilePath.getPath. The
     * request code decides which slot receives it, and a null or empty path leaves that label
     * unchanged and shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null == data) return;

        if (resultCode == RESULT_OK) {
            Uri selectedFileUri = data.getData();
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

    /**
     * Parameters are final so the anonymous getParams below can read them; they shadow the fields
     * of the same names, so the request uses the values captured at submit.
     */
    private void SaveToDb(final String appcode, final String appname, final String appdepart,
                          final String applocation, final String appdoj, final String appdate,
                          final String selfmark1,final String selfmark2,final String selfmark3,
                          final String selfmark4,final String selfmark5,final String selfmark6,
                          final String selfmark7,final String selfmark8,final String selfmark9) {

        // The progress dialog is dismissed in every outcome below: server success, server failure,
        // unparseable response and network error.
        dialog.setMessage("Please wait....");
        dialog.show();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response.toString());
                try {
                    // The body must be a JSON object with "success" and "message". success is
                    // compared as the string "1", and a missing key or non-JSON body throws
                    // JSONException, which is caught and shown as a toast.
                    JSONObject responseObject = new JSONObject(response);
                    strsuccess = responseObject.getString("success");
                    if (strsuccess.equals("1")) {

                        strmessage = responseObject.getString("message");
                        Log.e("TAG", "on--Response:" + strmessage);
                        // On success the dashboard is started but this activity is not finished,
                        // so it remains below the dashboard on the back stack.
                        Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        // Any success value other than "1" is treated as a failure; the server's
                        // message is shown and the form stays filled, so the user can resubmit.
                        strmessage = responseObject.getString("message");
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

        // Network or HTTP failures end here; the dialog is closed and Volley's error message is
        // logged and shown for a long toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        // Volley sends the map from getParams as the form body of this POST to ApiClient.BASE_URL
        // plus "appraisalInsert.php"; the response is passed to the listeners above on the main
        // thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "appraisalInsert.php",
                responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Builds the form body; every value is also logged under the tag "mainself".
                Map<String, String> params = new HashMap<String, String>();

                params.put("ecode", appcode);
                Log.e("mainself", "ecode: " + appcode);
                params.put("ename", appname);
                Log.e("mainself", "ename: " + appname);
                params.put("department", appdepart);
                Log.e("mainself", "department: " + appdepart);
                params.put("doj",appdoj);
                Log.e("mainself", "doj: " + appdoj);
                params.put("plant",applocation);
                Log.e("mainself", "plant: " + applocation);
                params.put("postdate",appdate);
                Log.e("mainself", "postdate: " + appdate);
                // Score fields map to keys in order: self1 to qualself, self2 to quaSelf, self3 to
                // safeself, self4 to cImpself, self5 to regularself, self6 to trainself, self7 to
                // driveself, self8 to intPerself, self9 to teamWself.
                params.put("qualself",selfmark1);
                Log.e("mainself", "qualself: " + selfmark1);
                params.put("quaSelf", selfmark2);
                Log.e("mainself", "quaSelf: " + selfmark2);
                params.put("safeself", selfmark3);
                Log.e("mainself", "safeself: " + selfmark3);
                params.put("cImpself", selfmark4);
                Log.e("mainself", "cImpself: " + selfmark4);
                params.put("regularself", selfmark5);
                Log.e("mainself", "regularself: " + selfmark5);
                params.put("trainself", selfmark6);
                Log.e("mainself", "trainself: " + selfmark6);
                params.put("driveself", selfmark7);
                Log.e("mainself", "driveself: " + selfmark7);
                params.put("intPerself", selfmark8);
                Log.e("mainself", "intPerself: " + selfmark8);
                params.put("teamWself", selfmark9);
                Log.e("mainself", "teamWself: " + selfmark9);
                return params;
            }
        };

        // Queued on AppController's shared request queue under the tag "req_register"; the call
        // returns at once and the result arrives later in the listeners.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

}
