/*
 * Lists internal job postings for the signed-in employee. The session's designation decides two
 * things: whether the add button shows, and which loader and adapter the list uses. Both loaders
 * POST with no fields to ijpJobView.php and append each element of the "tbl_ijpmanager" array to
 * the shared mlist. Once the whole array parses, the loader sets an adapter on the RecyclerView.
 * The admin path uses IjpostingAdminAdapter, and the other path uses IjpostingPostAdapter with the
 * employee code added to each model. Both the toolbar arrow and the back button start the
 * dashboard and finish this screen.
 */
package com.galtenor.andapps.mandooeapps.IJP;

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
import com.galtenor.andapps.mandooeapps.model.IjpostingHr_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Internal_job_posting_Activity extends AppCompatActivity
{
    Button fab_isp;
    SessionManager sessionManager;
    HashMap<String, String> user;
    String empcode;
    String empname;
    String empdesi;
    RecyclerView recyclerView;
    /**
     * Created in onCreate before any request is queued, because both response listeners append to
     * it.
     */
    ArrayList<IjpostingHr_model> mlist;
    /**
     * Set only after a non-admin response parses fully.
     */
    IjpostingPostAdapter adapter;
    /**
     * Set only after an admin response parses fully.
     */
    IjpostingAdminAdapter adminAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intenal_job_posting_);
        Toolbar toolbar = findViewById(R.id.ijp_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Starts the dashboard and finishes this activity rather than relying on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        sessionManager = new SessionManager(this);
        // Reads the signed-in user's code, name and designation from the session by these key
        // names. A missing key gives null.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");
        fab_isp = findViewById(R.id.fab_isp);

        // requireNonNull throws NullPointerException when the session has no designation, so the
        // screen cannot open. The match against "Admin" is exact and case-sensitive.
        if (Objects.requireNonNull(empdesi).equals("Admin"))
        {
            fab_isp.setVisibility(View.VISIBLE);
            fab_isp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add screen opens over this one, which is not finished.
                    Intent intent = new Intent(Internal_job_posting_Activity.this, Add_internal_job_posting1.class);
                    startActivity(intent);
                }
            });
        }
        else
        {
            // GONE rather than INVISIBLE, so the button also gives up its layout space.
            fab_isp.setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.recycle_ijp);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // No adapter exists yet here, so the list stays empty until a loader's response installs
        // one.
        recyclerView.setAdapter(adapter);
        mlist = new ArrayList<>();
        // Repeats the designation check so admins load with IjpostingAdminAdapter and everyone
        // else with IjpostingPostAdapter.
        if (Objects.requireNonNull(empdesi).equals("Admin")) {
            loadingALL_ijphr(empcode);
        } else {
            loadingALL_ijp(empcode);
        }
    }

    /**
     * Admin loader. Models are built without the employee code, and the admin adapter shows them.
     */
    private void loadingALL_ijphr(String empcode) {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "ijpJobView.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "Register Response: " + response.toString());
                try {

                    JSONObject jObj = new JSONObject(response);
                    // A response without "tbl_ijpmanager", or one that is not JSON, throws here.
                    // The catch only prints the stack trace, so no adapter is set and the list
                    // stays empty.
                    JSONArray jsonArray = jObj.getJSONArray("tbl_ijpmanager");
                    JSONObject jsonObject = new JSONObject();
                    // getString throws on any missing key, stopping the loop. For example, if the
                    // third element lacks "ijAwards", two models are already in mlist, but the
                    // adapter line is skipped and nothing shows.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        String sno = jsonObject.getString("sno");
                        String ipost = jsonObject.getString("ipost");
                        String ijobcode = jsonObject.getString("ijobcode");
                        String idate = jsonObject.getString("idate");
                        String ilocation = jsonObject.getString("ilocation");
                        String iopenings = jsonObject.getString("iopenings");
                        String idepart = jsonObject.getString("idepart");
                        String ireportingto = jsonObject.getString("ireportingto");
                        String ijTech = jsonObject.getString("ijTech");
                        String ijOperation = jsonObject.getString("ijOperation");
                        String iBehavior = jsonObject.getString("iBehavior");
                        String ijEdu = jsonObject.getString("ijEdu");
                        String ijExperience = jsonObject.getString("ijExperience");
                        String ijSkill = jsonObject.getString("ijSkill");
                        String ijSpecial = jsonObject.getString("ijSpecial");
                        String ijpExpierdate = jsonObject.getString("ijpExpierdate");
                        String ijPostedby = jsonObject.getString("ijPostedby");
                        String ijNatureof = jsonObject.getString("ijNatureof");
                        String ijAwards = jsonObject.getString("ijAwards");
                        String ijpStatus = jsonObject.getString("ijpStatus");

                        // Takes 20 arguments in this exact order. This is one fewer than the
                        // non-admin path, which puts the employee code first.
                        mlist.add(new IjpostingHr_model(sno, ipost, ilocation, idepart, ireportingto,
                                ijpExpierdate, ijPostedby, ijobcode, idate, iopenings,
                                ijTech, ijOperation, iBehavior, ijEdu, ijExperience, ijSkill, ijSpecial
                                , ijNatureof, ijAwards, ijpStatus));
                    }
                    // A new adapter is built on mlist and replaces whatever the RecyclerView held.
                    adminAdapter = new IjpostingAdminAdapter(Internal_job_posting_Activity.this, mlist);
                    recyclerView.setAdapter(adminAdapter);
                } catch (JSONException e) {
                    // JSON error

                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TA", "Register Response: " + error.toString());
                // VolleyError's message can be null for some failures, so the toast may show no
                // text. The full error is only in the log line above.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // No parameters are posted
                Map<String, String> params = new HashMap();

                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }
    /**
     * Non-admin loader. It hits the same endpoint and parses the same way as loadingALL_ijphr. It
     * differs in the extra leading employee code in each model, the adapter it installs and the
     * shorter toast.
     */
    private void loadingALL_ijp(String empcode)
    {
        // Tag used to cancel the request
        String tag_string_req = "req_register";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "ijpJobView.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", "Register Response: " + response.toString());
                try {

                    JSONObject jObj = new JSONObject(response);
                    // A missing array or malformed JSON lands in the catch below, which leaves the
                    // list blank with no message shown.
                    JSONArray jsonArray = jObj.getJSONArray("tbl_ijpmanager");
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        String sno = jsonObject.getString("sno");
                        String ipost = jsonObject.getString("ipost");
                        String ijobcode = jsonObject.getString("ijobcode");
                        String idate = jsonObject.getString("idate");
                        String ilocation = jsonObject.getString("ilocation");
                        String iopenings = jsonObject.getString("iopenings");
                        String idepart = jsonObject.getString("idepart");
                        String ireportingto = jsonObject.getString("ireportingto");
                        String ijTech = jsonObject.getString("ijTech");
                        String ijOperation = jsonObject.getString("ijOperation");
                        String iBehavior = jsonObject.getString("iBehavior");
                        String ijEdu = jsonObject.getString("ijEdu");
                        String ijExperience = jsonObject.getString("ijExperience");
                        String ijSkill = jsonObject.getString("ijSkill");
                        String ijSpecial = jsonObject.getString("ijSpecial");
                        String ijpExpierdate = jsonObject.getString("ijpExpierdate");
                        String ijPostedby = jsonObject.getString("ijPostedby");
                        String ijNatureof = jsonObject.getString("ijNatureof");
                        String ijAwards = jsonObject.getString("ijAwards");
                        String ijpStatus = jsonObject.getString("ijpStatus");

                        // Passes the session's employee code as the extra first argument. The post
                        // adapter later reads getEcode() and sends it as the "emp_id" extra. The
                        // parameter is never reassigned, so the anonymous listener can capture it.
                        mlist.add(new IjpostingHr_model(empcode, sno, ipost, ilocation, idepart, ireportingto,
                                ijpExpierdate, ijPostedby, ijobcode, idate, iopenings,
                                ijTech, ijOperation, iBehavior, ijEdu, ijExperience, ijSkill, ijSpecial
                                , ijNatureof, ijAwards, ijpStatus));
                    }
                    // Built only after every element parses; one bad element leaves the screen
                    // without an adapter.
                    adapter = new IjpostingPostAdapter(Internal_job_posting_Activity.this,mlist);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // JSON error

                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TA", "Register Response: " + error.toString());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // No parameters are posted
                Map<String, String> params = new HashMap();

                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }
    @Override
    public void onBackPressed()
    {
        // Matches the toolbar arrow: the back button goes to the dashboard instead of the previous
        // screen.
        startActivity(new Intent(getApplicationContext(), DashBoard_Activity.class));
        finish();
    }
}
