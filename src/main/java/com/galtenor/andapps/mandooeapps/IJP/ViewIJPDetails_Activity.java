/*
 * Shows one application whose details arrive as string extras on the launching Intent, and lets an
 * admin accept or reject it. onCreate binds the text views, copies each extra into a String field
 * and puts those values into the views. Both buttons call SaveToDB with the serial extra and a
 * fixed status text. SaveToDB posts these as form fields through Volley, with a progress dialog
 * shown until a reply or error arrives, and opens Internal_job_posting_Activity when the reply's
 * "success" is "1". The toolbar arrow leads to DashBoard_Activity, while system back leads to
 * Internal_job_posting_Activity.
 */
package com.galtenor.andapps.mandooeapps.IJP;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewIJPDetails_Activity extends AppCompatActivity {

    Button ijp_apply, ijp_reject;

    /**
     * Each view is bound in onCreate and filled once from the matching String field below, so it
     * shows what the Intent carried when the screen opened.
     */
    TextView empname0, empcode0, depart0, currdesi0, appfor0, reportto0, location0, date_of_app0, status0, jobcode0, eage0, equal0, eint0, eedu0, etrain0, eact0, eaward0, onething0, twothing0;
    /**
     * Filled only from Intent extras; a key missing from the Intent leaves its field null.
     */
    String empnameS, empcodeS, departS, currdesiS, appforS, reporttoS, locationS, date_of_appS, statusS, jobcodeS, eageS, equalS, eintS, eeduS, etrainS, eactS, eawardS, onethingS, twothingS,serialS;
    /**
     * Written by the response callback in SaveToDB on each reply, holding the last server status
     * and message.
     */
    String strsuccess, strmessage;
    /**
     * Replaced by a new dialog on each SaveToDB call; the callbacks close whichever dialog the
     * field holds when they run.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ijpdetails_);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // The toolbar arrow opens the dashboard and finishes this screen, unlike system back,
        // which returns to the job posting list.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        empname0 = findViewById(R.id.ijp_name_view);
        empcode0 = findViewById(R.id.ijp_code_view);
        currdesi0 = findViewById(R.id.ijp_destinate_view);
        depart0 = findViewById(R.id.ijp_department_view);
        appfor0 = findViewById(R.id.ijp_applied_for_view);
        reportto0 = findViewById(R.id.ijp_report_manager_view);
        location0 = findViewById(R.id.ijp_location_view);
        eage0 = findViewById(R.id.ijp_age_view);
        eedu0 = findViewById(R.id.ijp_education_view);
        eint0 = findViewById(R.id.ijp_hr_view);
        equal0 = findViewById(R.id.ijp_exper_view);
        etrain0 = findViewById(R.id.ijp_spl_view);
        eact0 = findViewById(R.id.ijp_improve_view);
        eaward0 = findViewById(R.id.ijp_awards_view);
        onething0 = findViewById(R.id.ijp_point1_view);
        twothing0 = findViewById(R.id.ijp_point2_view);

        ijp_apply = findViewById(R.id.ijp_apply);
        ijp_reject = findViewById(R.id.ijp_reject);

        // Extras are read after the views are bound, because the values are pushed into those
        // views straight afterwards.
        Intent intent = getIntent();

        // The serial is the only extra sent to the server, where it becomes the "sno" parameter
        // for both accept and reject.
        serialS = intent.getStringExtra("serial");
        empcodeS = intent.getStringExtra("e_code");
        empnameS = intent.getStringExtra("e_name");
        currdesiS = intent.getStringExtra("curr_desi");
        departS = intent.getStringExtra("de_part");
        appforS = intent.getStringExtra("appl_for");
        reporttoS = intent.getStringExtra("re_port_to");
        locationS = intent.getStringExtra("lo_cation");
        date_of_appS = intent.getStringExtra("date_of_app");
        statusS = intent.getStringExtra("eij_status");
        jobcodeS = intent.getStringExtra("job_code");
        eageS = intent.getStringExtra("e_age");
        Log.e("AGE", "onClick: " + eactS);
        equalS = intent.getStringExtra("e_qual");
        eintS = intent.getStringExtra("e_int");
        eeduS = intent.getStringExtra("e_edu");
        etrainS = intent.getStringExtra("e_train");
        eactS = intent.getStringExtra("e_act");
        eawardS = intent.getStringExtra("e_award");
        onethingS = intent.getStringExtra("one_thing");
        twothingS = intent.getStringExtra("two_thing");

        empcode0.setText(empcodeS);
        empname0.setText(empnameS);
        currdesi0.setText(currdesiS);
        depart0.setText(departS);
        appfor0.setText(appforS);
        reportto0.setText(reporttoS);
        location0.setText(locationS);
        eage0.setText(eageS);
        equal0.setText(equalS);
        eint0.setText(eintS);
        eedu0.setText(eeduS);
        etrain0.setText(etrainS);
        eact0.setText(eactS);
        eaward0.setText(eawardS);
        onething0.setText(onethingS);
        twothing0.setText(twothingS);



        // Accept and reject differ only in the status text sent; both use the serial read from the
        // Intent.
        ijp_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveToDB(serialS,"Accepted by Admin");
            }
        });

        ijp_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveToDB(serialS,"Rejected by Admin");
            }
        });
    }

    /**
     * The status text is passed as a parameter named response, so inside onResponse that name
     * means the server reply, while getParams still sees the status text.
     */
    private void SaveToDB(final String serialS, final String response) {

        // The dialog is shown before the request is queued, so it is up while the call is in
        // flight.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        // POST to the script under ApiClient.BASE_URL; Volley sends the map from getParams as a
        // form-encoded body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "ijphrresponce.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", "Register Response: " + response);
                        try {

                            // A reply that is not JSON, or lacks "success" or "message", throws
                            // JSONException and goes to the catch below.
                            JSONObject jsonObject = new JSONObject(response);
                            strsuccess = jsonObject.getString("success");

                            // Only the exact text "1" counts as success; any other value takes the
                            // else branch and shows the server's message.
                            if (strsuccess.equals("1")) {
                                strmessage = jsonObject.getString("message");

                                // On success the list screen is started and the server message is
                                // shown as a toast.
                                Intent intent = new Intent(getApplicationContext(), Internal_job_posting_Activity.class);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                strmessage = jsonObject.getString("message");
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException ex) {
                            // A parse failure closes the dialog and shows the exception text, so
                            // the user is not left behind a spinner.
                            ex.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors arrive here instead of onResponse; the dialog is
                        // hidden and the Volley error message is shown.
                        dialog.hide();
                        Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                // "sno" carries the serial and "response" the status text, so the map has exactly
                // these two entries.
                params.put("sno", serialS);
                params.put("response", response);

                return params;
            }
        };
        // The request is queued on the shared AppController queue under the tag "req_register";
        // Volley runs both listeners on the main thread, so they can touch the dialog and show
        // toasts.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * System back opens the job posting list and finishes this screen, so it is not left on the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Internal_job_posting_Activity.class);
        startActivity(intent);
        finish();
    }
}
