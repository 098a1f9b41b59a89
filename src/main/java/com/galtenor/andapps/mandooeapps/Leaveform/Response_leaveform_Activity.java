/*
 * Lets a reviewer approve or reject one leave request. The request details arrive as Intent
 * extras, four of them are shown as text, and the reviewer's name comes from the session. The
 * spinner reports Approved or Rejected into str_response_status through onItemSelected. Submit
 * then posts that choice, the typed comments, the serial number, the day counts and the reviewer
 * name to leave_handler.php. A success value of "1" shows the server message and opens the leave
 * list; any other value only shows the message.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_leaveform_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    TextView rstype, rsfromdate, rstodate, rsnodays;
    Spinner spinner_response_leave;
    Button submit;
    Button cancel;
    EditText edit_comments;
    String str_response_status,str_comments;
    /**
     * Filled from the launching Intent's extras in onCreate, except empcode, which comes from the
     * session. An extra that was not supplied stays null.
     */
    String name_get,no_get,type,from_day,to_day,serial_num,processedby,no_days,app_leave,bal_leave,lstatus,empcode;
    ProgressDialog dialog;
    Toolbar mToolbar;
    SessionManager sessionManager;
    HashMap<String, String> user = new HashMap<>();
    String empname;
    /**
     * Hold the success flag and message from the latest leave_handler.php reply.
     */
    String strsuccess;
    String strmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_leaveform_);
        // Clears any fullscreen flag so the status bar shows on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent i = getIntent();
        name_get = i.getStringExtra("getname");
        no_get = i.getStringExtra("getno");
        serial_num = i.getStringExtra("getserialno");
        processedby = i.getStringExtra("processed_by");
        no_days = i.getStringExtra("gettotal_no_days");
        bal_leave = i.getStringExtra("bal_Leave");
        app_leave = i.getStringExtra("app_Leave");
        lstatus = i.getStringExtra("leave_status");
        type = i.getStringExtra("gettype");
        from_day = i.getStringExtra("getfrom_date");
        to_day = i.getStringExtra("getto_date");
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("session", "onCreate: " + empcode);
        // The session's name, not the Intent's getname extra, is what gets sent as processedby.
        empname = user.get("get_empname");
        rstype = findViewById(R.id.rstype);
        rsfromdate = findViewById(R.id.rsfromdate);
        rstodate = findViewById(R.id.rstodate);
        rsnodays = findViewById(R.id.rsnodays);
        edit_comments = findViewById(R.id.edit_comments);
        spinner_response_leave = findViewById(R.id.edit_response_for);
        submit = (Button) findViewById(R.id.dial_lea_res_submit);

        rstype.setText(type);
        rsfromdate.setText(from_day);
        rstodate.setText(to_day);
        rsnodays.setText(no_days);
        spinner_response_leave.setOnItemSelectedListener(this);
        mToolbar = findViewById(R.id.resleavetoolbar);
        mToolbar.setTitle("Leave Form");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Response_leaveform_Activity.this, DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // The list order fixes the positions: 0 is Approved and 1 is Rejected. The item text
        // itself is what gets sent as leavestatus.
        categories.add("Approved");
        categories.add("Rejected");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner_response_leave.setAdapter(dataAdapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comments are read at tap time. The status is whatever the spinner last reported
                // to onItemSelected.
                str_comments = edit_comments.getText().toString();
                responsible_update1(serial_num, empname, no_days,
                        app_leave, bal_leave, str_response_status, str_comments);

            }
        });

    }

    private void responsible_update1(String serial_num, String empname, String no_days, String app_leave, String bal_leave, String str_response_status, String str_comments) {

        // Unlike the list loaders, this dialog is left cancelable, so the user can close it while
        // the request runs.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "leave_handler.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.e("TAG", "Register Response: " + response.toString());
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    strsuccess=jsonObject.getString("success");

                    // success is compared as the text "1". A missing success or message key jumps
                    // to the catch, which only prints the trace; the dialog was already dismissed
                    // at the top.
                    if(strsuccess.equals("1")) {
                        strmessage = jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        // Opens the list screen on top without finishing this one.
                        Intent inte = new Intent(Response_leaveform_Activity.this, Leave_form_Activity.class);
                        startActivity(inte);
                        // Already dismissed at the start of onResponse, so this second dismiss has
                        // no further effect.
                        dialog.dismiss();

                    }
                    else {
                        strmessage = jsonObject.getString("message");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(),strmessage,Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                // Shows the Volley message in a long toast after closing the dialog.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sno", serial_num);
                Log.e("Response_leave", "sno: " + serial_num);
                // The key processedby carries the reviewer's name taken from the session.
                params.put("processedby", empname);
                Log.e("Response_leave", "empno: " + empname);
                params.put("nodays", no_days);
                Log.e("Response_leave", "nodays: " + no_days);
                params.put("appLeave",app_leave);
                Log.e("Response_leave", "appleave: " + app_leave);
                params.put("balLeave",bal_leave);
                Log.e("Response_leave", "balleave: " + bal_leave);
                // leavestatus is the spinner text, either Approved or Rejected.
                params.put("leavestatus", str_response_status);
                Log.e("Response_leave", "str_res_status: " + str_response_status);
                params.put("comments", str_comments);
                Log.e("Response_leave", "str_comm: " + str_comments);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq, "req_register");

    }

    /**
     * Stores the text of the selected entry; it becomes the leavestatus parameter on the next
     * submit.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        str_response_status = parent.getItemAtPosition(position).toString();
    }

    /**
     * Nothing is cleared here, so the last reported status is kept.
     */
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
