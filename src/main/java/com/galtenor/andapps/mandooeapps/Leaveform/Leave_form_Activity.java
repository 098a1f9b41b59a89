/*
 * Shows leave requests for the signed-in user, taken from the session. Users whose designation is
 * Admin or HOT get no add button and see every request, loaded from leave_view_Manager.php into
 * LeaveFormAdapter. Everyone else sees the rows returned for their own employee code from
 * leave_view_OE.php, shown through OE_LeaveFormAdapter, and can open Add_leaveform1. Both loaders
 * post through the shared Volley queue and parse the tbl_leaveform array into LeaveForm_model rows
 * appended to mlist. While parsing, they overwrite the activity's per-row string fields, so after
 * a load those fields, lstatus included, hold the last row's values. Back and the toolbar arrow
 * both open the dashboard and finish this activity.
 */
package com.galtenor.andapps.mandooeapps.Leaveform;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Leave_form_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    Button fab_leave;
    LeaveFormAdapter adapter;
    OE_LeaveFormAdapter OE_adapter;
    ArrayList<LeaveForm_model> mlist;

    /**
     * Scratch fields reused for every parsed row. After a load they keep the values of the last
     * row in tbl_leaveform, and the add button's click check reads lstatus from here.
     */
    String from_date,to_date,cur_posted,no_days,type,reason,manager,
            processedby,comments,prostatus,appLeave,balLeave,status,sno,emp_name,
            depart,lstatus,empno;

    ProgressDialog dialog;
    SessionManager sessionManager;
    /**
     * Session details read once in onCreate. The four emp strings below are copied out of this map
     * by key.
     */
    HashMap<String, String> user;
    String empcode;
    String empname;
    String empdesi;
    String emprole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_form_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the dashboard and finishes this screen instead of returning to whatever
                // was below it.
                Intent intent=new Intent(getApplicationContext(),DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");
        emprole = user.get("get_emprole");
        fab_leave = (Button) findViewById(R.id.fab_leav);

        // requireNonNull throws if the session holds no designation, so a missing get_empdesi
        // stops onCreate here. Admin and HOT get the button hidden and no click listener.
        if (Objects.requireNonNull(empdesi).equals("Admin")||Objects.requireNonNull(empdesi).equals("HOT")) {
            fab_leave.setVisibility(View.GONE);
        }
        else {
            fab_leave.setVisibility(View.VISIBLE);
            fab_leave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A pending request ("i") blocks a new one
                    if("i".equals(lstatus)){
                        // lstatus is the value from the last row parsed by LoadingFormleaves. It
                        // is still null if no load has finished, in which case the else branch
                        // opens the new-request screen.
                        Log.e("dzd", "onClick: " + lstatus);
                        // The duration 1 is the value of Toast.LENGTH_LONG.
                        Toast.makeText(getApplicationContext(),"Previous Request Under Processing So You Cannot Add New Request",1).show();
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),Add_leaveform1.class);
                        startActivity(intent);
                    }

                }
            });
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycle_leaveform);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before either load starts. Both loaders append to this same list and hand it to
        // their adapter.
        mlist = new ArrayList<>();
        // Same designation test as above picks the loader: all requests for Admin and HOT, the
        // user's own requests otherwise.
        if (Objects.requireNonNull(empdesi).equals("Admin")||Objects.requireNonNull(empdesi).equals("HOT")) {
            LoadingAllLeaveforms();
        }
        else {
            LoadingFormleaves(empcode);
        }
    }

    private void LoadingFormleaves(String code) {

        // The new non-cancelable dialog is stored in the shared field. The response and error
        // listeners dismiss whatever dialog that field holds when they run.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        // Posts the employee code as ecode. The reply must be a JSON object whose tbl_leaveform
        // key holds an array; otherwise the catch shows the parser's message in a toast.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "leave_view_OE.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.d("TAG", "Register Response: " + response.toString());
                try {
                    JSONArray jsonArray;
                    JSONObject jsonObject1=new JSONObject(response);
                    jsonArray = jsonObject1.getJSONArray("tbl_leaveform");
                    JSONObject jsonObject = new JSONObject();
                    // Any getString throws JSONException if its key is missing. That abandons the
                    // loop and skips installing the adapter, though rows added before the failure
                    // stay in mlist.
                    for(int i=0;i<jsonArray.length();i++){

                        jsonObject = jsonArray.getJSONObject(i);
                        sno = jsonObject.getString("sno");
                        empno = jsonObject.getString("ecode");
                        emp_name = jsonObject.getString("ename");
                        depart = jsonObject.getString("depart");
                        from_date = jsonObject.getString("fromdate");
                        to_date=jsonObject.getString("todate");
                        cur_posted = jsonObject.getString("posteddate");
                        no_days = jsonObject.getString("nodays");
                        type = jsonObject.getString("ltype");
                        reason = jsonObject.getString("lreason");
                        manager = jsonObject.getString("manager");
                        processedby = jsonObject.getString("processedby");
                        comments = jsonObject.getString("comments");
                        prostatus = jsonObject.getString("proStatus");
                        appLeave = jsonObject.getString("appLeave");
                        balLeave = jsonObject.getString("balLeave");
                        status = jsonObject.getString("leavestatus");
                        lstatus = jsonObject.getString("lstatus");
                        Log.e("taggg", "onResponse: " + lstatus);
                        // The seventeen values are passed by position, so their order must match
                        // the LeaveForm_model constructor.
                        mlist.add(new LeaveForm_model(sno,empno,emp_name,from_date,to_date,cur_posted,
                                no_days,type,reason,manager,processedby,comments,prostatus,appLeave,
                                balLeave,status,lstatus));

                    }

                            // Built after the loop, so an empty array still installs an adapter
                            // with zero items.
                            OE_adapter = new OE_LeaveFormAdapter(Leave_form_Activity.this, mlist);
                            recyclerView.setAdapter(OE_adapter);

                } catch (JSONException e) {

                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This path only dismisses the dialog and logs. No message is shown, and the list
                // stays without an adapter.
                dialog.dismiss();
                Log.d("TA", "Register Response: " + error.toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", code);
                Log.e("TAGxcxcxcxc", "getParams mcode: " + code);
                return params;
            }

        };

        // Queued under the tag req_register, the same tag every request in this package uses.
        AppController.getInstance().addToRequestQueue(strReq, "req_register");

    }
    /**
     * Same parsing as LoadingFormleaves, but it posts to leave_view_Manager.php and shows the rows
     * through LeaveFormAdapter.
     */
    private void LoadingAllLeaveforms() {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        // There is no getParams override here, so the POST carries no form fields.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                        ApiClient.BASE_URL + "leave_view_Manager.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.d("TAG", "Register Response: " + response.toString());
                try {
                    JSONArray jsonArray;
                    JSONObject jsonObject1=new JSONObject(response);
                    jsonArray = jsonObject1.getJSONArray("tbl_leaveform");
                    JSONObject jsonObject = new JSONObject();
                    for(int i=0;i<jsonArray.length();i++){

                        jsonObject = jsonArray.getJSONObject(i);
                        sno = jsonObject.getString("sno");
                        empno = jsonObject.getString("ecode");
                        emp_name = jsonObject.getString("ename");
                        depart = jsonObject.getString("depart");
                        from_date = jsonObject.getString("fromdate");
                        to_date=jsonObject.getString("todate");
                        cur_posted = jsonObject.getString("posteddate");
                        no_days = jsonObject.getString("nodays");
                        type = jsonObject.getString("ltype");
                        reason = jsonObject.getString("lreason");
                        manager = jsonObject.getString("manager");
                        processedby = jsonObject.getString("processedby");
                        comments = jsonObject.getString("comments");
                        prostatus = jsonObject.getString("proStatus");
                        appLeave = jsonObject.getString("appLeave");
                        balLeave = jsonObject.getString("balLeave");
                        status = jsonObject.getString("leavestatus");
                        lstatus = jsonObject.getString("lstatus");
                        Log.e("TAG_status", "onResponse: " + lstatus);
                        mlist.add(new LeaveForm_model(sno,empno,emp_name,from_date,to_date,cur_posted,
                                no_days,type,reason,manager,processedby,comments,prostatus,appLeave,
                                balLeave,status,lstatus));

                    }

                        adapter= new LeaveFormAdapter(Leave_form_Activity.this, mlist);
                        recyclerView.setAdapter(adapter);

                } catch (JSONException e) {

                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.d("TA", "Register Response: " + error.toString());
                // Unlike the own-requests loader, this error path also shows the Volley message,
                // in a long toast.
                Toast.makeText(getApplicationContext(),error.getMessage(),1).show();

            }
        });

        AppController.getInstance().addToRequestQueue(strReq, "req_register");

    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),DashBoard_Activity.class));
        finish();
    }
}
