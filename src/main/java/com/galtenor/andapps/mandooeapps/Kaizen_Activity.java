/*
 * Lists kaizen records: it reads the employee code and designation from the session, treats the
 * designation "Admin" as an administrator, and loads the records with one Volley POST. Admins call
 * KaizenView.php, see the list through KaizenAdapter and get no add button; everyone else calls
 * KaizenView_employee.php, sees OE_KaizenAdapter and can open the add screen. The admin flag set
 * in onCreate is read again in the response callback to pick the adapter, so endpoint and adapter
 * always agree.
 */
package com.galtenor.andapps.mandooeapps;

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
import com.galtenor.andapps.mandooeapps.adapter.KaizenAdapter;
import com.galtenor.andapps.mandooeapps.adapter.OE_KaizenAdapter;
import com.galtenor.andapps.mandooeapps.add_activity_folder.Add_kaizen1;
import com.galtenor.andapps.mandooeapps.model.Kaizen_model;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kaizen_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    Button fab_kaizen;
    ArrayList<Kaizen_model> mlist;
    ProgressDialog dialog;
    SessionManager sessionManager;
    HashMap<String, String> user;
    String empcode, empdesi;
    boolean admin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaizen_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), DashBoard_Activity.class));
                finish();
            }
        });
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empdesi = user.get("get_empdesi");
        // The match is exact and case-sensitive; requireNonNull throws when no designation was
        // saved, so this screen needs a completed login.
        admin = Objects.requireNonNull(empdesi).equals("Admin");

        fab_kaizen = (Button) findViewById(R.id.fab_kaizen);
        if (admin) {
            fab_kaizen.setVisibility(View.GONE);
        } else {
            fab_kaizen.setVisibility(View.VISIBLE);
            fab_kaizen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Kaizen_Activity.this, Add_kaizen1.class));
                }
            });
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycle_kaizen);
        // Fixed size lets RecyclerView skip re-measuring itself when its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Filled only by the single load started from onCreate.
        mlist = new ArrayList<>();
        loadKaizens(admin ? "KaizenView.php" : "KaizenView_employee.php");
    }

    private void loadKaizens(String endpoint) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        // Non-cancelable, so the screen cannot be used until the request ends.
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + endpoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.d("TAG", "Kaizen Response: " + response);
                try {
                    // The reply must be an object whose tbl_kaizen array holds one object per
                    // record; a missing array or field throws JSONException and the adapter is
                    // never set.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("tbl_kaizen");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject k = jsonArray.getJSONObject(i);
                        // The Kaizen_model constructor takes eleven positional strings, so the
                        // field order here must match its parameters.
                        mlist.add(new Kaizen_model(k.getString("sno"), k.getString("ecode"), k.getString("ename"),
                                k.getString("department"), k.getString("dpheadcode"), k.getString("dpheadname"),
                                k.getString("plant"), k.getString("suggestion"), k.getString("posteddate"),
                                k.getString("kstatus"), k.getString("comments")));
                    }
                    // The adapter is set once, after every row has been parsed.
                    if (admin) {
                        recyclerView.setAdapter(new KaizenAdapter(Kaizen_Activity.this, mlist));
                    } else {
                        recyclerView.setAdapter(new OE_KaizenAdapter(Kaizen_Activity.this, mlist));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
                // Both endpoints receive only the employee code as a form field.
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", empcode);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), DashBoard_Activity.class));
        finish();
    }
}
