/*
 * Shows a list of employee records in a RecyclerView and picks the server query from the signed-in
 * user's designation stored in the session. An "Admin" designation requests employeeView.php, and
 * any other value requests employeeViewByEcode.php. Both requests POST the session's employee code
 * as "ecode" through the shared Volley queue. Each reply's "employee_details" array is parsed row
 * by row into Employee_model objects that are appended to mlist, and an EmployeeListAdapterHr is
 * then built over mlist and attached. The toolbar's back arrow and the system back key both open
 * DashBoard_Activity and finish this activity.
 */
package com.galtenor.andapps.mandooeapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.adapter.EmployeeListAdapter;
import com.galtenor.andapps.mandooeapps.adapter.EmployeeListAdapterHr;
import com.galtenor.andapps.mandooeapps.model.Employee_model;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Employee_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    EmployeeListAdapter adapter;
    /**
     * Adapter attached after either loader finishes parsing a reply.
     */
    EmployeeListAdapterHr adapterHr;
    /**
     * Backing list shared by both loaders; it is handed to EmployeeListAdapterHr after parsing.
     */
    ArrayList<Employee_model> mlist;
    SessionManager sessionManager;
    /**
     * Session values keyed by names such as "get_empcode"; read once in onCreate, and a missing
     * key gives null.
     */
    HashMap<String,String> user;
    /**
     * Copied from the session map in onCreate; empcode is what both requests post.
     */
    String empcode,empdesi,empname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_);
        Toolbar toolbar = (Toolbar)findViewById(R.id.employ_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Starts DashBoard_Activity and finishes this screen, so the list is not left on the back
        // stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(i);
                finish();
            }
        });
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: " + empcode);
        empname = user.get("get_empname");
        empdesi = user.get("get_empdesi");
        recyclerView = (RecyclerView)findViewById(R.id.recycle_employee);
        // The RecyclerView's own size does not depend on its item content, so adapter changes need
        // no relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before either request is queued, so the response handlers always have a list to
        // append to.
        mlist = new ArrayList<>();
        // requireNonNull throws NullPointerException if the session holds no designation. The
        // match is exact and case-sensitive, so "admin" takes the per-code request.
        if (Objects.requireNonNull(empdesi).equals("Admin")) {
            Log.e("TAG", "001 empcode: " + empcode);
            loadallemployeedetails(empcode);
        }else {
            loademployeedetails(empcode);
        }
    }

    /**
     * Queues an asynchronous POST; the list appears only when Volley delivers the reply to the
     * listener below, after onCreate has returned.
     */
    private void loademployeedetails(final String empcode) {
        StringRequest req = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "employeeViewByEcode.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.length() + " chars");

                        try {
                            // Any JSONException jumps to the catch and no adapter is set: a
                            // malformed body, a missing "employee_details" array, or a row lacking
                            // any key read below. Rows appended before the failing one stay in
                            // mlist.
                            JSONObject jsonObj1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObj1.getJSONArray("employee_details");
                            JSONObject object = null;

                            // Every row must carry all thirty-one keys. getString also turns
                            // non-string values, such as numbers, into their text.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                object = jsonArray.getJSONObject(i);
                                String sno = object.getString("sno");
                                String eemployeecode = object.getString("eE_Code");
                                String ename = object.getString("eName");
                                String eta = object.getString("eTA_Code");
                                String edesignation = object.getString("eDesignation");
                                String edoj = object.getString("eDOJ");
                                String edoj1 = object.getString("eDOJ1");
                                String edob = object.getString("eDOB");
                                String estate = object.getString("eState");
                                String eaddress = object.getString("eAddress");
                                String egender = object.getString("eGender");
                                String equalification = object.getString("eQualification");
                                String einstitute = object.getString("eInstitute");
                                String eyear = object.getString("eYear_of_Passing");
                                String epercentage = object.getString("ePercentage");
                                String eaddition = object.getString("eAdditional_Qualification");
                                String email = object.getString("eE_mail");
                                String econtact = object.getString("eSelf_Contact_no");
                                String eemergency=object.getString("eEmergency");
                                String ehme=object.getString("eHOPE");
                                String erblood=object.getString("Blood_group");
                                String eplant=object.getString("Plant");
                                String enonhope=object.getString("nonHope");
                                String eatm=object.getString("eATMAC");
                                String eadhar_No=object.getString("eAdhaar_No");
                                String ebank=object.getString("eBank");
                                String eaccount=object.getString("eAccount_No");
                                String edepartment=object.getString("edepartment");
                                Log.e("department", "onResponse: "+edepartment );
                                String ecomments=object.getString("ecomments");
                                String estatus=object.getString("estatus");
                                String erelieving=object.getString("erelieving_date");

                                // The argument order differs from the read order: nonHope follows
                                // eHOPE, and blood group, plant and eDOJ1 come last. Keep it
                                // aligned with Employee_model's constructor when adding fields.
                                mlist.add(new Employee_model(sno, eemployeecode, ename, eta, edesignation,
                                        edoj,edob,estate, eaddress, egender, equalification, einstitute,
                                        eyear,epercentage,eaddition,email,econtact,eemergency,ehme,enonhope,eatm,eadhar_No,ebank,eaccount
                                ,edepartment,ecomments,estatus,erelieving,erblood,eplant,edoj1));
                            }

                            // The adapter is built once, after the loop, so the view gets the
                            // whole parsed list in one step.
                            adapterHr = new EmployeeListAdapterHr(Employee_Activity.this, mlist);
                            recyclerView.setAdapter(adapterHr);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show Volley's message as a long toast; nothing is added
                // to the list.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this while building the form-encoded POST body. The final parameter
            // shadows the field of the same name but holds the same session code.
            @Override
            protected Map<String, String> getParams() {
                // Posting the employee code
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", empcode);
                Log.e("TAG", "ecode: " + empcode);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "req_register");
    }

    /**
     * Same flow as loademployeedetails but against employeeView.php. It still posts the admin's
     * own code, and every row in the returned array is shown.
     */
    private void loadallemployeedetails(final String empcode) {
        StringRequest req = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "employeeView.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.length() + " chars");

                        try {
                            // Parsing and failure handling match the per-code loader, so a missing
                            // key in any row leaves the list without an adapter.
                            JSONObject jsonObj1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObj1.getJSONArray("employee_details");
                            JSONObject object = null;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                object = jsonArray.getJSONObject(i);
                                String sno = object.getString("sno");
                                String eemployeecode = object.getString("eE_Code");
                                String ename = object.getString("eName");
                                String eta = object.getString("eTA_Code");
                                String edesignation = object.getString("eDesignation");
                                String edoj = object.getString("eDOJ");
                                String edoj1 = object.getString("eDOJ1");
                                String edob = object.getString("eDOB");
                                String estate = object.getString("eState");
                                String eaddress = object.getString("eAddress");
                                String egender = object.getString("eGender");
                                String equalification = object.getString("eQualification");
                                String einstitute = object.getString("eInstitute");
                                String eyear = object.getString("eYear_of_Passing");
                                String epercentage = object.getString("ePercentage");
                                String eaddition = object.getString("eAdditional_Qualification");
                                String email = object.getString("eE_mail");
                                String econtact = object.getString("eSelf_Contact_no");
                                String eemergency=object.getString("eEmergency");
                                String ehme=object.getString("eHOPE");
                                String erblood=object.getString("Blood_group");
                                String eplant=object.getString("Plant");
                                String enonhope=object.getString("nonHope");
                                String eatm=object.getString("eATMAC");
                                String eadhar_No=object.getString("eAdhaar_No");
                                String ebank=object.getString("eBank");
                                String eaccount=object.getString("eAccount_No");
                                String edepartment=object.getString("edepartment");
                                Log.e("dpatttt", "onResponse: "+edepartment );
                                String ecomments=object.getString("ecomments");
                                String estatus=object.getString("estatus");
                                String erelieving=object.getString("erelieving_date");


                                // Same constructor argument order as in loademployeedetails;
                                // change both parsing blocks together.
                                mlist.add(new Employee_model(sno, eemployeecode, ename, eta, edesignation,
                                                edoj,edob,estate, eaddress, egender, equalification, einstitute,
                                                eyear,epercentage,eaddition,email,econtact,eemergency,ehme,enonhope,eatm,eadhar_No,ebank,eaccount
                                                ,edepartment,ecomments,estatus,erelieving,erblood,eplant,edoj1));
                            }

                            adapterHr = new EmployeeListAdapterHr(Employee_Activity.this, mlist);
                            recyclerView.setAdapter(adapterHr);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same toast-only handling as the per-code request.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting the employee code
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", empcode);
                Log.e("TAG", "ecode: " + empcode);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "req_register");
    }

    /**
     * The system back key mirrors the toolbar arrow: it opens the dashboard and finishes, instead
     * of just popping this screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent (getApplicationContext(), DashBoard_Activity.class);
        startActivity(i);
        finish();
    }
}
