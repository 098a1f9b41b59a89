/*
 * Shows one grievance passed in through intent extras and lets the signed-in user act on it in one
 * of two ways. Submit posts a response (status, target date, remarks, action plan, addressed-by)
 * to GrievanceUpdate.php. Next forwards the grievance to the department chosen in the second
 * spinner through GrievanceForwardbyHR.php, with the user's code and name taken from
 * SessionManager. Both requests are asynchronous Volley form POSTs and share the single dialog
 * field and the strsuccess/strmessage fields. A reply whose "success" is "1" opens
 * Grievances_activity. The date picker must have been used before Submit, because the request date
 * comes only from ed_datepick.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_grievance_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {



    /**
     * Filled from the session in onCreate and sent only by the forward request, as "ecode" and
     * "ename".
     */
    String empcode, empname;

    /**
     * Overwritten by whichever server reply arrives last; they are only read inside the response
     * handlers.
     */
    String strsuccess;
    String strmessage;

    Toolbar mToolbar;
    EditText edit_action_plan, edit_remarks, edit_date_pick;
    TextView edit_addressedby;

    TextView emname;
    TextView emcode;

    /**
     * Grievance key from the "getserialno" extra, sent as "sno" by both requests.
     */
    String serial_num;
    String grei_type;
    String grei_ctype;
    TextView ctype;
    TextView gtype;
    String gri_res;
    TextView resposible;
    String gri_location;
    TextView locaton;
    String gri_desp;
    TextView description;
    /**
     * Refreshed from the current date each time the picker opens, so the dialog always starts on
     * today rather than on the last chosen date.
     */
    int mYear, mMonth, mDay;
    /**
     * Server-format date ("year-month-day", no zero padding); null until a date is picked in the
     * dialog.
     */
    String ed_datepick;
    Spinner spinner_status, spinner_edit_forward;
    String str_status;
    String str_gresponse;
    Button submit, clear, next;

    String str_action_plan;
    String str_remarks;
    String str_addressby;
    String str_datePick;

    String name_get;
    String no_get;

    HashMap<String, String> user;
    SessionManager sessionManager;

    /**
     * One progress dialog reference shared by both requests; each call creates a new one and
     * replaces the reference, and the response handlers dismiss whatever it points to then.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_grievance_);
        // Clears fullscreen so the status bar stays visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Any extra the caller did not put is null, and setText(null) on the views below just
        // shows an empty field.
        Intent intent = getIntent();
        name_get = intent.getStringExtra("getname");
        no_get = intent.getStringExtra("getno");
        serial_num = intent.getStringExtra("getserialno");
        grei_type = intent.getStringExtra("get_gtypee");
        grei_ctype = intent.getStringExtra("get_ctypee");
        gri_res = intent.getStringExtra("responsiblity");
        gri_location = intent.getStringExtra("gri_location");
        gri_desp = intent.getStringExtra("gri_description");

        emname = findViewById(R.id.rec_get_gri_ename);
        emname.setText(name_get);
        emcode = findViewById(R.id.rec_get_gri_ecode);
        emcode.setText(no_get);

        resposible = findViewById(R.id.rec_get_gri_responsible);
        resposible.setText(gri_res);

        ctype = findViewById(R.id.rec_get_gri_ctype);
        ctype.setText(grei_ctype);

        gtype = findViewById(R.id.rec_get_gri_gtype);
        gtype.setText(grei_type);
        locaton = findViewById(R.id.rec_get_gri_plant);
        locaton.setText(gri_location);
        description = findViewById(R.id.rec_get_gri_description);
        description.setText(gri_desp);

        // Prefilled with the responsibility extra and read back on Submit as the "addressedby"
        // value.
        edit_addressedby = findViewById(R.id.edit_addressedby);
        edit_addressedby.setText(gri_res);


        // getUserDetails supplies the code and name that forwardedTo sends.
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");


        spinner_status = findViewById(R.id.edit_status);
        spinner_edit_forward = findViewById(R.id.edit_forwarded);
        // The listener callbacks are empty; both spinners are read directly with getSelectedItem
        // when a button is clicked.
        spinner_status.setOnItemSelectedListener(this);
        spinner_edit_forward.setOnItemSelectedListener(this);

        // Status choices; the first entry is selected by default, so Submit always has a status.
        List<String> list = new ArrayList<String>();
        list.add("Processing");
        list.add("Completed");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_status.setAdapter(dataAdapter);

        // "Select" at index 0 acts as a placeholder that the Next handler refuses, so a real
        // department must be chosen before forwarding.
        List<String> list1 = new ArrayList<String>();
        list1.add("Select");
        list1.add("HR");
        list1.add("Admin");
        list1.add("Statutory");
        list1.add("PayRoll");
        ArrayAdapter<String> forwardList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        forwardList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_edit_forward.setAdapter(forwardList);

        // Must run before the toolbar and button setup below, since those fields stay null until
        // initialize assigns them.
        initialize();
        mToolbar.setTitle(getString(R.string.app_name));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes to the dashboard and finishes this screen, while the
                // hardware back key goes to Grievances_activity instead.
                Intent intent = new Intent(Response_grievance_Activity.this, DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        edit_date_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Always true for this listener; kept as a guard on the clicked view.
                if (view == edit_date_pick) {

                    // Get Current Date
                    final Calendar cal = Calendar.getInstance();
                    mYear = cal.get(Calendar.YEAR);
                    mMonth = cal.get(Calendar.MONTH);
                    mDay = cal.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(Response_grievance_Activity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    edit_date_pick.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                    ed_datepick = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the visible text, not ed_datepick; because Clear empties this text, a
                // date has to be picked again after clearing.
                if (edit_date_pick.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    str_action_plan = edit_action_plan.getText().toString();
                    str_remarks = edit_remarks.getText().toString();
                    str_addressby = edit_addressedby.getText().toString();
                    // String.valueOf turns a missing selection into the text "null" rather than
                    // throwing.
                    str_status = String.valueOf(spinner_status.getSelectedItem());
                    str_datePick = ed_datepick;
                    // Action plan and remarks are not checked, so empty strings can be sent.
                    responsible_update(serial_num, str_datePick, str_status, str_remarks, str_action_plan, str_addressby);
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the three text fields are reset; the spinners and the addressed-by text
                // keep their values.
                edit_action_plan.getText().clear();
                edit_remarks.getText().clear();
                edit_date_pick.getText().clear();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_gresponse = String.valueOf(spinner_edit_forward.getSelectedItem());
                // Compares against the placeholder text added in onCreate, so renaming that entry
                // would break this check.
                if (str_gresponse.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please Select Forward", Toast.LENGTH_SHORT).show();
                } else {
                    forwardedTo(serial_num, grei_type, grei_ctype, empname, empcode, str_gresponse);

                }
            }
        });

    }

    /**
     * Posts the forward request; the parameters shadow the fields with the same names, and the
     * anonymous classes capture these parameters.
     */
    private void forwardedTo(String serial_num, String grei_type, String grei_ctype, String empname,
                             String empcode, String str_gresponse) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();
        // Volley runs the request off the main thread and calls the listeners below back on the
        // main thread, so they can touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "GrievanceForwardbyHR.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG from", "Register Response: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    strsuccess = jsonObject.getString("success");
                    // "success" is read as a string, and org.json converts a numeric 1 to "1", so
                    // either JSON form passes this check.
                    if (strsuccess.equals("1")) {
                        strmessage = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("mnerjk", "onErrorResponse: " + strmessage);
                        // Opens the list screen without finishing this one, so this screen stays
                        // on the back stack.
                        Intent intent = new Intent(Response_grievance_Activity.this, Grievances_activity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        strmessage = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("nfen", "onErrorResponse: " + strmessage);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("sno", serial_num);
                Log.e("Add_grievances1", "sno: " + serial_num);
                params.put("gtype", grei_type);
                Log.e("Add_grievances1", "gtype: " + grei_type);
                params.put("gcategory", grei_ctype);
                Log.e("Add_grievances1", "getParams: " + grei_ctype);
                params.put("ecode", empcode);
                Log.e("Add_grievances1", "getParams: " + empcode);
                params.put("ename", empname);
                Log.e("Add_grievances1", "getParams: " + empname);
                params.put("gresponse", str_gresponse);
                Log.e("Add_grievances1", "getParams: " + str_gresponse);


                return params;
            }
        };
        // Both requests are queued under the same tag, "req_register".
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * Posts the response fields for one grievance and handles the reply the same way forwardedTo
     * does.
     */
    private void responsible_update(String serial_num, String str_datePick, String str_status, String str_remarks,
                                    String str_action_plan, String str_addressby) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "GrievanceUpdate.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG from", "Register Response: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    strsuccess = jsonObject.getString("success");
                    if (strsuccess.equals("1")) {
                        strmessage = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("mnerjk", "onErrorResponse: " + strmessage);
                        Intent intent = new Intent(Response_grievance_Activity.this, Grievances_activity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        strmessage = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("nfen", "onErrorResponse: " + strmessage);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("sno", serial_num);
                Log.e("Add_grievances1", "sno: " + serial_num);
                // The status text ("Processing" or "Completed") is sent under the key "qtype".
                params.put("qtype", str_status);
                Log.e("Add_grievances1", "gtype: " + str_status);
                // Null if no date was picked through the dialog.
                params.put("targetdate", str_datePick);
                Log.e("Add_grievances1", "getParams: " + str_datePick);
                params.put("remark", str_remarks);
                Log.e("Add_grievances1", "getParams: " + str_remarks);
                params.put("actionplan", str_action_plan);
                Log.e("Add_grievances1", "getParams: " + str_action_plan);
                params.put("addressedby", str_addressby);
                Log.e("Add_grievances1", "getParams: " + str_addressby);

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * Looks up the toolbar, text fields and buttons that onCreate uses after this call.
     */
    private void initialize() {
        mToolbar = findViewById(R.id.toolbar);
        edit_action_plan = findViewById(R.id.edit_action_plan);
        edit_remarks = findViewById(R.id.edit_remarks);


        edit_date_pick = findViewById(R.id.edit_targetdate);


        submit = findViewById(R.id.dial_griev_res_submit);
        clear = findViewById(R.id.dial_griev_res_cancel);
        next = findViewById(R.id.dial_griev_res_next);


    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and a new Grievances_activity is then started on top of
        // the existing stack.
        super.onBackPressed();
        startActivity(new Intent(this, Grievances_activity.class));
    }

    /**
     * No action on selection; the spinner values are read when a button is clicked.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
