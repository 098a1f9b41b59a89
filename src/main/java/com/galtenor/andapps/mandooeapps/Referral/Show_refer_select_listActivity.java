/*
 * Shows the referral selections for one serial number and the logged-in employee. onCreate reads
 * the serial from the launching intent and the employee code from the session, sets up a vertical
 * RecyclerView, then calls loadselectedlist. That method posts both codes with Volley and shows a
 * blocking progress dialog until a reply or error arrives. It turns each JSON entry into a
 * selectedlist row and hands the whole list to ViewSelectReferCandAdapter. The back arrow and the
 * system back key both open the dashboard and close this screen.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.galtenor.andapps.mandooeapps.model.selectedlist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Show_refer_select_listActivity extends AppCompatActivity {
    /**
     * Rows for the adapter, appended only inside the response callback, so the list stays empty
     * until the server answers.
     */
    ArrayList<selectedlist> mlist;
    /**
     * Scratch fields overwritten on every pass of the parsing loop; after parsing they hold the
     * values of the last entry only.
     */
    private String refName;
    public String intdate;
    public String intComments;
    public String refStatus;
    RecyclerView recyclerView;
    ViewSelectReferCandAdapter adapter;
    /**
     * Taken from the "serial_number" intent extra; null if the caller did not set it.
     */
    public String serialcode;
    public String empcode;
    public String empname;

    HashMap<String, String> user;
    SessionManager sessionManager;


    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_refer_select_list);
        // Clears full-screen mode so the status bar shows above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Toobar Object
        Toolbar toolbar = findViewById(R.id.toolbar);
        //set the title
        toolbar.setTitle(R.string.app_name);
        //set the back button (logo) navigation
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        //set the navigation action
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigating up starts a new dashboard instead of popping the back stack, and
                // finish() removes this screen so it is not returned to.
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });


        serialcode=getIntent().getStringExtra("serial_number");
        Log.e("TAG", "onCreate: "+serialcode );

        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // The keys "get_empcode" and "get_empname" must match what SessionManager stores; a
        // missing key makes HashMap.get return null.
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: "+empcode);
        empname = user.get("get_empname");
        recyclerView = findViewById(R.id.recycle_viewallselect);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(LayoutManager);
        // Created before the request is sent, because the response callback appends to it.
        mlist = new ArrayList<>();

        // Starts the asynchronous load; rows appear only after the reply is parsed.
        loadselectedlist(empcode,serialcode);

    }


    /**
     * Sends emp_code as "ecode" and serial_code as "sno" and fills the list from the reply. The
     * dialog is not cancellable, so the screen stays blocked until onResponse or onErrorResponse
     * dismisses it.
     */
    private void loadselectedlist(final String emp_code,final String serial_code) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "ReferJobSelectReferesbyEmpCode.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                       // Dismissed before parsing so the dialog closes even when the JSON below
                       // fails.
                       dialog.dismiss();
                        Log.d("TAG", "Register Response: " + response.toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONArray throws if the key is absent or is not an array; control
                            // then jumps to the catch, which only prints the stack trace.
                            JSONArray jsonArray = jsonObject.getJSONArray("tbl_referemployees");
                            JSONObject data = new JSONObject();
                            // Each entry must carry all four keys; a missing one throws, stops the
                            // loop and skips the adapter setup, so nothing is shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                data = jsonArray.getJSONObject(i);
                                refName = data.getString("refName");
                                Log.e("total11", "onResponse: "+refName);
                                intdate = data.getString("intdate");
                                Log.e("total11", "onResponse: "+intdate);
                                intComments = data.getString("intComments");
                                Log.e("total11", "onResponse: "+intComments);
                                refStatus = data.getString("refStatus");
                                Log.e("total1", "onResponse:"+refStatus);
                                // Example: an array of two entries gives two rows in server order,
                                // each built from name, date, comments and status in that order.
                                mlist.add(new selectedlist(refName,intdate,intComments,refStatus));

                            }


                            // Built after the loop so it receives the complete list; it keeps the
                            // same list reference.
                            adapter = new ViewSelectReferCandAdapter(Show_refer_select_listActivity.this, mlist);
                            recyclerView.setAdapter(adapter);
                            // An empty array still installs the adapter, then tells the user there
                            // is nothing to show.
                            if (mlist.isEmpty()) {
                                Toast.makeText(getApplicationContext(), "There is no Details", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // On a network or server error only the dialog is closed and a toast shown; there
                // is no retry, so the list stays empty.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the POST body; "ecode" and "sno" are the form field
            // names sent.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to post url
                Map<String, String> params = new HashMap<>();
                params.put("ecode", emp_code);
                Log.e("post", "empid: "+ emp_code);

                params.put("sno", serial_code);
                Log.e("post", "serialcode: "+ serial_code);

                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }


    /**
     * Back always opens a fresh dashboard rather than the previous screen, matching the toolbar
     * arrow.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),DashBoard_Activity.class));
        finish();
    }
}
