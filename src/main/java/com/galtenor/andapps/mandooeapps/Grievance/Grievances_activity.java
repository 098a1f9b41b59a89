/*
 * Shows the grievance list screen. On creation it reads the signed-in user's code, name,
 * designation and role from SessionManager, then posts one Volley request whose JSON reply fills
 * mlist and sets the RecyclerView adapter. Users whose designation is exactly Admin or HR get
 * every grievance matching their designation and role through GrievancesAdapter, and this activity
 * is registered to open tapped attachments in an external viewer. Everyone else gets only their
 * own grievances through OE_GrievancesAdapter, plus a button for filing a new one. The drawer,
 * toolbar arrow and back key start other screens, and the latter two return to the dashboard and
 * finish this one.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.Employee_Activity;
import com.galtenor.andapps.mandooeapps.Kaizen_Activity;
import com.galtenor.andapps.mandooeapps.IJP.Internal_job_posting_Activity;
import com.galtenor.andapps.mandooeapps.Leaveform.Leave_form_Activity;
import com.galtenor.andapps.mandooeapps.Notice.Notices_Activity;
import com.galtenor.andapps.mandooeapps.Policy.Policies_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.Referral.Referrals_Activity;
import com.galtenor.andapps.mandooeapps.model.Grievances_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click interface so GrievancesAdapter can hand attachment URLs back to
 * onItemClick.
 */
public class Grievances_activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, GrievancesAdapter.OnItemClickListener {
    /**
     * One progress dialog is reused by both loaders. It is shown before the request is queued and
     * dismissed first thing in both the success and error callbacks.
     */
    ProgressDialog dialog;
    Button fab_griev;
    RecyclerView recyclerView;
    OE_GrievancesAdapter OE_adapter;
    GrievancesAdapter adapter;
    /**
     * Filled in place by whichever loader runs and given to the adapter by reference. It is
     * created once in onCreate, so each activity instance starts with an empty list.
     */
    private ArrayList<Grievances_model> mlist;
    Toolbar mToolbar;
    /**
     * Copied from the session map in onCreate. empdesi decides which loader runs, empcode feeds
     * the employee request, and emprole feeds the Admin/HR request.
     */
    String empname, empdesi, empcode, emprole;
    HashMap<String, String> user;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grievances_);

        dialog = new ProgressDialog(this);

        mToolbar = (Toolbar) findViewById(R.id.grievance_toolbar);
        setSupportActionBar(mToolbar);
        // The title is set after setSupportActionBar on the same toolbar.
        mToolbar.setTitle(getString(R.string.app_name));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The arrow opens the dashboard and calls finish, so this instance is destroyed rather
        // than left behind the dashboard.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userintent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(userintent);
                finish();
            }
        });
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        // Values are looked up by these exact session keys, and any missing key yields null.
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");
        emprole = user.get("get_emprole");
        Log.e("emprole", "onCreate: " + emprole);
        fab_griev = (Button) findViewById(R.id.fab_grie);
        // requireNonNull throws if the session has no designation, which stops onCreate. The
        // comparison is exact and case-sensitive, so "admin" is handled as a regular employee and
        // sees the add button.
        if (Objects.requireNonNull(empdesi).equals("Admin") || Objects.requireNonNull(empdesi).equals("HR")){
            fab_griev.setVisibility(View.GONE);
        }else {
            fab_griev.setVisibility(View.VISIBLE);
            fab_griev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the form for filing a grievance. This activity stays open beneath it.
                    Intent intent = new Intent(Grievances_activity.this, Addd_grievances.class);
                    startActivity(intent);
                }
            });
        }


        recyclerView = (RecyclerView) findViewById(R.id.recycle_grievance);
        // Fixed size tells RecyclerView that adapter changes won't resize the view itself, letting
        // it skip layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mlist = new ArrayList<>();
        // Repeats the test above, so the loader always matches the button state: Admin/HR see all
        // records, and others see only their own.
        if (Objects.requireNonNull(empdesi).equals("Admin") || Objects.requireNonNull(empdesi).equals("HR")){
            LoadingAllGrievances(empdesi, emprole);
        }else {
            LoadingGrievances(empcode);
        }
    }


    /**
     * Posts ecode to GrieviewView_employee.php and expects an object holding a tbl_Grievance
     * array. Each element must have all sixteen keys read below, or parsing stops with
     * JSONException. Records already parsed then stay in mlist, but no adapter is set.
     */
    private void LoadingGrievances(final String empcode) {
        // Both loaders queue their request under this same tag string.
        String tag_string_req = "req_register";

        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "GrieviewView_employee.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Dismissed before parsing so the dialog closes even when the reply is malformed.
                dialog.dismiss();

                Log.d("TAG", "Register Response: " + response.toString());

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("tbl_Grievance");
                    JSONObject josonobject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        josonobject = jsonArray.getJSONObject(i);
                        String sno = josonobject.getString("sno");
                        String ecode = josonobject.getString("ecode");
                        String ename = josonobject.getString("ename");
                        String gcat = josonobject.getString("gcategory");
                        String gtype = josonobject.getString("gtype");
                        String reson = josonobject.getString("gresponse");
                        String griva = josonobject.getString("grivance");
                        String pl = josonobject.getString("plant");
                        String pda = josonobject.getString("pdate");
                        String gstat = josonobject.getString("gstatus");
                        String gda = josonobject.getString("gtdate");
                        String ADby = josonobject.getString("addressedby");
                        String gremar = josonobject.getString("gremark");
                        Log.e("ING", "remark: " + gremar);
                        String actplan = josonobject.getString("gactionplan");
                        String gatimage = josonobject.getString("griAttachment");
                        String attype = josonobject.getString("attype");
                        // gresponse is passed before gtype, unlike the read order above. The
                        // Admin/HR loader uses the same order, and the constructor's parameter
                        // order decides where each lands.
                        mlist.add(new Grievances_model(sno, ecode, ename, gcat, reson, gtype, griva, pl, pda, gstat, gda, ADby, gremar, actplan, gatimage, attype));
                    }
                    // An empty array leaves the list blank with only a toast, because no adapter
                    // is attached. The Admin/HR loader has no such check.
                    if (mlist.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "There is no Details", Toast.LENGTH_LONG).show();
                    } else {
                        // No item click listener is registered on this adapter, unlike the
                        // Admin/HR path.
                        OE_adapter = new OE_GrievancesAdapter(Grievances_activity.this, mlist);
                        recyclerView.setAdapter(OE_adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The toast shows the JSON exception message, such as a missing key name.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", empcode);
                Log.e("TAG", "ecode: " + empcode);
                return params;
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Posts design and role to GrieviewView.php and parses the same tbl_Grievance array. This path
     * reads seventeen keys per element, and a missing one stops parsing with JSONException.
     */
    private void LoadingAllGrievances(final String emp_desi, final String emp_role) {
        String tag_string_req = "req_register";

        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "GrieviewView.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                dialog.dismiss();

                Log.e("TAG", "Register Response: " + response.toString());

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("tbl_Grievance");
                    JSONObject josonobject;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        josonobject = jsonArray.getJSONObject(i);
                        String sno = josonobject.getString("sno");
                        String ecode = josonobject.getString("ecode");
                        String ename = josonobject.getString("ename");
                        String gcat = josonobject.getString("gcategory");
                        String gtype = josonobject.getString("gtype");
                        String reson = josonobject.getString("gresponse");
                        String griva = josonobject.getString("grivance");
                        String pl = josonobject.getString("plant");
                        String pda = josonobject.getString("pdate");
                        String gstat = josonobject.getString("gstatus");
                        String gda = josonobject.getString("gtdate");
                        String ADby = josonobject.getString("addressedby");
                        String gremar = josonobject.getString("gremark");
                        String actplan = josonobject.getString("gactionplan");
                        String gatimage = josonobject.getString("griAttachment");
                        String attype = josonobject.getString("attype");
                        // oeComments is the only key beyond the employee request. It is passed as
                        // the seventeenth constructor argument.
                        String comments = josonobject.getString("oeComments");
                        mlist.add(new Grievances_model(sno, ecode, ename, gcat, reson, gtype, griva, pl, pda, gstat, gda, ADby, gremar, actplan, gatimage, attype, comments));
                    }
                    // The adapter is set even for an empty array, which gives a blank list with no
                    // toast. The listener is registered right after, so thumbnail taps reach
                    // onItemClick.
                    adapter = new GrievancesAdapter(Grievances_activity.this, mlist);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(Grievances_activity.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The server receives design and role as form fields, taken from the session
                // values passed in by onCreate.
                params.put("design", emp_desi);
                Log.e("KURA", "getParams: " + emp_desi);
                params.put("role", emp_role);
                Log.e("KURA", "getParams: " + emp_role);
                return params;
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }


    @Override
    public void onBackPressed() {
        // Back always goes to the dashboard and finishes this screen, rather than returning to
        // whatever screen opened it.
        Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The grievances item does nothing because this is that screen. Every other matched item
        // starts its activity without finishing this one.
        int id = item.getItemId();

        if (id == R.id.dashboard) {
            startActivity(new Intent(this, DashBoard_Activity.class));
        } else if (id == R.id.grievances) {

        } else if (id == R.id.notices) {
            startActivity(new Intent(this, Notices_Activity.class));
        } else if (id == R.id.referrals) {
            startActivity(new Intent(this, Referrals_Activity.class));
        } else if (id == R.id.internaljob) {
            startActivity(new Intent(this, Internal_job_posting_Activity.class));
        } else if (id == R.id.employeedetails) {
            startActivity(new Intent(this, Employee_Activity.class));
        } else if (id == R.id.policies) {
            startActivity(new Intent(this, Policies_Activity.class));
        } else if (id == R.id.leavform) {
            startActivity(new Intent(this, Leave_form_Activity.class));
        } else if (id == R.id.appraisals) {
            startActivity(new Intent(this, Appraisal_Activity.class));
        } else if (id == R.id.kaizen) {
            startActivity(new Intent(this, Kaizen_Activity.class));
        }

        // The drawer closes for every item, matched or not. Returning true marks the item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onItemClick(String no, String name, String url) {
        // Opens the URL built by the adapter, the image prefix plus the attachment name, with
        // ACTION_VIEW so the system picks a viewer. startActivity throws ActivityNotFoundException
        // when no installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
