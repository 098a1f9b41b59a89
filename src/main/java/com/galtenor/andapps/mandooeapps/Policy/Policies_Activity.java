/*
 * Shows every policy fetched from the server in a list and opens an attachment when its name is
 * tapped. onCreate reads the user's designation from the session, shows the add button (which
 * starts Add_policieez) only for "Admin", sets up the RecyclerView and calls loadAllPolicy. That
 * method sends a Volley POST, parses the "tbl_Policy" array into mlist, then creates the adapter
 * and registers this activity as its click listener, so onItemClick receives the file link. Back
 * and the toolbar arrow both open the dashboard and finish this screen.
 */
package com.galtenor.andapps.mandooeapps.Policy;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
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
import com.galtenor.andapps.mandooeapps.model.PojoPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Policies_Activity extends AppCompatActivity implements PoliciesAdapter.OnItemClickListener {
    Button fab_policy;
    RecyclerView recyclerView;
    /**
     * Rows parsed from the server, shared with the adapter by reference and filled only by
     * loadAllPolicy.
     */
    ArrayList<PojoPolicy> mlist = new ArrayList<>();
    PoliciesAdapter adapter;
    ProgressDialog dialog;
    HashMap<String, String> user;
    String empdesi, empcode, empname, empdoj;
    SessionManager sessionManager;

    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policies_);

        sessionManager = new SessionManager(this);
        // Session values are read by keys such as "get_empdesi"; a missing key gives null.
        user = sessionManager.getUserDetails();

        // user id
        empcode = user.get("get_empcode");
        // user name
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");

        //toolbar
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getString(R.string.app_name));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        fab_policy = findViewById(R.id.fab_policy);
        // requireNonNull throws when the session has no designation, ending onCreate; the match is
        // exact and case-sensitive, so only "Admin" shows the button.
        if (Objects.requireNonNull(empdesi).equals("Admin")) {
            fab_policy.setVisibility(View.VISIBLE);
            fab_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Add_policieez.class);
                    startActivity(intent);
                }
            });
        } else {
            fab_policy.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recycle_policices);
        // A fixed size tells the RecyclerView that item changes don't resize the view itself, so
        // it can skip a full layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Reset before loading so the list starts empty for this screen.
        mlist = new ArrayList<>();
        loadAllPolicy();
    }

    /**
     * Shows a non-cancelable progress dialog and queues the request; the response or error
     * listener runs later and dismisses the dialog on every path.
     */
    private void loadAllPolicy() {
        StringRequest stringRequest;
        dialog = new ProgressDialog(Policies_Activity.this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "PolicySelectAll.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("tbl_Policy");
                            // getString throws when a key is missing, so one bad row stops the
                            // loop: earlier rows stay in mlist, but no adapter is set and only the
                            // exception message is shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject policy = jsonArray.getJSONObject(i);
                                String sno = policy.getString("sno");
                                String ptitle = policy.getString("ptitle");
                                String pdescription = policy.getString("pdescription");
                                String popostdate = policy.getString("popostdate");
                                String pstartdate = policy.getString("pstartdate");
                                String pstarttime = policy.getString("pstarttime");
                                String pexpierdate = policy.getString("pexpierdate");
                                String pexpiertime = policy.getString("pexpiertime");
                                String pattachment = policy.getString("pattachment");
                                String pattachmenttype = policy.getString("pattachmenttype");
                                String pstatus = policy.getString("pstatus");
                                String pdesStatus = policy.getString("pdesStatus");
                                String postedby = policy.getString("postedby");

                                mlist.add(new PojoPolicy(sno, ptitle, pdescription, popostdate, pstartdate, pstarttime, pexpierdate, pexpiertime, pattachment, pattachmenttype, pstatus, pdesStatus, postedby));
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                            // The adapter is created only after the whole array is parsed, so the
                            // list stays blank until a complete successful response.
                            adapter = new PoliciesAdapter(Policies_Activity.this, mlist);
                            recyclerView.setAdapter(adapter);
                            // Registers this activity so that a tap on a file name reaches
                            // onItemClick.
                            adapter.setOnItemClickListener(Policies_Activity.this);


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

                // An empty map means the POST carries no form fields, so nothing about the user is
                // sent with the request.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only pathurl is used. A link ending in ".pdf" in any letter case, such as "Policy.PDF", gets
     * the PDF MIME type so PDF viewers are offered; other links are opened by URL alone. If no
     * installed app handles the intent, startActivity throws ActivityNotFoundException and a toast
     * is shown instead.
     */
    @Override
    public void onItemClick(String sno, String url, String pathurl) {
        Log.e("FromAdapter", "download file: " + pathurl);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (pathurl.toLowerCase().endsWith(".pdf")) {
            intent.setDataAndType(Uri.parse(pathurl), "application/pdf");
        } else {
            intent.setData(Uri.parse(pathurl));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
