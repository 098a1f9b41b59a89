/*
 * Screen for entering a job opening for referrals (code, name, description, openings, experience,
 * qualification, plant, category, start and expiry dates) and posting it to the server as form
 * fields. onCreate reads the employee name from the session and sets up three spinners with fixed
 * string lists. It also wires two date fields that open date pickers, plus clear and submit
 * buttons. On submit, the field text and spinner selections are copied into the upload_ fields and
 * checked by validateField. Only if that passes does SaveToDbrefer show a blocking progress dialog
 * and queue a Volley POST through AppController.
 */
package com.galtenor.andapps.mandooeapps.Referral;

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

public class Add_Refer_candiate1 extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    /**
     * fromdatepick and todatepick display the picked dates as d/M/yyyy; validateField checks their
     * text, not the stored upload dates.
     */
    EditText jcode, jname, description, opens, exper,fromdatepick,todatepick;
    Button submit,clear;
    ProgressDialog dialog;
    /**
     * Values captured from the form on each submit click; upload_postedby is the session's
     * employee name, not anything typed on this screen.
     */
    private String upload_jcode, upload_jname, upload_jdesc, upload_jopens, upload_jexper,upload_postedby;
    /**
     * Current date parts, overwritten on every date field click and used only as the picker's
     * initial selection.
     */
    int mYear, mMonth, mDay;
    Spinner location, category;
    /**
     * strsuccess and strmessage hold the "success" and "message" strings of the most recent server
     * reply.
     */
    String empcode, strsuccess, strmessage;
    /**
     * upload_startdate and upload_expiredate are yyyy-M-d strings set only inside the date picker
     * callbacks, so they stay null until a date is picked; the other three come from the spinners
     * at submit time.
     */
    private String upload_category,upload_location,upload_qualification,upload_expiredate,upload_startdate;
    SessionManager sessionManager;
    /**
     * Session details map; this screen reads the "get_empcode" and "get_empname" keys.
     */
    HashMap<String, String> user;
    String empname;

    Spinner qualification;


    /**
     * Builds the form, fills the spinners and registers all click handlers; nothing is sent until
     * the submit button passes validation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__refer_candiate1);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The session is read before any view setup, so empname is available by the time submit
        // can be pressed.
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("session", "onCreate: "+empcode );
        empname = user.get("get_empname");
        Toolbar toolbar = findViewById(R.id.refer_toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back navigation starts the dashboard and finishes this activity, so the half-filled form
        // is dropped rather than kept on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(i);
                finish();
            }
        });

        location = findViewById(R.id.edit_refer_jobplant);
        // The activity is the selection listener for all three spinners, but its callbacks do
        // nothing; selections are read directly when submit is pressed.
        location.setOnItemSelectedListener(this);

        qualification = findViewById(R.id.edit_refer_jobqualify);
        qualification.setOnItemSelectedListener(this);



        category = findViewById(R.id.edit_refer_jobcat);
        category.setOnItemSelectedListener(this);


        jcode = findViewById(R.id.edit_refer_jobcode);
        jname = findViewById(R.id.edit_refer_jobname);
        description = findViewById(R.id.edit_refer_jobdesc);
        opens = findViewById(R.id.edit_refer_jobopens);
        exper = findViewById(R.id.edit_refer_jobexper);
        fromdatepick = findViewById(R.id.fromdatetext_refer);
        todatepick = findViewById(R.id.todatetext_refer);

        clear=findViewById(R.id.refer_cancel);
        // Clear empties only the five text fields; spinner selections, the date fields and the
        // stored upload dates keep their values.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jcode.getText().clear();
                jname.getText().clear();
                description.getText().clear();
                opens.getText().clear();
                exper.getText().clear();

            }
        });




        submit = findViewById(R.id.refer_submit);


        fromdatepick.setOnClickListener(new View.OnClickListener() {


            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so no
                // adjustment is needed here.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Refer_candiate1.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The picker's monthOfYear is zero-based, hence the +1 in both
                                // strings; picking month 0 and day 7 of year Y stores "Y-1-7" for
                                // upload and shows "7/1/Y" in the field, with no zero padding in
                                // either.
                                upload_startdate = year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth;
                                fromdatepick.setText(dayOfMonth
                                        + "/" + (monthOfYear + 1) + "/" + year);

                            }


                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });


        todatepick.setOnClickListener(new View.OnClickListener() {


            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Refer_candiate1.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same conversion as the start date, stored in upload_expiredate
                                // and sent to the server under the "expier" key.
                                upload_expiredate = year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth;
                                todatepick.setText(dayOfMonth
                                        + "/" + (monthOfYear + 1) + "/" + year);

                            }


                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });






        // The selected plant label is sent verbatim as the "plant" parameter, so these strings
        // must match what the server accepts.
        List<String> plant = new ArrayList<>();
        plant.add("Plant 1");
        plant.add("Plant 2");
        plant.add("Both");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, plant);
        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        location.setAdapter(dataAdapter);



        // Category labels are likewise sent as the literal selected text under "category".
        List<String> label = new ArrayList<>();
        label.add("OE");
        label.add("Staff");
        label.add("Others");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, label);

        // Drop down layout style - list view with radio button
        dataAdapter1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        category.setAdapter(dataAdapter1);


        // Each entry is a full qualification phrase sent as-is under "jqualification"; the order
        // here is only the display order.
        List<String> check = new ArrayList<>();
        check.add("Diploma/Bachelor in EEE/ECE/MECH/AUTOMOBILE");
        check.add("Diploma in MECH");
        check.add("Diploma in ECE");
        check.add("Diploma in EEE");
        check.add("Diploma in AUTOMOBILE");
        check.add("Diploma in MECH/ECE");
        check.add("Diploma in MECH/EEE");
        check.add("Diploma in MECH/AUTOMOBILE");
        check.add("Diploma in ECE/EEE");
        check.add("Diploma in ECE/AUTOMOBILE");
        check.add("Diploma in EEE/AUTOMOBILE");
        check.add("Diploma in MECH/ECE/EEE");
        check.add("Diploma in MECH/ECE/AUTOMOBILE");
        check.add("Diploma in MECH/EEE/AUTOMOBILE");
        check.add("Diploma in ECE/EEE/AUTOMOBILE");
        check.add("Diploma in MECH/ECE/EEE/AUTOMOBILE");
        check.add("Bachelor in MECH");
        check.add("Bachelor in ECE");
        check.add("Bachelor in EEE");
        check.add("Bachelor in AUTOMOBILE");
        check.add("Bachelor in MECH/ECE");
        check.add("Bachelor in MECH/EEE");
        check.add("Bachelor in MECH/AUTOMOBILE");
        check.add("Bachelor in ECE/EEE");
        check.add("Bachelor in ECE/AUTOMOBILE");
        check.add("Bachelor in EEE/AUTOMOBILE");
        check.add("Bachelor in MECH/ECE/EEE");
        check.add("Bachelor in MECH/ECE/AUTOMOBILE");
        check.add("Bachelor in MECH/EEE/AUTOMOBILE");
        check.add("Bachelor in ECE/EEE/AUTOMOBILE");
        check.add("Bachelor in MECH/ECE/EEE/AUTOMOBILE");
        check.add("Any Others");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, check);

        // Drop down layout style - list view with radio button
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        qualification.setAdapter(dataAdapter2);

        // Submit snapshots the form, validates it, and only then posts; a failed validation leaves
        // the form untouched and sends nothing.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Text is taken untrimmed here, while validateField trims only for its emptiness
                // checks, so leading or trailing spaces reach the server.
                upload_jcode = jcode.getText().toString();
                Log.e("ksdnckn", "onClick: "+ upload_jcode );
                upload_jname = jname.getText().toString();
                upload_jdesc = description.getText().toString();
                upload_jopens = opens.getText().toString();
                upload_jexper = exper.getText().toString();
                upload_postedby = empname;
                // String.valueOf turns the selected item into its display string; a null selection
                // would become the text "null" instead of throwing.
                upload_category = String.valueOf(category.getSelectedItem());
                Log.e("upload111", "onItemSelected: "+upload_category );
                upload_location = String.valueOf(location.getSelectedItem());
                Log.e("upload111", "onItemSelected: "+upload_location );
                upload_qualification = String.valueOf(qualification.getSelectedItem());
                Log.e("upload111", "onItemSelected: "+upload_qualification );


                // Validation covers description, job name, openings, both date fields and
                // experience; the job code is sent whatever it contains.
                if(validateField()){
                    SaveToDbrefer(upload_jcode, upload_jname, upload_jdesc, upload_jopens, upload_qualification, upload_jexper, upload_location, upload_category, upload_startdate, upload_expiredate, upload_postedby);
                }

            }
        });

    }


    /**
     * Parameters shadow the like-named fields, and the request's getParams reads these parameters,
     * not the fields. The progress dialog is non-cancelable and is dismissed on each of the three
     * outcomes: success reply, failure reply and error.
     */
    private void SaveToDbrefer(String upload_jcode, String upload_jname, String upload_jdesc, String upload_jopens, String upload_qualification, String upload_jexper, String upload_location, String upload_category, String upload_startdate, String upload_expiredate,String upload_postedby) {
        // Tag used to cancel the request
        String cancel_req_tag = "req_register";

        // A new dialog replaces the field on each call, and the listeners below dismiss whichever
        // one the field holds when they run.
        dialog = new ProgressDialog(Add_Refer_candiate1.this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        Response.Listener<String> stringListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("TAGfrom", "Register Response: " + response.toString());

                try {
                    // The reply must be a JSON object with string-valued "success" and "message"
                    // keys; a missing key or non-JSON body throws JSONException and lands in the
                    // catch below.
                    JSONObject jObj = new JSONObject(response);
                    strsuccess = jObj.getString("success");

                    // Only the exact string "1" counts as success; any other value is treated as a
                    // rejection from the server.
                    if (strsuccess.equals("1")) {
                        strmessage = jObj.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("mnerjk", "onErrorResponse: " + strmessage);
                        // On success the referrals list is opened without finishing this activity,
                        // so pressing back returns to the filled-in form.
                        Intent myintent = new Intent(Add_Refer_candiate1.this, Referrals_Activity.class);
                        startActivity(myintent);
                        dialog.dismiss();

                    }
                    else {
                        // On rejection the server's message is shown and the form is kept so the
                        // user can correct it and resubmit.
                        strmessage = jObj.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("nfen", "onErrorResponse: " + strmessage);
                        dialog.dismiss();

                    }
                } catch (JSONException e) {
                    // A malformed reply still dismisses the dialog so the screen doesn't stay
                    // blocked, and shows the parser's message.
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures arrive here; the dialog is dismissed first so the form
                // becomes usable again.
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };

        // Posting the referral job to the server
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "referjob_post.php", stringListener, errorListener) {

            @Override
            protected Map<String, String> getParams() {

                // The keys must match the server's field names exactly as spelled here, including
                // "jdesciption" and "expier".
                Map<String, String> params = new HashMap<String, String>();

                params.put("refCode", upload_jcode);
                Log.e("upload", "jcode: "+ upload_jcode );
                params.put("jname", upload_jname);
                Log.e("upload", "jname: "+ upload_jname );
                params.put("jdesciption", upload_jdesc);
                Log.e("upload", "desc: "+ upload_jdesc );
                params.put("noOpen", upload_jopens);
                Log.e("upload", "openss: "+ upload_jopens );
                params.put("jqualification",upload_qualification );
                Log.e("upload", "qualify: "+ upload_qualification );
                params.put("jexperience", upload_jexper);
                Log.e("upload", "exp: "+ upload_jexper );
                params.put("plant", upload_location);
                Log.e("upload", "plant: "+ upload_location );
                params.put("category", upload_category);
                Log.e("upload", "category: "+ upload_category );
                // Both dates go out in the yyyy-M-d form built by the picker callbacks.
                params.put("expier", upload_expiredate);
                Log.e("upload", "edate: "+ upload_expiredate);
                params.put("postedby", upload_postedby);
                Log.e("upload", "pby: "+ upload_postedby );
                params.put("startdate", upload_startdate);
                Log.e("upload", "sdate: "+ upload_startdate);




                return params;

            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, cancel_req_tag);

    }
    /**
     * Checks fields in a fixed order and stops at the first empty one, so at most one toast is
     * shown per submit; returns true only if all six checked fields have text.
     */
    private boolean validateField() {
        boolean isValid = true;

        String yourReason  = description.getText().toString().trim();
        String yourProjectTitle = jname.getText().toString().trim();
        String yourPlace = opens.getText().toString().trim();
        String yourFromDate = fromdatepick.getText().toString().trim();
        String yourToDate = todatepick.getText().toString().trim();
        String yourFromTime = exper.getText().toString().trim();
        // Trimming first means a field holding only spaces counts as empty.
        if(yourReason.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the Desc Field",Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if(yourProjectTitle.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the Job Name",Toast.LENGTH_SHORT).show();
            isValid = false;
        }else if(yourPlace.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the Opens",Toast.LENGTH_SHORT).show();
            isValid = false;
        }else if(yourFromDate.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the From Date",Toast.LENGTH_SHORT).show();
            isValid = false;
        }else if(yourToDate.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the To Date",Toast.LENGTH_SHORT).show();
            isValid = false;
        }else if(yourFromTime.equalsIgnoreCase("")){
            Toast.makeText(this,"Fill the Experience",Toast.LENGTH_SHORT).show();
            isValid = false;
        }


        return isValid;
    }


    /**
     * Empty on purpose for this screen: spinner values are read at submit rather than tracked as
     * they change.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
