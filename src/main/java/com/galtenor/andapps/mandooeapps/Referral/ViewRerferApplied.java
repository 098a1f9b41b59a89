/*
 * Lists the referrals submitted for one job code and lets the user open their attachments.
 * onCreate reads the "JobCode" and "serial_number" extras and the session's employee details,
 * prepares a vertical RecyclerView and calls LoadAllRefer. That method posts the job code with
 * Volley and builds one PojoReferApply per JSON entry. It then installs ViewReferApplyAdapter and
 * registers this activity as the adapter's click listener. onItemClick receives the full
 * attachment URL from the adapter and hands it to the system viewer; back returns to
 * Referrals_Activity, while the toolbar arrow goes to the dashboard.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.content.Intent;
import android.net.Uri;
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
import com.galtenor.andapps.mandooeapps.model.PojoReferApply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewRerferApplied extends AppCompatActivity implements ViewReferApplyAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    ViewReferApplyAdapter adapter;
    /**
     * Filled only by the response callback; a new list is assigned in onCreate before the request
     * is sent.
     */
    ArrayList<PojoReferApply> mlist =new ArrayList<>();
    /**
     * Job_Code comes from the "JobCode" extra and is the value posted; it is null if the caller
     * omitted it.
     */
    String serialno,Job_Code;
    String empcode;
    String empname;


    HashMap<String, String> user;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_rerfer_applied);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent=getIntent();
        serialno=intent.getStringExtra("serial_number");
        Job_Code=intent.getStringExtra("JobCode");


        //Toolbar Object
        Toolbar toolbar = findViewById(R.id.editem_ptoolbar);
        //set title
        toolbar.setTitle(getString(R.string.app_name));
        //setup back button (logo)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar arrow opens a new dashboard and finishes this screen, unlike the back key,
        // which goes to Referrals_Activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // Session keys must match those SessionManager stores; a missing key gives null.
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: "+empcode);
        empname = user.get("get_empname");

        recyclerView = findViewById(R.id.recycler_refer);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager LayoutManager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(LayoutManager2);
        mlist = new ArrayList<>();

        // Starts the asynchronous load; the list shows nothing until the reply is parsed.
        LoadAllRefer(Job_Code);


    }
    /**
     * Posts JobCode as the "jobcode" form field and turns the "tbl_referemployees" array of the
     * reply into list rows. No progress dialog is shown, so the screen stays usable and empty
     * while the request runs.
     */
    private void LoadAllRefer(final String JobCode) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "Refer_ReferedByOEViewAll.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("tbl_referemployees");
                            JSONObject data = new JSONObject();
                            // Every entry must carry all eighteen keys read below; getString
                            // throws on a missing key, which aborts the loop, skips the adapter
                            // setup and shows the exception text.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                data = jsonArray.getJSONObject(i);
                                String sno = data.getString("sno");
                                String empNmae = data.getString("empName");
                                String empCode = data.getString("empCode");
                                String empPlant = data.getString("empPlant");
                                String empCont = data.getString("empCont");
                                String refName = data.getString("refName");
                                String refContact = data.getString("refContact");
                                String refMail = data.getString("refMail");
                                String refQualification = data.getString("refQualification");
                                String attachment = data.getString("attachment");
                                // A JSON null here comes back from getString as the text "null",
                                // which the adapter treats as no attachment.
                                String fileType = data.getString("fileType");
                                String postdate = data.getString("postdate");
                                String jobCode = data.getString("jobCode");
                                String intdate = data.getString("intdate");
                                String intComments = data.getString("intComments");
                                String processedBy = data.getString("processedBy");
                                String refStatus = data.getString("refStatus");
                                Log.e("abcd", "onResponse: "+refStatus);
                                String sstatus = data.getString("sstatus");
                                Log.e("abcd", "onResponse: "+sstatus);

                                // Argument order differs from read order; for example empCode goes
                                // after postdate, so the constructor must receive the values
                                // exactly in this order.
                                mlist.add(new PojoReferApply(sno, empNmae, empPlant, empCont, refName,
                                        refContact, refMail, refQualification,attachment,
                                        fileType,postdate,empCode,jobCode,intdate,intComments,
                                        processedBy,refStatus,sstatus
                                ));
                            }


                            // Created after the loop so it receives the complete list.
                            adapter = new ViewReferApplyAdapter(ViewRerferApplied.this, mlist);
                            recyclerView.setAdapter(adapter);
                            // Registers this activity so taps on a file name reach onItemClick;
                            // until this call the adapter's listener is null.
                            adapter.setOnItemClickListener(ViewRerferApplied.this);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse errors are shown to the user as a toast as well as printed.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to post url
                Map<String, String> params = new HashMap<>();

                // Only the job code is sent; the employee code from the session is not part of
                // this request.
                params.put("jobcode",JobCode);

                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    @Override
    public void onBackPressed() {
        // Back opens a new Referrals_Activity and finishes this one.
        startActivity(new Intent(getApplicationContext(), Referrals_Activity.class));
        finish();
    }


    @Override
    public void onItemClick(String serialnumber, String fileName, String attachname) {
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(attachname));
        startActivity(intent1);

    }

}
