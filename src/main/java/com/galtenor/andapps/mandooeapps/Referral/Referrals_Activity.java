/*
 * Lists referral job posts for the logged-in employee, choosing one of two views from the stored
 * designation. onCreate reads the employee code and designation from SessionManager. When the
 * designation equals "Admin" it shows an add button and loads posts through LoadingAllRefer into
 * ReferralAdminAdapter. Every other designation hides the button and loads through LoadingRefer
 * into ReferPostAdapter. Both loaders POST to the same endpoint with no parameters and parse its
 * "tbl_JobPost" array into the shared mlist. Only after parsing do they attach a new adapter built
 * over that list. The toolbar arrow and the back key both open the dashboard and finish this
 * screen.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.app.Dialog;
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
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.model.Referrral_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Referrals_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * This list is shared by both loaders and handed to the adapter as is. onCreate must create it
     * before a loader runs, because the response callbacks append to it.
     */
    ArrayList<Referrral_model>mlist;
    Button fab_refer;
    ReferPostAdapter adapter;
    ReferralAdminAdapter referralAdminAdapter;
    SessionManager sessionManager;
    Dialog dialog;
    String empcode,empname,empdesi;
    HashMap<String ,String> user;
    /**
     * The progress dialog is shown only on the admin path, and both Volley callbacks of
     * LoadingAllRefer dismiss it.
     */
    ProgressDialog dialog1;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals_);

        dialog=new Dialog(this);
        Toolbar toolbar = findViewById(R.id.referral_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Starting the dashboard and finishing here keeps this screen off the back stack, the same
        // as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        fab_refer = findViewById(R.id.fab_refer);

        // The session map supplies the values under the keys "get_empcode", "get_empname" and
        // "get_empdesi". A key that is absent gives null.
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");





        // If no designation is stored, requireNonNull throws NullPointerException here and
        // onCreate stops. The match is exact and case-sensitive, so "admin" takes the non-admin
        // path.
        if (Objects.requireNonNull(empdesi).equals("Admin")){

            fab_refer.setVisibility(View.VISIBLE);
            fab_refer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This screen is not finished, so going back from the add screen returns here.
                    Intent intent = new Intent(getApplicationContext(), Add_Refer_candiate1.class);
                    startActivity(intent);
                }
            });
        }
        else {
            fab_refer.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recycle_refer);
        // This tells RecyclerView that changes to the adapter's items do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();

        // This repeats the designation test above, so the add button and the chosen loader always
        // agree.
        if (Objects.requireNonNull(empdesi).equals("Admin")){

            LoadingAllRefer(empcode);

        }
        else {

            LoadingRefer(empcode);

        }





    }

    /**
     * Shows a dialog that cannot be cancelled, then posts a request with an empty parameter map.
     * On success it fills mlist and attaches ReferralAdminAdapter. Either callback closes the
     * dialog.
     */
    private void LoadingAllRefer(final String empcode) {

        dialog1 = new ProgressDialog(this);
        dialog1.setMessage("Please wait....");
        dialog1.setCancelable(false);
        dialog1.show();
        // Volley delivers both callbacks on the main thread, so they may touch views and dialogs
        // directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "referJobspostView.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog1.dismiss();
                Log.d("TAG", "Register Response: " + response.toString());
                try {
                    // A JSONException is thrown if the body is not a JSON object, lacks
                    // "tbl_JobPost", or any entry lacks one of the keys read below. The catch then
                    // shows a toast. Entries parsed before the failure stay in mlist, but no
                    // adapter is set, because setAdapter comes after the loop.
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("tbl_JobPost");

                    JSONObject jsonJobObj = new JSONObject();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Each pass replaces the placeholder object with the array's i-th entry.
                        jsonJobObj = jsonArray.getJSONObject(i);

                        String id = jsonJobObj.getString("sno");
                        String code = jsonJobObj.getString("referCode");
                        Log.e("TAG", "onResponse: "+code);
                        String jobname = jsonJobObj.getString("jname");
                        String jobDesc = jsonJobObj.getString("jdesciption");
                        String jobQuali = jsonJobObj.getString("jqualification");
                        String jobExper = jsonJobObj.getString("jexperience");
                        String jobPlant = jsonJobObj.getString("plant");
                        String jobExpire = jsonJobObj.getString("expier");
                        String jobStartdate = jsonJobObj.getString("startdate");
                        String jobNoopen = jsonJobObj.getString("noOpen");
                        String jobpostedby = jsonJobObj.getString("postedby");
                        String jobpostedDate = jsonJobObj.getString("postdate");
                        String jobCategory = jsonJobObj.getString("category");

                        // The thirteen values go to the Referrral_model constructor in its
                        // parameter order: id, code, name, description, qualification, experience,
                        // plant, expiry, start date, openings, poster, post date, category.
                        mlist.add(new Referrral_model(id, code, jobname, jobDesc, jobQuali, jobExper, jobPlant, jobExpire, jobStartdate, jobNoopen, jobpostedby, jobpostedDate, jobCategory));


                    }
                    // The adapter is built after the loop, so it sees every parsed entry. Each
                    // call creates a new adapter over the same list.
                    referralAdminAdapter = new ReferralAdminAdapter(Referrals_Activity.this, mlist);
                    recyclerView.setAdapter(referralAdminAdapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before the toast, so a failed request does not leave the
                // screen blocked.
                dialog1.dismiss();
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The request body carries no parameters, so the server receives nothing
                // identifying the employee.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };
        // The request is queued under the tag "req_register", the same tag LoadingRefer uses.
        AppController.getInstance().

                addToRequestQueue(strReq, "req_register");

    }

    /**
     * Follows the same request and parsing steps as LoadingAllRefer but shows no progress dialog.
     * It passes the employee code into each model and ends by attaching ReferPostAdapter.
     */
    private void LoadingRefer(final String empcode) {

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "referJobspostView.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "Register Response: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("tbl_JobPost");

                    JSONObject jsonJobObj = new JSONObject();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonJobObj = jsonArray.getJSONObject(i);

                        String id = jsonJobObj.getString("sno");
                        String code = jsonJobObj.getString("referCode");
                        String jobname = jsonJobObj.getString("jname");
                        String jobDesc = jsonJobObj.getString("jdesciption");
                        String jobQuali = jsonJobObj.getString("jqualification");
                        String jobExper = jsonJobObj.getString("jexperience");
                        String jobPlant = jsonJobObj.getString("plant");
                        String jobExpire = jsonJobObj.getString("expier");
                        String jobStartdate = jsonJobObj.getString("startdate");
                        String jobNoopen = jsonJobObj.getString("noOpen");
                        String jobpostedby = jsonJobObj.getString("postedby");
                        String jobpostedDate = jsonJobObj.getString("postdate");
                        String jobCategory = jsonJobObj.getString("category");

                        // This uses the fourteen-argument constructor with the employee code
                        // first, ahead of the same thirteen values used on the admin path.
                        mlist.add(new Referrral_model(empcode, id, code, jobname, jobDesc, jobQuali, jobExper, jobPlant, jobExpire, jobStartdate, jobNoopen, jobpostedby, jobpostedDate, jobCategory));


                    }

                    // The adapter is attached only after the whole array is parsed. A
                    // JSONException skips this and leaves the list unattached.
                    adapter = new ReferPostAdapter(Referrals_Activity.this, mlist);
                    recyclerView.setAdapter(adapter);




                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows Volley's error message; mlist stays empty and no
                // adapter is attached.
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };
        // Same queue tag as the admin loader, so both requests share "req_register".
        AppController.getInstance().

                addToRequestQueue(strReq, "req_register");

    }


    /**
     * Back opens the dashboard and finishes this screen instead of returning to whatever screen
     * was below it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), DashBoard_Activity.class));
        finish();


    }
}
