/*
 * Collects a kaizen suggestion from the signed-in employee and posts it to the server. onCreate
 * reads the employee code and name from the session and shows them in locked fields. It also wires
 * the toolbar back arrow, a cancel button that clears the editable fields, and a submit button.
 * Submit copies the editable fields into the kai_ fields and calls SaveKaizenToMySql, which shows
 * a progress dialog and queues a Volley form POST to KaizenAdd.php under ApiClient.BASE_URL.
 * Volley listeners handle the JSON reply or the network error, and each outcome dismisses the
 * dialog and shows a toast.
 */
package com.galtenor.andapps.mandooeapps.add_activity_folder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.Kaizen_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_kaizen1 extends AppCompatActivity {
    /**
     * Set from the last reply; strmessage is read in both branches but only shown to the user when
     * success is not "1".
     */
    String strsuccess,strmessage;

    SessionManager sessionManager;
    ProgressDialog dialog;
    Button cancel, submit;

    EditText emno, emname, emdeptcode, emdept, emdepthead, emplant, emdescription;
    /**
     * Filled once from the session in onCreate; these are what get posted as ecode and ename, not
     * the text of the locked fields.
     */
    String empcode,empname;
    /**
     * Refreshed from the editable fields on every submit tap and then passed on as arguments;
     * inside SaveKaizenToMySql the final parameters of the same names shadow these fields.
     */
    private String kai_dept,kai_dept_head, kai_plant, kai_deptcode, kai_description;

    /**
     * Replaced by the map from getUserDetails in onCreate; the empty map made here only holds
     * until then.
     */
    HashMap<String , String> user = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kaizen1);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);



        //for get Value from session
        sessionManager = new SessionManager(Add_kaizen1.this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("session", "onCreate: "+empcode );
        empname = user.get("get_empname");

        //for top title Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Kaizen");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back starts the dashboard as a new activity and finishes this one, so any typed text is
        // dropped.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Add_kaizen1.this, DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        //edittext value
        emno = (EditText) findViewById(R.id.edit_kai_empoyee_id);
        emname = (EditText) findViewById(R.id.edit_kai_empoyee_name);
        emdeptcode = (EditText) findViewById(R.id.edit_kai_empoyee_deptcode);
        emdept = (EditText) findViewById(R.id.edit_kai_empoyee_dept);
        emplant = (EditText) findViewById(R.id.edit_kai_empoyee_plant);
        emdepthead = (EditText) findViewById(R.id.edit_kai_empoyee_role);
        emdescription = (EditText) findViewById(R.id.edit_kai_empoyee_description);

        emno.setText(empcode);
        // Locked so these fields only display the session values; the posted code and name come
        // from empcode and empname.
        emno.setEnabled(false);
        emname.setText(empname);
        emname.setEnabled(false);

        cancel = (Button) findViewById(R.id.dial_kai_cancel);
        // Only the five editable fields are cleared; the employee number and name stay as loaded.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emdeptcode.getText().clear();
                emdept.getText().clear();
                emplant.getText().clear();
                emdepthead.getText().clear();
                emdescription.getText().clear();
            }
        });


        submit = (Button) findViewById(R.id.dial_kai_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Text is read at tap time with no checks, so an empty field is posted as an
                 // empty string.
                 kai_dept = emdept.getText().toString();
                 kai_deptcode = emdeptcode.getText().toString();
                 kai_dept_head = emdepthead.getText().toString();
                 kai_description = emdescription.getText().toString();
                 kai_plant = emplant.getText().toString();

                SaveKaizenToMySql(empcode,empname,kai_deptcode,kai_dept,kai_dept_head,kai_plant,kai_description);
            }
        });
    }
    /**
     * Shows a progress dialog, builds a POST whose body comes from getParams, and hands it to the
     * queue; the method returns at once and the result arrives later in onResponse or
     * onErrorResponse.
     */
    private void SaveKaizenToMySql(final String empcode, final String empname, final String kai_deptcode, final String kai_dept, final String kai_dept_head, final String kai_plant, final String kai_description) {

        // A new dialog is made per call and stored in the field that the listeners later dismiss.
        dialog = new ProgressDialog(Add_kaizen1.this);
        dialog.setMessage("Please wait....");
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "KaizenAdd.php", new Response.Listener<String>()
        {

            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response.toString());

                try {
                    // Expects a JSON object; a non-JSON body or a missing success or message key
                    // throws JSONException and lands in the catch below.
                    JSONObject jObj = new JSONObject(response);
                    strsuccess = jObj.getString("success");

                    // Compared as text: getString coerces a number, so {"success":1} and
                    // {"success":"1"} both give "1" and take this branch, while "0" or any other
                    // value shows the server message.
                    if (strsuccess.equals("1")) {
                        strmessage = jObj.getString("message");
                        // Opens the kaizen screen without finishing this one; the toast uses a
                        // fixed text rather than the server message.
                        final Intent intent = new Intent(getApplicationContext(), Kaizen_Activity.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Registered Succesfully", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                    else {
                        strmessage = jObj.getString("message");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    // A parse failure dismisses the dialog and shows the exception text to the
                    // user.
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();


                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(final VolleyError error) {
                // Reached on Volley-level failures such as no connection or a non-success HTTP
                // status; the dialog is dismissed before the error text is shown.
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: "+error.getMessage() );
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params to the kaizen url
                Map<String, String> params = new HashMap<String, String>();
                params.put("ename", empname);
                params.put("ecode", empcode);
                params.put("department", kai_dept);
                params.put("dpheadcode", kai_deptcode);
                params.put("dpheadname", kai_dept_head);
                params.put("suggestion", kai_description);
                params.put("plant", kai_plant);

                return params;
            }

        };
        // Queues the request through AppController under the tag req_register; no network work
        // happens until the queue picks it up.
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }
}
