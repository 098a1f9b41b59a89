/*
 * Shows the full details of one internal job posting and lets the signed-in employee either view
 * the result of an earlier application or open the apply form. onCreate copies the posting's
 * fields from the launching Intent into text views, reads the employee code from the session,
 * wires both buttons, and then calls loadform. loadform posts that code to the server and, from
 * the reply, fills employee_id, job_id, str_fullstatus and str_status using the record that
 * matches this posting's job code. Both button handlers compare emp_id and jobcode against those
 * fields, so a tap made before the reply arrives, or when no record matches, sees null fields and
 * takes the not-applied branch.
 */
package com.galtenor.andapps.mandooeapps.IJP;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.model.Already_Applied_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ijp_jobpost_full_Activity extends AppCompatActivity {

    /**
     * Session store that onCreate reads the logged-in user's details from.
     */
    SessionManager sessionManager;

    /**
     * Details map from the session; onCreate reads only the "get_empcode" and "get_empname" keys.
     */
    HashMap<String, String> user;
    // All information
    TextView job_code, job_title, noof_opens, de_pt, pla_nt, reporting_to, to_date, tech_desc, oper_desc,
            beha_desc, edu_qual, exp_pee, nat_ul, spl_skl, skill_skl, awa_rds;
    /**
     * Raw Intent extras, each shown as it is in the TextView of matching meaning declared above.
     */
    String jobcode, jobtitle, noofopens, dept, plant, reportingto, todate, techdesc, operdesc, behadesc,
            eduqual, exppe, skl, splskl, natu, awards;
    String empcode, empname;
    /**
     * emp_id comes from the Intent and is what the buttons compare; serial_no is only passed on to
     * the apply screen.
     */
    String emp_id, serial_no;
    /**
     * Receives one Already_Applied_model for each server record whose jobcode equals this
     * posting's jobcode.
     */
    ArrayList<Already_Applied_model> mlist;
    /**
     * Copied by loadform's reply from the last matching record, so with two matches the second
     * one's values remain; they stay null until a matching record arrives.
     */
    String employee_id, job_id, str_fullstatus, str_status;
    Button ijp_result, ijp_apply;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ijp_full);
        // Clears the fullscreen flag so the status bar shows above the toolbar.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) ;

        Toolbar toolbar = (Toolbar) findViewById(R.id.ijp_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back navigation starts the dashboard as a new activity and finishes this one instead of
        // returning to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });


        mlist = new ArrayList<>();
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // The session's employee code is the value loadform posts, while the buttons compare
        // against emp_id from the Intent.
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: "+ empcode );
        empname = user.get("get_empname");



        // Get Intent value
        Intent intent = getIntent();
        emp_id = intent.getStringExtra("emp_id");

        jobtitle = intent.getStringExtra("job_title");
        jobcode = intent.getStringExtra("job_code");
        noofopens = intent.getStringExtra("noofopens");
        dept = intent.getStringExtra("dept");
        plant = intent.getStringExtra("plant");
        reportingto = intent.getStringExtra("reportingto");
        todate = intent.getStringExtra("todate");
        techdesc = intent.getStringExtra("technical");
        operdesc = intent.getStringExtra("operation");
        behadesc = intent.getStringExtra("behave");
        eduqual = intent.getStringExtra("educ");
        exppe = intent.getStringExtra("exp");
        skl = intent.getStringExtra("skill");
        splskl = intent.getStringExtra("spl");
        natu = intent.getStringExtra("natcur");
        awards = intent.getStringExtra("award");
        serial_no = intent.getStringExtra("serial_no");


        //Full All Details
        job_code = (TextView) findViewById(R.id.ijp_post_job_code);
        job_title = (TextView) findViewById(R.id.ijp_post_job_title);
        noof_opens = (TextView) findViewById(R.id.ijp_post_job_open);
        de_pt = (TextView) findViewById(R.id.ijp_post_job_depat);
        pla_nt = (TextView) findViewById(R.id.ijp_post_job_plant);
        reporting_to = (TextView) findViewById(R.id.ijp_post_job_repto);
        to_date = (TextView) findViewById(R.id.ijp_post_job_todate);
        tech_desc = (TextView) findViewById(R.id.ijp_post_job_tech);
        oper_desc = (TextView) findViewById(R.id.ijp_post_job_opera);
        beha_desc = (TextView) findViewById(R.id.ijp_post_job_behave);
        edu_qual = (TextView) findViewById(R.id.ijp_post_job_qualify);
        exp_pee = (TextView) findViewById(R.id.ijp_post_job_exper);
        nat_ul = (TextView) findViewById(R.id.ijp_post_job_natu);
        spl_skl = (TextView) findViewById(R.id.ijp_post_job_spl_skill);
        skill_skl = (TextView) findViewById(R.id.ijp_post_job_skill);
        awa_rds = (TextView) findViewById(R.id.ijp_post_job_awards);
        ijp_result= (Button) findViewById(R.id.ijp_result);
        ijp_apply = (Button) findViewById(R.id.ijp_apply);



        job_code.setText(jobcode);
        job_title.setText(jobtitle);
        noof_opens.setText(noofopens);
        de_pt.setText(dept);
        pla_nt.setText(plant);
        reporting_to.setText(reportingto);
        to_date.setText(todate);
        tech_desc.setText(techdesc);
        oper_desc.setText(operdesc);
        beha_desc.setText(behadesc);
        edu_qual.setText(eduqual);
        exp_pee.setText(exppe);
        nat_ul.setText(natu);
        spl_skl.setText(splskl);
        skill_skl.setText(skl);
        awa_rds.setText(awards);

        ijp_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result dialog opens only when the server reply named this same employee and
                // job; e.g. emp_id "E12" equal to employee_id "E12" and jobcode "J7" equal to
                // job_id "J7" shows "Result: " followed by that record's eijStatus.
                if (emp_id.equals(employee_id) && jobcode.equals(job_id)){

                    Log.e("compare", "Result yes: " + emp_id + "--" + employee_id + "---" +jobcode+ "---" +job_id);
                    AlertDialog.Builder builder = new AlertDialog.Builder(Ijp_jobpost_full_Activity.this);
                    builder.setTitle("Comments From");
                    // Not cancelable, so back or an outside touch won't close it; only the Close
                    // button does.
                    builder.setCancelable(false);
                    builder.setMessage("Result: " +str_fullstatus);
                    builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } else {

                    Toast.makeText(getApplicationContext(),"No result Found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ijp_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check as the result button: a matching application blocks a second apply
                // with a toast, otherwise the apply form gets the serial number, job code, title
                // and reporting-to extras.
                if (emp_id.equals(employee_id) && jobcode.equals(job_id)){
                    Toast.makeText(getApplicationContext(),"Already Applied", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Add_Isp_apply_Activity.class);
                    intent.putExtra("serialnumber", serial_no);
                    intent.putExtra("jobcode", jobcode);
                    intent.putExtra("jobtitle", jobtitle);
                    intent.putExtra("reportto", reportingto);
                    startActivity(intent);
                }
            }
        });

        // Started after the listeners are set, so the buttons work at once but judge by null
        // fields until the reply is parsed.
        loadform(empcode);

    }

    /**
     * Posts the employee code as employ_id and reads the "tbl_ijpemployeesdata" array from the
     * JSON reply.
     */
    private void loadform(final String empcode) {
        // Tag used to cancel the request
        String cancel_req_tag = "req_register";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "alreadyapplied.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("TAG", "Register Response: " + response.toString());


                try {

                    JSONObject json = new JSONObject(response);
                    // getJSONArray throws JSONException when the key is absent; the catch below
                    // then leaves every result field as it was.
                    JSONArray applied = json.getJSONArray("tbl_ijpemployeesdata");
                    for (int i = 0; i < applied.length(); i++) {
                        JSONObject jsonObject = applied.getJSONObject(i);
                        // Skips records for other postings; e.g. a reply with records for J3 and
                        // J7 while J7 is shown copies only the J7 record.
                        if (!jsonObject.getString("jobcode").equals(jobcode)) continue;
                        employee_id = jsonObject.getString("ecode");
                        Log.e("total11", "ecode: " + employee_id);

                        job_id = jsonObject.getString("jobcode");
                        Log.e("total11", "jobcode: " + job_id);

                        str_fullstatus = jsonObject.getString("eijStatus");
                        Log.e("total11", "status: " + str_fullstatus);

                        str_status = jsonObject.getString("sstatus");
                        Log.e("total11", "onResponse: " + str_status);

                        // Each match is appended, even when an earlier match already set the
                        // fields above.
                        mlist.add(new Already_Applied_model(employee_id, job_id, str_fullstatus, str_status));

                    }

                } catch (JSONException e) {
                    // Parse errors are only printed, so the screen stays in its not-applied state.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors surface only as a long toast of Volley's message; the
                // result fields stay unchanged.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Posting parameters
                params.put("employ_id", empcode);
                Log.e("post", "employ_id: " + empcode);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, cancel_req_tag);
    }
}
