/*
 * Shows the list of notices fetched from the server and opens a notice's attachment when the list
 * reports a click. onCreate reads the logged-in user's details from the session and shows the
 * add-notice button only for the "Admin" designation. It then prepares the RecyclerView and calls
 * LoadAllnotioces, which posts to NoticeSelectAll.php and parses every entry of the returned
 * tbl_notices array into a Pojo in mlist. Only after the whole array parses does it build a
 * NoticiesAdapter over that list and register this activity as the adapter's click listener. Both
 * the toolbar arrow and Back start the dashboard and finish this screen.
 */
package com.galtenor.andapps.mandooeapps.Notice;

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
import com.galtenor.andapps.mandooeapps.model.Pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callback so that taps on an attachment in a row come back here to
 * be opened.
 */
public class Notices_Activity extends AppCompatActivity implements NoticiesAdapter.OnItemClickListener {

    /**
     * Created and shown by each LoadAllnotioces call; every success and failure path of the
     * request dismisses it.
     */
    private ProgressDialog dialog;
    RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, so rows appended here are what the
     * RecyclerView displays.
     */
    ArrayList<Pojo> mlist = new ArrayList<>();

    NoticiesAdapter adapter;

    HashMap<String, String> user;
    SessionManager sessionManager;
    String empcode, empname, empdesi;
    Button fab_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices_);

        Toolbar toolbar = findViewById(R.id.notice_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The arrow does not pop back; it starts a fresh dashboard and finishes this activity,
        // matching onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Notices_Activity.this.getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });


        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // Session keys as stored by SessionManager; only empdesi is used on this screen.
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");

        fab_notice = findViewById(R.id.fab_notice);
        // requireNonNull throws NullPointerException when the session has no designation, so a
        // logged-in session is a precondition of this screen. Only the exact, case-sensitive text
        // "Admin" reveals the button.
        if(Objects.requireNonNull(empdesi).equals("Admin")){
            fab_notice.setVisibility(View.VISIBLE);
            fab_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Notices_Activity.this.getApplicationContext(), Add_noticeez.class);
                    startActivity(intent);
                }
            });
        }
        else{
            fab_notice.setVisibility(View.GONE);
        }


        recyclerView = findViewById(R.id.recycle_noticies);
        // Items are full-width rows in a vertical list, and their size does not affect the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts from an empty list because LoadAllnotioces only appends; a second load on the
        // same list would repeat every notice.
        mlist = new ArrayList<>();

        LoadAllnotioces();
    }


    /**
     * Fetches all notices in one request and fills the list asynchronously; the screen stays
     * blocked by the non-cancelable dialog until a response or error arrives.
     */
    private void LoadAllnotioces() {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        // A POST with an empty parameter map, so the server receives no user or filter values and
        // returns the same list for everyone.
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "NoticeSelectAll.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.toString());
                        try {
                            JSONObject jObj = new JSONObject(response);

                            // The response must be a JSON object holding an array under
                            // "tbl_notices"; anything else throws JSONException and lands in the
                            // catch below.
                            JSONArray jsonArray = jObj.getJSONArray("tbl_notices");

                            JSONObject jsonObject = new JSONObject();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);

                                // getString throws when a key is missing, so one incomplete entry
                                // aborts the whole parse and no rows are shown.
                                String sno = jsonObject.getString("sno");
                                String ntitle = jsonObject.getString("ntitle");
                                String dateOf = jsonObject.getString("dateOf");
                                String ndescription = jsonObject.getString("ndescription");
                                String npostdate = jsonObject.getString("npostdate");
                                String nstartdate = jsonObject.getString("nstartdate");
                                String nstarttime = jsonObject.getString("nstarttime");
                                String nexpierdate = jsonObject.getString("nexpierdate");
                                String nexpiertime = jsonObject.getString("nexpiertime");
                                String nattachment = jsonObject.getString("nattachment");
                                Log.e("file", "onResponse: "+nattachment );
                                String nattachmenttype = jsonObject.getString("nattachmenttype");
                                String nstatus = jsonObject.getString("nstatus");
                                String postedby = jsonObject.getString("postedby");

                                // dateOf is read third but passed as the twelfth argument, so the
                                // argument order here is fixed by the Pojo constructor and not by
                                // the reading order above.
                                mlist.add(new Pojo(sno,ntitle,ndescription,npostdate,nstartdate,nstarttime,nexpierdate,nexpiertime,nattachment,
                                        nattachmenttype,nstatus,dateOf,postedby));
                            }

                            // Created only after the loop finishes, so a parse failure part-way
                            // leaves the list without an adapter.
                            adapter = new NoticiesAdapter(Notices_Activity.this, mlist);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(Notices_Activity.this);
                            dialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                dialog.dismiss();
                Toast.makeText(Notices_Activity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }


    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), DashBoard_Activity.class);
        startActivity(i);
        finish();
    }


    /**
     * file_name is the full URL the adapter built from ApiClient.IMAGE_URL plus the attachment
     * name; attach (the bare name) is not used.
     */
    @Override
    public void onItemClick(String sno, final String attach, final String file_name, String attach_type) {
        Log.e("Filetype", "onItemClick: "+attach_type );
        try {
            // For a "pdf" type, the URL is given the explicit PDF MIME type so a PDF viewer is
            // chosen. For example, "report.pdf" opens as IMAGE_URL + "report.pdf" typed
            // application/pdf.
            if(attach_type.equals("pdf")){
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(file_name), "application/pdf");
                startActivity(i);
            }
            else{
                // Images and other types are opened by URL alone, letting the system pick a
                // browser or viewer.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(file_name));
                startActivity(browseIntent);
            }
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the intent, instead of letting startActivity
            // crash the screen.
            Toast.makeText(getApplicationContext(), "No app found to open this file", Toast.LENGTH_SHORT).show();
        }

    }

}
