/*
 * Shows the logged-in employee's details from the session, fetches their applied and balance leave
 * totals by employee code, and collects a leave request. The request has a type, a description,
 * from and to dates picked in date dialogs, and a day count from a spinner. onCreate wires the
 * views and then starts loadform, whose response fills appleavetotal and baleleavetotal. The
 * submit button reads those fields, so the totals it sends are whatever the load response last
 * set. A valid submit posts every value through SaveLeaveFormToMySql, and a server success opens
 * the leave list screen.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.LeaveForm_model;
import com.galtenor.andapps.mandooeapps.model.Leaveformload_model;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The spinner callbacks required by OnItemSelectedListener do nothing; the chosen day count is
 * read straight from the spinner when submit is pressed.
 */
public class Add_leaveform1 extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Both endpoints are built on ApiClient.BASE_URL, so changing the base URL moves the load and
     * the save together.
     */
    private static final String Load_Leave_Form_Url = ApiClient.BASE_URL + "leave_formload_oe.php";
    private static final String Add_Leave_Form_Url = ApiClient.BASE_URL + "leave_add_oe.php";

    ArrayList<LeaveForm_model> mlistmain;
    ProgressDialog dialog;
    TextView em_name, em_code, em_dept, em_phoneno,appLeave,baleLeave;
    /**
     * appleavetotal and baleleavetotal stay null until the loadform response sets them, and they
     * are then forwarded unchanged as the appLeave and balLeave post parameters.
     */
    String empcode, empname, empdept, emphoneno,appleavetotal,baleleavetotal;

    EditText leave_type, fromdate, todate, description;
    Button submit, clear;
    /**
     * Both date pickers share these three fields and reset them to today each time one opens, so
     * they never carry a picked date.
     */
    int mYear, mMonth, mDay;
    Spinner nofdays;
    /**
     * These fields hold a snapshot of the form taken on each submit click; the values actually
     * posted are the copies passed into SaveLeaveFormToMySql.
     */
    String g_leavetype, g_description, g_f_fromdate, g_f_todate, g_noofdays, g_f_posted_date;
    String currentDateandTime, dept;
    String strmessage, strsuccess;
    Toolbar mToolbar;
    private ArrayList<Leaveformload_model> mlist;
    SessionManager sessionManager;
    int cart_count = 0;
    HashMap<String, String> user = new HashMap<>();


    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leaveform1);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionManager = new SessionManager(this);
        // The session map is read by key; any key that is absent yields null, which reaches the
        // labels and later the post parameters as is.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        // The label the layout calls department is filled from the session's get_empdesi entry,
        // while the department posted on submit is the fixed string set in the submit handler.
        empdept = user.get("get_empdesi");
        emphoneno= user.get("get_empmobile");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back navigation starts the dashboard explicitly and finishes this screen, so the
        // half-filled form is discarded.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Add_leaveform1.this, DashBoard_Activity.class);
                startActivity(i);
                finish();
            }
        });


        appLeave=(TextView)findViewById(R.id.appLeave);
        baleLeave=(TextView)findViewById(R.id.baleLeave);
        em_name = (TextView) findViewById(R.id.rec_get_gri_ename);
        em_code = (TextView) findViewById(R.id.rec_get_gri_ecode);
        em_dept = (TextView) findViewById(R.id.rec_get_gri_gtype);
        em_phoneno = (TextView) findViewById(R.id.rec_get_gri_mobile);


        leave_type = (EditText) findViewById(R.id.edit_type_leave);
        fromdate = (EditText) findViewById(R.id.fromdatetext_leave);
        todate = (EditText) findViewById(R.id.todatetext_leave);
        description = (EditText) findViewById(R.id.edit_description_leave);
        nofdays = (Spinner) findViewById(R.id.edit_leave_nodays);
        nofdays.setOnItemSelectedListener(this);

        // The spinner offers one to six days as strings; whichever string is selected is sent as
        // nodays without any check against the from and to dates.
        List<String> categories = new ArrayList<String>();
        categories.add("1");
        categories.add("2");
        categories.add("3");
        categories.add("4");
        categories.add("5");
        categories.add("6");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        nofdays.setAdapter(dataAdapter);

        em_name.setText(empname);
        em_code.setText(empcode);
        em_dept.setText(empdept);
        em_phoneno.setText(emphoneno);

        fromdate.setVisibility(View.VISIBLE);
        todate.setVisibility(View.VISIBLE);
        fromdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The view check confirms the click came from this field before a picker opens.
                if (v == fromdate) {

                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(Add_leaveform1.this, new DatePickerDialog.OnDateSetListener() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // Display Selected date in textbox
                            fromdate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        }
                    }, mYear, mMonth, mDay);
                    dpd.show();
                }
            }
        });

        todate = (EditText) findViewById(R.id.todatetext_leave);
        todate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v == todate) {

                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(Add_leaveform1.this, new DatePickerDialog.OnDateSetListener() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // Display Selected date in textbox
                            todate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                        }
                    }, mYear, mMonth, mDay);
                    dpd.show();
                }
            }
        });

        mlist = new ArrayList<>();

        // The posted date is formatted once when the screen is created, so a form left open past
        // midnight still sends the day it was opened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        currentDateandTime = sdf.format(new Date());

        clear = (Button) findViewById(R.id.dial_cancel_leave);
        // Clear empties only the four text fields; the spinner choice, the employee labels and the
        // loaded totals stay as they are.
        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                fromdate.getText().clear();
                todate.getText().clear();
                leave_type.getText().clear();
                description.getText().clear();

            }
        });

        submit = (Button) findViewById(R.id.dial_submit_leave);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                g_leavetype = leave_type.getText().toString();
                Log.e("getTAG", "onClick: " + g_leavetype);
                g_description = description.getText().toString();
                Log.e("getTAG", "onClick: " + g_description);
                g_f_todate = todate.getText().toString();
                Log.e("getTAG", "onClick: " + g_f_todate);
                g_f_fromdate = fromdate.getText().toString();
                Log.e("getTAG", "onClick: " + g_f_fromdate);
                // String.valueOf turns the selected spinner item into the text that is posted as
                // the day count.
                g_noofdays = String.valueOf(nofdays.getSelectedItem());
                Log.e("getTAG", "onClick: " + g_noofdays);
                g_f_posted_date = currentDateandTime;
                Log.e("getTAG", "onClick: " + g_f_posted_date);
                // The department sent with the request is always "OE", whatever the session stored
                // for the employee.
                dept = "OE";
                Log.e("loge", "appleave: "+appleavetotal );

                // validateField shows its own toast on failure, so the handler needs no else
                // branch; nothing is sent until all four text fields hold non-blank text.
                if (validateField()) {
                    // cart_count goes up once per submit that passes validation; nothing else in
                    // this file reads it.
                    ++cart_count;
                    SaveLeaveFormToMySql(empcode, empname, dept, g_leavetype, g_description, g_f_fromdate, g_f_todate
                            , g_noofdays, g_f_posted_date,appleavetotal,baleleavetotal);

                }
            }
        });


        // The load is started last, after every view it writes to has been looked up, so the
        // response can set the total labels directly.
        loadform(empcode);


    }

    /**
     * Posts the employee code to the load endpoint and expects a JSON object whose tbl_leaveform
     * array holds rows with appLeave and balLeave strings.
     */
    private void loadform(final String emp_code) {
        // The progress dialog is stored in the shared dialog field, which SaveLeaveFormToMySql
        // also reassigns; each callback dismisses whichever dialog that field holds at that
        // moment.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Load_Leave_Form_Url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);

                    JSONArray jsonarray = jObj.getJSONArray("tbl_leaveform");
                    JSONObject jsonobject = new JSONObject();
                    // Every row overwrites the two totals and is also appended to mlist. With two
                    // rows, the labels and the values later submitted come from the second row.
                    // With an empty array, the totals keep their earlier values.
                    for (int i = 0; i < jsonarray.length(); i++) {

                        jsonobject = jsonarray.getJSONObject(i);

                        appleavetotal = jsonobject.getString("appLeave");
                        Log.e("total", "onResponse: "+appleavetotal );
                        baleleavetotal = jsonobject.getString("balLeave");
                        Log.e("total", "onResponse: "+baleleavetotal );
                        mlist.add(new Leaveformload_model(appleavetotal, baleleavetotal));
                    }
                    dialog.dismiss();
                    appLeave.setText(appleavetotal);
                    baleLeave.setText(baleleavetotal);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure, Volley's error message is shown as a long toast
                // after the dialog is dismissed.
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }


        })

        {
            // Volley calls getParams to build the POST form body; emp_code is final so this
            // anonymous override can capture it.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", emp_code);
                Log.e("post", "ecode: " + emp_code);
                return params;
            }
        };


        // The request is added to the app-wide queue under the tag req_register, the same tag the
        // save request uses.
        AppController.getInstance().

                addToRequestQueue(strReq, "req_register");
    }

    /**
     * All parameters are final so the anonymous getParams below can capture them; they shadow the
     * same-named fields, so the request uses the values passed in at submit time.
     */
    private void SaveLeaveFormToMySql(final String empcode, final String empname, final String dept, final String g_leavetype
            , final String g_description, final String g_f_fromdate, final String g_f_todate, final String g_noofdays
            , final String g_f_posted_date,final String appleavetotal,final String baleleavetotal) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        final StringRequest strReq1 = new StringRequest(Request.Method.POST,
                Add_Leave_Form_Url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e("TAG", "Register------Response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    // Success is compared as the string "1"; org.json's getString also turns a
                    // numeric 1 in the response into "1". A missing success or message key falls
                    // through to the JSONException catch.
                    strsuccess = jObj.getString("success");

                    Log.e("leave form add", "str000000000: " + strsuccess);
                    if (strsuccess.equals("1")) {

                        strmessage = jObj.getString("message");
                        // On success the leave list screen is started, but this activity is not
                        // finished, so Back from the list returns to the filled form.
                        Intent intent = new Intent(getApplicationContext(), Leave_form_Activity.class);
                        startActivity(intent);
                        Log.e("leave form add", "str000000000: " + strmessage);

                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        // Any success value other than "1" shows the server's message and keeps
                        // the form, so the user can correct it and submit again.
                        strmessage = jObj.getString("message");
                        dialog.dismiss();
                        Log.e("leave form add", "str111111111111: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("leave form add", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }


        }) {
            // The form keys must match what the add endpoint reads: ename, ecode, depart, ltype,
            // lreason, fromdate, todate, nodays, posteddate, appLeave and balLeave.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("ename", empname);
                Log.e("AddLeave", "name: " + empname);
                params.put("ecode", empcode);
                Log.e("AddLeave", "code: " + empcode);
                params.put("depart", dept);
                Log.e("AddLeave", "depart: " + dept);
                params.put("ltype", g_leavetype);
                Log.e("AddLeave", "reason: " + g_leavetype);
                params.put("lreason", g_description);
                Log.e("AddLeave", "reason: " + g_description);
                params.put("fromdate", g_f_fromdate);
                Log.e("AddLeave", "fromdate: " + g_f_fromdate);
                params.put("todate", g_f_todate);
                Log.e("AddLeave", "todate: " + g_f_todate);
                params.put("nodays", g_noofdays);
                Log.e("AddLeave", "days: " + g_noofdays);
                params.put("posteddate", g_f_posted_date);
                Log.e("AddLeave", "posteddate: " + g_f_posted_date);
                // The two totals are the values from the last load response, sent back with the
                // request rather than recomputed here.
                params.put("appLeave", appleavetotal);
                Log.e("AddLeave", "appLeave: " + appleavetotal);
                params.put("balLeave", baleleavetotal);
                Log.e("AddLeave", "balLeave: " + baleleavetotal);


                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq1, "req_register");
    }

    /**
     * The checks run in form order and stop at the first blank field, so only one toast appears.
     * trim() makes whitespace-only input count as blank; the spinner always has a selection and is
     * not checked.
     */
    private boolean validateField() {
        boolean valid = true;

        if (leave_type.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
            valid = false;

        } else if (fromdate.getText().toString().trim().equalsIgnoreCase("")) {

            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
            valid = false;

        } else if (todate.getText().toString().trim().equalsIgnoreCase("")) {

            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (description.getText().toString().trim().equalsIgnoreCase("")) {

            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    /**
     * Left empty because the day count is read with getSelectedItem on submit instead of being
     * tracked here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
