/*
 * An activity that collects an internal job posting from a form and sends it to a PHP endpoint as
 * a Volley POST request. onCreate reads the logged-in employee from SessionManager, wires the
 * toolbar back button and the date picker on the expiry field, and fills the three spinners from
 * fixed string lists. Tapping submit copies every widget's current value into the activity's
 * string fields and runs validateField. Only if that passes does SaveInternalJobPostingToMySql
 * show a progress dialog, build the form parameters and queue the request on AppController. The
 * JSON reply decides between opening the posting list and toasting the server's message.
 */
package com.galtenor.andapps.mandooeapps.IJP;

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
import android.widget.LinearLayout;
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

/**
 * The activity is registered as the item-selected listener of all three spinners, but those
 * callbacks are empty; spinner values are only read with getSelectedItem when submit is tapped.
 */
public class Add_internal_job_posting1 extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Form inputs bound in onCreate; validateField requires each of these nine EditTexts except no
     * other to be non-blank.
     */
    EditText posit_code, reporting_to, depart_name, no_of_openingd, edit_technical_description, edit_splskill_description, edit_awards_description, edit_behavioural_description, edit_nature_description;
    /**
     * todate shows the expiry date written by the date picker; nofexperience is read as the
     * experience value but is not checked by validateField.
     */
    TextView todate, nofexperience, awardds;
    EditText skills, posit_name, edit_technical_data;
    Spinner ch_plant, spinner_qualify, spinner_operation;
    LinearLayout container;
    Button ijp_submit;
    /**
     * Snapshot of the form taken on each submit tap; SaveInternalJobPostingToMySql takes
     * parameters with the same names, which shadow these fields inside it and inside its
     * getParams.
     */
    String position_code, position_name, report_to, no_openings, department_name, selected_plant, no_experience,
            education, spldesc, awarddzdesc, naturedesc, technicaldesc, behaviourdesc, operationdesc, skillzdesc,
            expireddate, empcode, empname;
    /**
     * Seeded from the current date each time the picker opens, so the dialog never starts at a
     * previously chosen date.
     */
    int mYear, mMonth, mDay;
    SessionManager sessionManager;
    /**
     * Session details map; the employee code and name are read from it under the keys
     * "get_empcode" and "get_empname".
     */
    HashMap<String, String> user;
    /**
     * Replaced by a new dialog on every save and dismissed by both the success and error
     * listeners.
     */
    ProgressDialog dialog;
    String strsuccess, strmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ijp_hr1);
        // Clearing the fullscreen flag keeps the status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // empcode is stored but only empname is passed into the request below.
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Internal Job Posting");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation starts the dashboard explicitly and finishes this activity, so
                // the form does not stay on the back stack and any entered data is lost.
                Intent intent = new Intent(Add_internal_job_posting1.this.getApplicationContext(), DashBoard_Activity.class);
                Add_internal_job_posting1.this.startActivity(intent);
                Add_internal_job_posting1.this.finish();
            }
        });

        edit_technical_description = (EditText) findViewById(R.id.edit_technical_description);
        edit_behavioural_description = (EditText) findViewById(R.id.edit_behavioural_description);
        edit_awards_description = (EditText) findViewById(R.id.edit_awards_description);
        edit_splskill_description = (EditText) findViewById(R.id.edit_splskill_description);
        edit_nature_description = (EditText) findViewById(R.id.edit_nature_description);
        posit_code = (EditText) findViewById(R.id.ijposting_position_no);
        posit_name = (EditText) findViewById(R.id.ijposting_position_name);
        reporting_to = (EditText) findViewById(R.id.ijposting_report_to);
        depart_name = (EditText) findViewById(R.id.ijposting_department);
        no_of_openingd = (EditText) findViewById(R.id.ijposting_no_opens);
        todate = (TextView) findViewById(R.id.todate_ijposting);
        nofexperience = (TextView) findViewById(R.id.ijposting_exxperience);
        skills = (EditText) findViewById(R.id.ijposting_skill);
        ch_plant = (Spinner) findViewById(R.id.ijposting_plant);
        spinner_qualify = (Spinner) findViewById(R.id.ijposting_educate_quali);
        spinner_operation = (Spinner) findViewById(R.id.ijosting_operational_type);
        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is only attached to todate, so this check always holds here.
                if (v == todate) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(Add_internal_job_posting1.this,
                            new DatePickerDialog.OnDateSetListener() {

                                // DatePicker months are zero-based, hence the +1, and no zero
                                // padding is applied, so month index 2 and day 7 produce the text
                                // ".../3/7".
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Display Selected date in textbox
                                    todate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });

        //Spinner click listeners
        ch_plant.setOnItemSelectedListener(this);
        // All three spinners share this activity's listener, whose callbacks do nothing.
        spinner_qualify.setOnItemSelectedListener(this);
        spinner_operation.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // The chosen label is sent verbatim as the ilocation_ parameter; the position index is not
        // used.
        categories.add("Plant 1");
        categories.add("Plant 2");
        categories.add("Both");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        ch_plant.setAdapter(dataAdapter);


        // Spinner Drop down elements
        List<String> categorieso = new ArrayList<String>();
        // The chosen label is sent verbatim as ijOperation_, so the server must accept these exact
        // strings.
        categorieso.add("In Supension/Steering/Brake");
        categorieso.add("In Supension");
        categorieso.add("In Brake");
        categorieso.add("In Steering");
        categorieso.add("In Supension/Brake");
        categorieso.add("In Supension/Steering");
        categorieso.add("In Brake/Steering");
        categorieso.add("Any Others");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdaptero = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categorieso);
        // Drop down layout style - list view with radio button
        dataAdaptero.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner_operation.setAdapter(dataAdaptero);


        // Spinner Drop down elements
        List<String> categoriest = new ArrayList<String>();
        // The chosen label is sent verbatim as ijEdu_; the final "Any Others" entry is a plain
        // label with no extra input.
        categoriest.add("Diploma/Bachelor in EEE/ECE/MECH/AUTOMOBILE");
        categoriest.add("Diploma in MECH");
        categoriest.add("Diploma in ECE");
        categoriest.add("Diploma in EEE");
        categoriest.add("Diploma in AUTOMOBILE");
        categoriest.add("Diploma in MECH/ECE");
        categoriest.add("Diploma in MECH/EEE");
        categoriest.add("Diploma in MECH/AUTOMOBILE");
        categoriest.add("Diploma in ECE/EEE");
        categoriest.add("Diploma in ECE/AUTOMOBILE");
        categoriest.add("Diploma in EEE/AUTOMOBILE");
        categoriest.add("Diploma in MECH/ECE/EEE");
        categoriest.add("Diploma in MECH/ECE/AUTOMOBILE");
        categoriest.add("Diploma in MECH/EEE/AUTOMOBILE");
        categoriest.add("Diploma in ECE/EEE/AUTOMOBILE");
        categoriest.add("Diploma in MECH/ECE/EEE/AUTOMOBILE");
        categoriest.add("Bachelor in MECH");
        categoriest.add("Bachelor in ECE");
        categoriest.add("Bachelor in EEE");
        categoriest.add("Bachelor in AUTOMOBILE");
        categoriest.add("Bachelor in MECH/ECE");
        categoriest.add("Bachelor in MECH/EEE");
        categoriest.add("Bachelor in MECH/AUTOMOBILE");
        categoriest.add("Bachelor in ECE/EEE");
        categoriest.add("Bachelor in ECE/AUTOMOBILE");
        categoriest.add("Bachelor in EEE/AUTOMOBILE");
        categoriest.add("Bachelor in MECH/ECE/EEE");
        categoriest.add("Bachelor in MECH/ECE/AUTOMOBILE");
        categoriest.add("Bachelor in MECH/EEE/AUTOMOBILE");
        categoriest.add("Bachelor in ECE/EEE/AUTOMOBILE");
        categoriest.add("Bachelor in MECH/ECE/EEE/AUTOMOBILE");
        categoriest.add("Any Others");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdaptert = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoriest);
        // Drop down layout style - list view with radio button
        dataAdaptert.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner_qualify.setAdapter(dataAdaptert);

        // Submit is the only path that triggers a save.
        ijp_submit = (Button) findViewById(R.id.dial_ijposting_submit);
        ijp_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are copied into fields before validation so the save call below receives
                // a consistent snapshot of the form.
                position_code = posit_code.getText().toString();
                position_name = posit_name.getText().toString();
                no_openings = no_of_openingd.getText().toString();
                department_name = depart_name.getText().toString();
                // String.valueOf turns a null selection into the text "null" instead of throwing.
                selected_plant = String.valueOf(ch_plant.getSelectedItem());
                report_to = reporting_to.getText().toString();
                technicaldesc = edit_technical_description.getText().toString();
                operationdesc = String.valueOf(spinner_operation.getSelectedItem());
                behaviourdesc = edit_behavioural_description.getText().toString();
                Log.e("Behave", "onClick: " + behaviourdesc);
                education = String.valueOf(spinner_qualify.getSelectedItem());
                no_experience = nofexperience.getText().toString();
                skillzdesc = skills.getText().toString();
                spldesc = edit_splskill_description.getText().toString();
                Log.e("Spl", "onClick: " + spldesc);
                awarddzdesc = edit_awards_description.getText().toString();
                naturedesc = edit_nature_description.getText().toString();
                Log.e("Spl", "onClick: " + naturedesc);
                expireddate = todate.getText().toString();

                // validateField has already shown a toast for the first empty field when it
                // returns false, so nothing else happens in that case.
                if (validateField()) {
                    // Arguments are positional; their order must match the parameter list of
                    // SaveInternalJobPostingToMySql or values land under the wrong server keys.
                    SaveInternalJobPostingToMySql(position_code, position_name, no_openings, department_name,
                            selected_plant, report_to, technicaldesc, operationdesc, behaviourdesc, education,
                            no_experience, skillzdesc, spldesc, awarddzdesc, naturedesc, expireddate, empname);
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, then posts the values as form parameters; the outcome is
     * handled asynchronously by the listeners built below.
     */
    private void SaveInternalJobPostingToMySql(String position_code, String position_name, String no_openings, String department_name,
                                               String selected_plant, String report_to, String technicaldesc, String operationdesc,
                                               String behaviourdesc, String education, String no_experience, String skillzdesc,
                                               String spldesc, String awarddzdesc, String naturedesc, String expireddate, String empname) {
        // A fresh dialog per call; the field is overwritten, so a second tap before the reply
        // leaves only the newest dialog reachable for dismissal.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed before parsing so the dialog closes even when the body is not valid
                // JSON.
                dialog.dismiss();

                Log.e("TAG", "Register Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The flag is compared as the string "1"; org.json's getString also converts a
                    // numeric 1 to "1", and a missing key throws into the catch below.
                    strsuccess = jObj.getString("success");
                    if (strsuccess.equals("1")) {
                        strmessage = jObj.getString("message");
                        Toast.makeText(getApplicationContext(), "Successfully Internal Job Post Added", Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "gud Response: " + strmessage);
                        dialog.dismiss();
                        // On success the posting list is opened without finishing this activity,
                        // so back returns to the filled form.
                        Intent intent = new Intent(Add_internal_job_posting1.this, Internal_job_posting_Activity.class);
                        startActivity(intent);
                    } else {
                        // Any success value other than "1" is treated as failure and the server's
                        // message is shown.
                        strmessage = jObj.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                } catch (JSONException e) {
                    // Covers a non-JSON body or a missing "success" or "message" key; the parse
                    // error text is shown to the user.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        };

        // Called for network failures and HTTP error statuses; the dialog is closed before the
        // error toast.
        Response.ErrorListener errorResponse = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };

        // Form-encoded POST to the endpoint under ApiClient.BASE_URL.
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "ijp_managerPost.php",
                responseListener, errorResponse) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // The poster is identified by name from the session, not by employee code.
                params.put("ijPostedby_", empname);
                Log.e("ijp:", "ijPostedby: " + empname);
                params.put("ijobcode_", position_code);
                Log.e("ijp:", "ijobcode: " + position_code);
                params.put("ipost_", position_name);
                Log.e("ijp:", "ipost: " + position_name);
                params.put("ireportingto_", report_to);
                Log.e("ijp:", "ireportingto: " + report_to);
                params.put("ilocation_", selected_plant);
                Log.e("ijp:", "ilocation: " + selected_plant);
                params.put("idepart_", department_name);
                Log.e("ijp:", "idepart: " + department_name);
                params.put("ijpExpierdate_", expireddate);
                Log.e("ijp:", "ijpExpierdate: " + expireddate);
                params.put("iopenings_", no_openings);
                Log.e("ijp:", "iopenings: " + no_openings);
                params.put("ijEdu_", education);
                Log.e("ijp:", "ijEdu: " + education);
                params.put("ijExperience_", no_experience);
                Log.e("ijp:", "ijExperience: " + no_experience);
                params.put("ijSkill_", skillzdesc);
                Log.e("ijp:", "ijSkill: " + skillzdesc);
                params.put("ijNatureof_", naturedesc);
                Log.e("ijp:", "ijNatureof: " + naturedesc);
                params.put("ijOperation_", operationdesc);
                Log.e("ijp:", "ijOperation: " + operationdesc);
                params.put("ijTech_", technicaldesc);
                Log.e("ijp:", "ijTech: " + technicaldesc);
                params.put("iBehavior_", behaviourdesc);
                Log.e("ijp:", "iBehavior: " + behaviourdesc);
                params.put("ijSpecial_", spldesc);
                Log.e("ijp:", "ijSpecial: " + spldesc);
                params.put("ijAwards_", awarddzdesc);
                Log.e("ijp:", "ijawards: " + awarddzdesc);

                return params;
            }

        };

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(postRequest, "req_register");
    }


    @Override
    public void onClick(View view) {
        // The switch has no cases, so any click routed to this method does nothing.
        switch (view.getId()) {

        }
    }

    /**
     * Checks the ten fields in a fixed order and stops at the first blank one, showing a single
     * toast for it. A value made only of spaces counts as blank, because it is trimmed before the
     * comparison with "". Returns true only when all ten checks pass. The expiry date, experience,
     * skills and spinner selections are not checked, so an untouched date field is still
     * submitted.
     */
    private boolean validateField() {

        // Stays false unless the final else branch is reached.
        boolean is_valid = false;
        if (posit_code.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Job Code", Toast.LENGTH_SHORT).show();
        } else if (posit_name.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Job Name", Toast.LENGTH_SHORT).show();
        } else if (reporting_to.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Reporting", Toast.LENGTH_SHORT).show();
        } else if (depart_name.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Dept", Toast.LENGTH_SHORT).show();
        } else if (no_of_openingd.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Openings", Toast.LENGTH_SHORT).show();
        } else if (edit_technical_description.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Technical", Toast.LENGTH_SHORT).show();
        } else if (edit_splskill_description.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Spl skill", Toast.LENGTH_SHORT).show();
        } else if (edit_awards_description.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Awards", Toast.LENGTH_SHORT).show();
        } else if (edit_behavioural_description.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Behavioural", Toast.LENGTH_SHORT).show();
        } else if (edit_nature_description.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Nature", Toast.LENGTH_SHORT).show();
        } else {
            is_valid = true;
        }
        return is_valid;
    }

    /**
     * Left empty; the selection is read when submit is tapped, so nothing needs to be stored here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Empty as well; a spinner with nothing selected yields "null" through String.valueOf on
     * submit.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
