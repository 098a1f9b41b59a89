/*
 * Shows employees' applications for one job posting. The job code arrives as the "job code" intent
 * extra and is posted as "postCode" to ijp_EmployeeAppliedViewAll.php. Each element of the
 * returned "tbl_ijpemployeesdata" array becomes an IjpostingOe_model in mlist. Once the whole
 * array parses, IjpostingOeAdapter shows mlist. Parse and network failures appear as toasts. The
 * back button returns to the job listing screen, while the toolbar arrow goes to the dashboard.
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
import com.galtenor.andapps.mandooeapps.model.IjpostingOe_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllApplied_Ijp_Activity extends AppCompatActivity {
    /**
     * ijp_jobcode comes from the launching intent. empcode and empname come from the session.
     */
    String empcode, empname, ijp_jobcode, ijp_position;
    SessionManager sessionManager;
    HashMap<String, String> user;
    private ArrayList<IjpostingOe_model> mlist;
    RecyclerView recyclerView;
    IjpostingOeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_applied__ijp_);
        // Clears the fullscreen flag so the status bar stays visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: " + empcode);
        empname = user.get("get_empname");

        // The key contains a space and must match the sender exactly. Without the extra this is
        // null, and that null is what gets posted.
        ijp_jobcode = getIntent().getStringExtra("job code");

        Log.e("jdsildjhasjkh", "onCreate:" + ijp_jobcode);

        recyclerView = findViewById(R.id.recycle_viewallappliesjobs);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Created before the request is queued because the response listener appends to it.
        mlist = new ArrayList<>();
        LoadingAll_IJp_OE(ijp_jobcode);

    }
    /**
     * The parameter is final so the anonymous request's getParams can read it when Volley builds
     * the body.
     */
    private void LoadingAll_IJp_OE(final String ijp_jobcode) {
        // Tag used to cancel the request
        String tag_string_req = "req_register";

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "ijp_EmployeeAppliedViewAll.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("TAG", "Register Response: " + response.toString());

                try {

                    JSONObject jObj = new JSONObject(response);
                    // A missing array or malformed JSON throws here, and the catch shows the
                    // exception message as a toast.
                    JSONArray jsonArray = jObj.getJSONArray("tbl_ijpemployeesdata");
                    JSONObject jsonObject = new JSONObject();
                    // A missing key in any element throws. Rows parsed before it stay in mlist,
                    // but the adapter line is skipped, so nothing shows.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        String sno = jsonObject.getString("sno");
                        String ecode= jsonObject.getString("ecode");
                        String ename= jsonObject.getString("ename");
                        String curDesi= jsonObject.getString("curDesi");
                        String depart= jsonObject.getString("depart");
                        String appFor= jsonObject.getString("appFor");
                        String reportTo= jsonObject.getString("reportTo");
                        String location= jsonObject.getString("location");
                        String dateOfApp= jsonObject.getString("dateOfApp");
                        String eijStatus= jsonObject.getString("eijStatus");
                        String jobcode= jsonObject.getString("jobcode");
                        String eage= jsonObject.getString("eage");
                        String equal= jsonObject.getString("equal");
                        String eint= jsonObject.getString("eint");
                        String eEdu= jsonObject.getString("eEdu");
                        Log.e("education", "onResponse: "+eEdu);
                        String etrain= jsonObject.getString("etrain");
                        String eAct= jsonObject.getString("eAct");
                        String eAward= jsonObject.getString("eAward");
                        String oneThing= jsonObject.getString("oneThing");
                        String towThing= jsonObject.getString("towThing");

                        // The 20 values are passed in the order the model's constructor expects.
                        // Reordering the reads above is harmless; reordering these arguments is
                        // not.
                        mlist.add(new IjpostingOe_model(sno,ecode,ename,curDesi,depart,appFor,reportTo,location,
                                dateOfApp,eijStatus,jobcode,eage,equal,eint,eEdu,etrain,eAct,eAward,oneThing,
                                towThing));
                    }
                    // The adapter is only created once the full array has parsed, and it replaces
                    // any earlier one.
                    adapter = new IjpostingOeAdapter(ViewAllApplied_Ijp_Activity.this, mlist);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // Unlike the listing screen, a parse failure here is shown to the user.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show only their message, which may be null for some
                // VolleyError types.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting the job code of the listing
                Map<String, String> params = new HashMap<String, String>();
                // The job code is the only field posted. Its value selects which postings'
                // applications the server returns.
                params.put("postCode", ijp_jobcode);
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);

    }
    @Override
    public void onBackPressed() {
        // Starts the job listing screen and finishes this one. The toolbar arrow goes to the
        // dashboard instead.
        startActivity(new Intent(getApplicationContext(), Internal_job_posting_Activity.class));
        finish();
    }
}
