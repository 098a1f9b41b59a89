/*
 * Fetches appraisal records from the server and lists them, choosing the request path and the list
 * adapter from the signed-in user's designation. onCreate reads the employee code, name and
 * designation from SessionManager, then sets up the toolbar, the add button and the RecyclerView.
 * It then calls one of four loaders, or none if the designation is not Admin, OE, Incharge or HOT.
 * Each loader posts ecode and type to AppraisalNewView.php through the shared Volley queue and
 * parses the tbl_appraisalmain array into Appraisal_model rows appended to mlist. It then attaches
 * an adapter tied to that designation. Three loaders share the ProgressDialog field, and only the
 * OE path fills already_applied.
 */
package com.galtenor.andapps.mandooeapps.Appraisal;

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
import com.galtenor.andapps.mandooeapps.adapter.AppraisalAdapter;
import com.galtenor.andapps.mandooeapps.adapter.HR_AppraisalAdapter;
import com.galtenor.andapps.mandooeapps.adapter.Hot_AppraisalAdapter;
import com.galtenor.andapps.mandooeapps.adapter.Super_AppraisalAdapter;
import com.galtenor.andapps.mandooeapps.model.Appraisal_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one adapter field per designation. Only the field for the designation chosen in onCreate
 * is ever assigned, and each adapter is built over the same mlist instance.
 */
public class Appraisal_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Assigned only by LoadingHotGrievances, and only after the whole response has parsed without
     * a JSONException.
     */
    Hot_AppraisalAdapter hot_appraisalAdapter;
    /**
     * Assigned only on the OE path, by LoadingGrievances, once its response parses.
     */
    AppraisalAdapter adapter;
    /**
     * Assigned by LoadingAllGrievances, which onCreate calls when the designation is Admin.
     */
    HR_AppraisalAdapter hr_appraisalAdapter;
    /**
     * Assigned by LoadingSuperGrievances, which onCreate calls when the designation is Incharge.
     */
    Super_AppraisalAdapter super_appraisalAdapter;
    /**
     * Hidden for Admin, HOT and Incharge. For every other designation, OE included, it is shown
     * and given a click listener that opens Add_Self_Appraisal.
     */
    Button fab_appraisal;
    /**
     * Raw response body of the OE request. It stays null until that response arrives, and it stays
     * null for every other designation, so the button's click log can print null.
     */
    String already_applied;
    Toolbar mToolbar;
   SessionManager sessionManager;
   /**
    * Session map read once in onCreate. The keys get_empcode, get_empname and get_empdesi supply
    * the three string fields below, so later changes to the session are not seen on this screen.
    */
   HashMap<String, String> user;
  /**
   * Copied from the session map. empcode and empdesi are handed to the chosen loader and become
   * the ecode and type form fields of its POST.
   */
  String empcode, empname, empdesi;

   /**
    * Created once in onCreate before any loader runs, and only appended to by response callbacks.
    * It is never cleared here. If a JSONException stops a parse midway, the rows added before it
    * stay in the list even though no adapter gets attached.
    */
   private ArrayList<Appraisal_model> mlist;
    /**
     * Reassigned by the HOT, Incharge and OE loaders just before their request is queued, and
     * dismissed from both listeners. LoadingAllGrievances neither creates nor dismisses it.
     */
    ProgressDialog dialog ;
    /**
     * The set-up order matters. The layout must be inflated before any findViewById, and mlist
     * must exist before a loader runs, because the response callbacks append to it. Loading is
     * asynchronous, so onCreate returns with an empty list and no adapter on the RecyclerView. The
     * adapter appears only once the server answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraisal_);

        mToolbar = findViewById(R.id.appral_toolbar);
        // The toolbar becomes the action bar first, and the title and navigation icon are then set
        // on that same view.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow starts DashBoard_Activity as a new activity and then finishes this one.
        // This screen is therefore removed from the back stack rather than just popped back to an
        // earlier dashboard.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
         // The session object is built with this activity as context and queried only here, right
         // below.
         sessionManager = new SessionManager(this);

        user = sessionManager.getUserDetails();

          // Map.get returns null for an absent key. empcode flows on to the request parameters
          // without a check, while empdesi is checked before use below.
          empcode = user.get("get_empcode");
        Log.e("TAG", "onCnreate: "+empcode );
         empname = user.get("get_empname");

          empdesi = user.get("get_empdesi");

        fab_appraisal = findViewById(R.id.fab_appraisal_origin);
        // If the designation is absent, Objects.requireNonNull throws NullPointerException here,
        // before any view is wired or any request is made. equals is case-sensitive, so "admin"
        // does not match "Admin" and would leave the button visible. Admin, HOT and Incharge hide
        // the button, and every other string, such as OE, shows it.
        if (Objects.requireNonNull(empdesi).equals("Admin")||Objects.requireNonNull(empdesi).equals("HOT")||Objects.requireNonNull(empdesi).equals("Incharge")) {
            fab_appraisal.setVisibility(View.GONE);
        }else {
            fab_appraisal.setVisibility(View.VISIBLE);
            // The listener is attached only when the button is visible. On click it logs
            // already_applied and opens Add_Self_Appraisal without checking that value. So the
            // button behaves the same whether or not the OE response has arrived.
            fab_appraisal .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Log.e("TAG", "click_demo_2: "+already_applied );
                       Intent intent = new Intent(Appraisal_Activity.this, Add_Self_Appraisal.class);
                       startActivity(intent);
                }
            });
        }

        recyclerView = findViewById(R.id.recyle_appraisal);
        // setHasFixedSize tells the RecyclerView that its own bounds do not change with adapter
        // content. The vertical LinearLayoutManager then stacks one row per appraisal.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This must exist before the dispatch below, because every loader's response callback adds
        // to this list and then passes it to its adapter.
        mlist = new ArrayList<>();

        // Exactly one loader is chosen, by exact match. Admin goes through the HR adapter, OE
        // through AppraisalAdapter, Incharge through the Super adapter and HOT through the Hot
        // adapter. Any other value, for example "Staff", sends no request and leaves the list
        // empty with no adapter, while the add button stays visible. All four loaders call the
        // same endpoint with the same two form fields.
        if (Objects.requireNonNull(empdesi).equals("Admin")) {
            LoadingAllGrievances(empcode,empdesi);
        } else
            if (Objects.requireNonNull(empdesi).equals("OE")) {
            LoadingGrievances(empcode,empdesi);
        }else
                if (Objects.requireNonNull(empdesi).equals("Incharge")) {
                    LoadingSuperGrievances(empcode,empdesi);
                }else
                    if (Objects.requireNonNull(empdesi).equals("HOT")) {
                        LoadingHotGrievances(empcode,empdesi);
                    }

    }

    /**
     * Shows a progress dialog that cannot be cancelled, then queues a POST carrying the given code
     * and designation. On success, each tbl_appraisalmain element becomes an Appraisal_model that
     * includes the remark fields, and the list is shown through Hot_AppraisalAdapter. Both the
     * success and the error callback dismiss the dialog first, so the screen is never left blocked
     * by it.
     */
    private void LoadingHotGrievances(String empcode, String empdesi) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        // Because of setCancelable(false), the back key cannot close the dialog. Only the dismiss
        // calls in the two listeners remove it.
        dialog.setCancelable(false);
        dialog.show();
        // BASE_URL is joined directly with the file name, with no separator added, so it must
        // already end where the endpoint name can follow.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "AppraisalNewView.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this callback on the main thread, so the dialog and
                        // views can be touched here. Dismissing before parsing means a
                        // JSONException below still leaves the dialog closed.
                        dialog.dismiss();
                        Log.d("TAG", "Register Response: " + response.toString());
                        try {
                            // Throws JSONException if the body is not a JSON object or has no
                            // tbl_appraisalmain array. The catch then shows the exception message
                            // as a toast and attaches no adapter.
                            JSONObject jObj1 = new JSONObject(response);
                            JSONArray jArray = jObj1.getJSONArray("tbl_appraisalmain");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < jArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = jArray.getJSONObject(i);

                                // getString throws JSONException for any absent key, which stops
                                // the loop at that element while earlier rows stay in mlist.
                                // Inside the loop, the local empcode and empname shadow the method
                                // parameter and field of the same names.
                                String sno = jsonObject.getString("sno");
                                String empcode = jsonObject.getString("ecode");
                                String empname = jsonObject.getString("ename");
                                // Log.e is used for ordinary values, so these fields appear at
                                // error level in logcat once for each parsed row.
                                Log.e("appraisal_get", "empname: " + empname);
                                String postdate = jsonObject.getString("postdate");
                                Log.e("appraisal_get", "postdate: " + postdate);
                                String plant = jsonObject.getString("plant");
                                Log.e("appraisal_get", "plant: " + plant);
                                String department = jsonObject.getString("department");
                                Log.e("appraisal_get", "dept: " + department);
                                String date_of_joining = jsonObject.getString("doj");
                                Log.e("appraisal_get", "doj: " + date_of_joining);
                                String app_year = jsonObject.getString("Ayear");
                                Log.e("appraisal_get", "Ayear: " + app_year);
                                String date_of_application = jsonObject.getString("dofapp");
                                Log.e("appraisal_get", "dateofapp: " + date_of_application);
                                String rating = jsonObject.getString("rating");
                                Log.e("appraisal_get", "rating: " + rating);
                                String incharg_ecode = jsonObject.getString("incharCode");
                                Log.e("appraisal_get", "incharg_ecode: " + incharg_ecode);
                                String incharge_ename = jsonObject.getString("incharName");
                                Log.e("appraisal_get", "incharg_ename: " + incharge_ename);
                                String incharge_date = jsonObject.getString("indate");
                                Log.e("appraisal_hr", "incharge_date: " + incharge_date);
                                String hot_ecode = jsonObject.getString("hotCode");
                                String hot_ename = jsonObject.getString("hotName");
                                String hot_adate = jsonObject.getString("hotdate");
                                String humen_ecode = jsonObject.getString("htcode");
                                String humen_ename = jsonObject.getString("hrname");
                                String humen_adate = jsonObject.getString("hrComDate");
                                String status = jsonObject.getString("appStatus");
                                String appsno = jsonObject.getString("AppSno");
                                Log.e("appraisal_hot", "appsno: " + appsno);
                                String qualself = jsonObject.getString("qualself");
                                Log.e("appraisal", "onResponse: " + qualself);
                                String quaSelf = jsonObject.getString("quaSelf");
                                String safeself = jsonObject.getString("safeself");
                                String cImpself = jsonObject.getString("cImpself");
                                String regularself = jsonObject.getString("regularself");
                                String trainself = jsonObject.getString("trainself");
                                String driveself = jsonObject.getString("driveself");
                                String intPerself = jsonObject.getString("intPerself");
                                String teamWself = jsonObject.getString("teamWself");
                                Log.e("appraisal", "teamWself: " + teamWself);
                                // Four groups of nine values are read: self, Isuper, Hot and the
                                // remarks below. Each group uses the same nine prefixes: qual,
                                // qua, safe, cImp, regular, train, drive, intPer and teamW.
                                String qualIsuper = jsonObject.getString("qualIsuper");
                                String quaIsuper = jsonObject.getString("quaIsuper");
                                String safeIsuper = jsonObject.getString("safeIsuper");
                                String cImpIsuper = jsonObject.getString("cImpIsuper");
                                String regularIsuper = jsonObject.getString("regularIsuper");
                                String trainIsuper = jsonObject.getString("trainIsuper");
                                String driveIsuper = jsonObject.getString("driveIsuper");
                                String intPerIsuper = jsonObject.getString("intPerIsuper");
                                String teamWIsuper = jsonObject.getString("teamWIsuper");
                                String qualHot = jsonObject.getString("qualHot");
                                String quaHot = jsonObject.getString("quaHot");
                                String safeHot = jsonObject.getString("safeHot");
                                String cImpHot = jsonObject.getString("cImpHot");
                                String regularHot = jsonObject.getString("regularHot");
                                String trainHot = jsonObject.getString("trainHot");
                                String driveHot = jsonObject.getString("driveHot");
                                String intPerHot = jsonObject.getString("intPerHot");
                                String teamWHot = jsonObject.getString("teamWHot");
                                // Remark keys are required on this path. A response that lacks any
                                // of them fails at the first absent key, and no adapter is
                                // attached.
                                String qualremark = jsonObject.getString("qualremark");
                                String quaRemark = jsonObject.getString("quaRemark");
                                String saferemark = jsonObject.getString("saferemark");
                                String cImpremark = jsonObject.getString("cImpremark");
                                String regularremark = jsonObject.getString("regularremark");
                                String trainremark = jsonObject.getString("trainremark");
                                String driveremark = jsonObject.getString("driveremark");
                                String intPerremark = jsonObject.getString("intPerremark");
                                String teamWremark = jsonObject.getString("teamWremark");

                                // The sixth, eighth and eleventh arguments are the four-character
                                // text "null", not a Java null, so anything reading those slots
                                // gets a non-null string. The argument sequence must follow the
                                // Appraisal_model constructor's parameter order. The OE and Admin
                                // loaders pass this same sequence.
                                mlist.add(new Appraisal_model(sno, empcode, empname, plant, department, "null", date_of_joining,
                                        "null", appsno, postdate, "null", app_year, date_of_application, rating,
                                        incharg_ecode, incharge_ename, incharge_date, hot_ecode, hot_ename,
                                        hot_adate, humen_ecode, humen_ename, humen_adate, status,qualself,
                                        quaSelf,safeself,cImpself,regularself,trainself,driveself,intPerself,teamWself,quaIsuper,
                                        qualIsuper,safeIsuper,cImpIsuper,regularIsuper,trainIsuper,driveIsuper,intPerIsuper,
                                        teamWIsuper,quaHot,qualHot,safeHot,cImpHot,regularHot,trainHot,driveHot,
                                        intPerHot,teamWHot,qualremark,quaRemark,saferemark,cImpremark,
                                        regularremark,trainremark,driveremark,intPerremark,teamWremark));
                            }

                            //creating adapter object and setting it to recyclerview
                            hot_appraisalAdapter = new Hot_AppraisalAdapter(Appraisal_Activity.this, mlist);
                            // Attached only after the whole loop succeeds, and it replaces
                            // whatever the RecyclerView showed. An empty tbl_appraisalmain array
                            // still gets an adapter, which shows zero rows.
                            recyclerView.setAdapter(hot_appraisalAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures are reported only as a short toast of the exception
                            // message. The progress dialog was already dismissed above.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or HTTP failures dismiss the dialog, then show Volley's
                            // error message in a long toast. mlist and the RecyclerView stay
                            // unchanged.
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    })
            {
                // Volley calls getParams when it encodes the POST body, sending ecode and type as
                // form fields. The names here resolve to the method parameters, which shadow the
                // fields. onCreate passes the field values, so both carry the session's code and
                // designation.
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("ecode", empcode);
                    Log.e("TAG", "ecode: "+empcode );
                    params.put("type", empdesi);
                    Log.e("TAG", "type: "+empdesi );

                    return params;
                }

            };


        // Adding request to request queue

        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * Runs the same request and parsing as the HOT path, but reads no remark keys. Each row is
     * built with the shorter Appraisal_model constructor that ends at teamWHot, and the list is
     * shown through Super_AppraisalAdapter. It shows and dismisses the shared progress dialog the
     * same way.
     */
    private void LoadingSuperGrievances(String empcode, String empdesi) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        // Same endpoint as every other loader. For a given user, the type field carries the
        // designation and is the only form value that differs between loaders.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "AppraisalNewView.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Register Response: " + response.toString());
                        // Here the dismissal comes after the log call but still before parsing, so
                        // a JSONException below leaves no dialog open.
                        dialog.dismiss();
                        try {
                            JSONObject jObj1 = new JSONObject(response);
                            // A body that is not an object, or that lacks tbl_appraisalmain, jumps
                            // straight to the catch, and no adapter is attached.
                            JSONArray jArray = jObj1.getJSONArray("tbl_appraisalmain");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < jArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = jArray.getJSONObject(i);

                                // Any absent key throws JSONException and ends the loop. Rows
                                // already appended stay in mlist, but no adapter is set in that
                                // case.
                                String sno = jsonObject.getString("sno");
                                Log.e("appraisal_get", "autono: " + sno);
                                String empcode = jsonObject.getString("ecode");
                                Log.e("appraisal_get", "empno: " + empcode);
                                String empname = jsonObject.getString("ename");
                                Log.e("appraisal_get", "empname: " + empname);
                                String postdate = jsonObject.getString("postdate");
                                Log.e("appraisal_get", "postdate: " + postdate);
                                String plant = jsonObject.getString("plant");
                                Log.e("appraisal_get", "plant: " + plant);
                                String department = jsonObject.getString("department");
                                Log.e("appraisal_get", "dept: " + department);
                                String date_of_joining = jsonObject.getString("doj");
                                Log.e("appraisal_get", "doj: " + date_of_joining);
                                String app_year = jsonObject.getString("Ayear");
                                Log.e("appraisal_get", "Ayear: " + app_year);
                                String date_of_application = jsonObject.getString("dofapp");
                                Log.e("appraisal_get", "dateofapp: " + date_of_application);
                                String rating = jsonObject.getString("rating");
                                Log.e("appraisal_get", "rating: " + rating);
                                String incharg_ecode = jsonObject.getString("incharCode");
                                Log.e("appraisal_get", "incharg_ecode: " + incharg_ecode);
                                String incharge_ename = jsonObject.getString("incharName");
                                Log.e("appraisal_get", "incharg_ename: " + incharge_ename);
                                String incharge_date = jsonObject.getString("indate");
                                Log.e("appraisal_get", "incharge_date: " + incharge_date);
                                String hot_ecode = jsonObject.getString("hotCode");
                                String hot_ename = jsonObject.getString("hotName");
                                String hot_adate = jsonObject.getString("hotdate");
                                String humen_ecode = jsonObject.getString("htcode");
                                String humen_ename = jsonObject.getString("hrname");
                                String humen_adate = jsonObject.getString("hrComDate");
                                String status = jsonObject.getString("appStatus");
                                String appsno = jsonObject.getString("AppSno");
                                Log.e("appraisal_super", "appsno: " + appsno);
                                String qualself = jsonObject.getString("qualself");
                                Log.e("appraisal", "onResponse: " + qualself);
                                String quaSelf = jsonObject.getString("quaSelf");
                                String safeself = jsonObject.getString("safeself");
                                String cImpself = jsonObject.getString("cImpself");
                                String regularself = jsonObject.getString("regularself");
                                String trainself = jsonObject.getString("trainself");
                                String driveself = jsonObject.getString("driveself");
                                String intPerself = jsonObject.getString("intPerself");
                                String teamWself = jsonObject.getString("teamWself");
                                Log.e("appraisal", "teamWself: " + teamWself);
                                // Only the self, Isuper and Hot groups are read on this path.
                                // Because the remark keys are never requested, a response without
                                // them still parses here.
                                String qualIsuper = jsonObject.getString("qualIsuper");
                                String quaIsuper = jsonObject.getString("quaIsuper");
                                String safeIsuper = jsonObject.getString("safeIsuper");
                                String cImpIsuper = jsonObject.getString("cImpIsuper");
                                String regularIsuper = jsonObject.getString("regularIsuper");
                                String trainIsuper = jsonObject.getString("trainIsuper");
                                String driveIsuper = jsonObject.getString("driveIsuper");
                                String intPerIsuper = jsonObject.getString("intPerIsuper");
                                String teamWIsuper = jsonObject.getString("teamWIsuper");
                                String qualHot = jsonObject.getString("qualHot");
                                String quaHot = jsonObject.getString("quaHot");
                                String safeHot = jsonObject.getString("safeHot");
                                String cImpHot = jsonObject.getString("cImpHot");
                                String regularHot = jsonObject.getString("regularHot");
                                String trainHot = jsonObject.getString("trainHot");
                                String driveHot = jsonObject.getString("driveHot");
                                String intPerHot = jsonObject.getString("intPerHot");
                                String teamWHot = jsonObject.getString("teamWHot");

                                // Passes the same leading arguments as the other loaders,
                                // including the literal "null" text at positions six, eight and
                                // eleven. It stops after intPerHot and teamWHot, so the
                                // constructor overload without remark parameters is used.
                                mlist.add(new Appraisal_model(sno, empcode, empname, plant, department, "null", date_of_joining,
                                        "null", appsno, postdate, "null", app_year, date_of_application, rating,
                                        incharg_ecode, incharge_ename, incharge_date, hot_ecode, hot_ename, hot_adate,
                                        humen_ecode, humen_ename, humen_adate, status,qualself,
                                        quaSelf,safeself,cImpself,regularself,trainself,driveself,intPerself,teamWself,quaIsuper,
                                        qualIsuper,safeIsuper,cImpIsuper,regularIsuper,trainIsuper,driveIsuper,intPerIsuper,
                                        teamWIsuper,quaHot,qualHot,safeHot,cImpHot,regularHot,trainHot,driveHot,
                              intPerHot,teamWHot));
                            }

                            //creating adapter object and setting it to recyclerview
                           super_appraisalAdapter = new Super_AppraisalAdapter(Appraisal_Activity.this, mlist);
                            // Set only after every element parsed. For an empty array, the adapter
                            // is attached with zero rows.
                            recyclerView.setAdapter(super_appraisalAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse error shows only its message as a short toast, and the list
                            // on screen stays empty.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Closes the dialog opened at the start of this method, so a failed
                        // request does not leave the screen blocked.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            // Builds the same two form fields as the other loaders. When the POST body is encoded,
            // the captured parameters supply the Incharge user's code and designation.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("ecode", empcode);
                Log.e("TAG", "ecode: "+empcode );
                params.put("type", empdesi);
                Log.e("TAG", "type: "+empdesi );

                return params;
            }

        };


        // Adding request to request queue

        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * Used for the Admin designation. It has the same endpoint, form fields and full parse as the
     * OE path, including remarks, and hands the list to HR_AppraisalAdapter. It creates no
     * progress dialog, so the list simply appears when the response arrives, and a failure only
     * shows a toast.
     */
    private void LoadingAllGrievances(String empcode, String empdesi) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "AppraisalNewView.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Logs the whole body before parsing. No dialog exists on this path, so
                        // nothing is dismissed here.
                        Log.d("TAG", "Register Response: " + response.toString());

                        try {
                            // If the body lacks the tbl_appraisalmain array, control goes to the
                            // catch and the Admin list is never attached.
                            JSONObject jObj1 = new JSONObject(response);
                            JSONArray jArray = jObj1.getJSONArray("tbl_appraisalmain");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < jArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = jArray.getJSONObject(i);

                                String sno = jsonObject.getString("sno");
                                // This local shadows the empcode parameter, but only inside the
                                // loop. getParams still sees the parameter value.
                                String empcode = jsonObject.getString("ecode");
                                Log.e("appraisal_get", "emp---------no: " + empcode);
                                String empname = jsonObject.getString("ename");
                                Log.e("appraisal_get", "empname: " + empname);
                                String postdate = jsonObject.getString("postdate");
                                Log.e("appraisal_get", "postdate: " + postdate);
                                String plant = jsonObject.getString("plant");
                                Log.e("appraisal_get", "plant: " + plant);
                                String department = jsonObject.getString("department");
                                Log.e("appraisal_get", "dept: " + department);
                                String date_of_joining = jsonObject.getString("doj");
                                Log.e("appraisal_get", "doj: " + date_of_joining);
                                String app_year = jsonObject.getString("Ayear");
                                Log.e("appraisal_get", "Ayear: " + app_year);
                                String date_of_application = jsonObject.getString("dofapp");
                                Log.e("appraisal_get", "dateofapp: " + date_of_application);
                                String rating = jsonObject.getString("rating");
                                Log.e("appraisal_get", "rating: " + rating);
                                String incharg_ecode = jsonObject.getString("incharCode");
                                Log.e("appraisal_get", "incharg_ecode: " + incharg_ecode);
                                String incharge_ename = jsonObject.getString("incharName");
                                String incharge_date = jsonObject.getString("indate");
                                String hot_ecode = jsonObject.getString("hotCode");
                                String hot_ename = jsonObject.getString("hotName");
                                String hot_adate = jsonObject.getString("hotdate");
                                String humen_ecode = jsonObject.getString("htcode");
                                String humen_ename = jsonObject.getString("hrname");
                                String humen_adate = jsonObject.getString("hrComDate");
                                String status = jsonObject.getString("appStatus");
                                String appsno = jsonObject.getString("AppSno");
                                Log.e("appraisal_hr", "appsno: " + appsno);
                                String qualself = jsonObject.getString("qualself");
                                Log.e("appraisal", "onResponse: " + qualself);
                                String quaSelf = jsonObject.getString("quaSelf");
                                String safeself = jsonObject.getString("safeself");
                                String cImpself = jsonObject.getString("cImpself");
                                String regularself = jsonObject.getString("regularself");
                                String trainself = jsonObject.getString("trainself");
                                String driveself = jsonObject.getString("driveself");
                                String intPerself = jsonObject.getString("intPerself");
                                String teamWself = jsonObject.getString("teamWself");
                                Log.e("appraisal", "teamWself: " + teamWself);
                                String qualIsuper = jsonObject.getString("qualIsuper");
                                String quaIsuper = jsonObject.getString("quaIsuper");
                                String safeIsuper = jsonObject.getString("safeIsuper");
                                String cImpIsuper = jsonObject.getString("cImpIsuper");
                                String regularIsuper = jsonObject.getString("regularIsuper");
                                String trainIsuper = jsonObject.getString("trainIsuper");
                                String driveIsuper = jsonObject.getString("driveIsuper");
                                String intPerIsuper = jsonObject.getString("intPerIsuper");
                                String teamWIsuper = jsonObject.getString("teamWIsuper");
                                String qualHot = jsonObject.getString("qualHot");
                                String quaHot = jsonObject.getString("quaHot");
                                String safeHot = jsonObject.getString("safeHot");
                                String cImpHot = jsonObject.getString("cImpHot");
                                String regularHot = jsonObject.getString("regularHot");
                                String trainHot = jsonObject.getString("trainHot");
                                String driveHot = jsonObject.getString("driveHot");
                                String intPerHot = jsonObject.getString("intPerHot");
                                String teamWHot = jsonObject.getString("teamWHot");
                                // As on the OE and HOT paths, all nine remark keys must be present
                                // in every element, or parsing stops at the first absent one.
                                String qualremark = jsonObject.getString("qualremark");
                                Log.e("review","appraisal: " +qualremark );
                                String quaRemark = jsonObject.getString("quaRemark");
                                Log.e("review","appraisal: " + quaRemark);
                                String saferemark = jsonObject.getString("saferemark");
                                Log.e("review","appraisal: " + saferemark);
                                String cImpremark = jsonObject.getString("cImpremark");
                                String regularremark = jsonObject.getString("regularremark");
                                String trainremark = jsonObject.getString("trainremark");
                                String driveremark = jsonObject.getString("driveremark");
                                String intPerremark = jsonObject.getString("intPerremark");
                                String teamWremark = jsonObject.getString("teamWremark");

                                // Uses the same argument sequence as the HOT and OE loaders, with
                                // the literal "null" text at positions six, eight and eleven and
                                // the nine remarks last.
                                mlist.add(new Appraisal_model(sno, empcode, empname, plant, department, "null", date_of_joining,
                                        "null", appsno, postdate, "null", app_year, date_of_application, rating,
                                        incharg_ecode, incharge_ename, incharge_date, hot_ecode, hot_ename, hot_adate, humen_ecode, humen_ename, humen_adate, status,qualself,
                                        quaSelf,safeself,cImpself,regularself,trainself,driveself,intPerself,teamWself,quaIsuper,
                                        qualIsuper,safeIsuper,cImpIsuper,regularIsuper,trainIsuper,driveIsuper,intPerIsuper,
                                        teamWIsuper,quaHot,qualHot,safeHot,cImpHot,regularHot,trainHot,driveHot,
                                        intPerHot,teamWHot,qualremark,quaRemark,saferemark,cImpremark,
                                        regularremark,trainremark,driveremark,intPerremark,teamWremark));
                            }

                            //creating adapter object and setting it to recyclerview
                            hr_appraisalAdapter = new HR_AppraisalAdapter(Appraisal_Activity.this, mlist);
                            // Attached once after the loop. An empty array gives an adapter with
                            // no rows.
                            recyclerView.setAdapter(hr_appraisalAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure leaves the list empty and unattached. Since no dialog exists on this
                // path, only the toast is shown.
                Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })
        {
            // Sends the Admin user's code and the designation string "Admin" as the ecode and type
            // form fields.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("ecode", empcode);
                Log.e("TAG", "ecode: "+empcode );
                params.put("type", empdesi);
                Log.e("TAG", "type: "+empdesi );

                return params;
            }

        };


        // Adding request to request queue

        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

    /**
     * Used for the OE designation. Besides the shared parse-and-display flow, it copies the raw
     * body into already_applied before parsing, so that field holds the response even if parsing
     * later fails. The list is shown through AppraisalAdapter, and the shared progress dialog is
     * shown and dismissed as on the HOT path.
     */
    private void LoadingGrievances(String empcode, String empdesi) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "AppraisalNewView.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // Assigned before parsing, whatever the body contains. The add button's
                        // click handler logs this field, which is otherwise null until this point.
                        already_applied = response;
                        Log.e("TAG_OE", "Register Response: " + already_applied);

                        try {
                            // A body that is not a JSON object, or that lacks tbl_appraisalmain,
                            // skips the loop. already_applied keeps the raw text anyway.
                            JSONObject jObj1 = new JSONObject(response);
                            JSONArray jArray = jObj1.getJSONArray("tbl_appraisalmain");
                            //now looping through all the elements of the json array
                            for (int i = 0; i < jArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject jsonObject = jArray.getJSONObject(i);

                                // Each getString here throws JSONException on an absent key, and
                                // the catch below reports that key's error as a toast.
                                String sno = jsonObject.getString("sno");
                                Log.e("appraisal_get", "emp    no: " + sno);
                                String empcode = jsonObject.getString("ecode");
                                Log.e("appraisal_get", "emp    no: " + empcode);
                                String empname = jsonObject.getString("ename");
                                Log.e("appraisal_get", "empname: " + empname);
                                String postdate = jsonObject.getString("postdate");
                                Log.e("appraisal_get", "postdate: " + postdate);
                                String plant = jsonObject.getString("plant");
                                Log.e("appraisal_get", "plant: " + plant);
                                String department = jsonObject.getString("department");
                                Log.e("appraisal_get", "dept: " + department);
                                String date_of_joining = jsonObject.getString("doj");
                                Log.e("appraisal_get", "doj: " + date_of_joining);
                                String app_year = jsonObject.getString("Ayear");
                                Log.e("appraisal_get", "Ayear: " + app_year);
                                String date_of_application = jsonObject.getString("dofapp");
                                Log.e("appraisal_get", "dateofapp: " + date_of_application);
                                String rating = jsonObject.getString("rating");
                                Log.e("appraisal_get", "rating: " + rating);
                                String incharg_ecode = jsonObject.getString("incharCode");
                                Log.e("appraisal_get", "incharg_ecode: " + incharg_ecode);
                                String incharge_ename = jsonObject.getString("incharName");
                                Log.e("appraisal_get", "incharg_ename: " + incharge_ename);
                                String incharge_date = jsonObject.getString("indate");
                                Log.e("appraisal_get", "incharge_date: " + incharge_date);
                                String hot_ecode = jsonObject.getString("hotCode");
                                String hot_ename = jsonObject.getString("hotName");
                                String hot_adate = jsonObject.getString("hotdate");
                                String humen_ecode = jsonObject.getString("htcode");
                                String humen_ename = jsonObject.getString("hrname");
                                String humen_adate = jsonObject.getString("hrComDate");
                                String status = jsonObject.getString("appStatus");
                                String appsno = jsonObject.getString("AppSno");
                                Log.e("appraisal_oe", "appsno: " + appsno);
                                String qualself = jsonObject.getString("qualself");
                                Log.e("appraisal", "onResponse: " + qualself);
                                String quaSelf = jsonObject.getString("quaSelf");
                                String safeself = jsonObject.getString("safeself");
                                String cImpself = jsonObject.getString("cImpself");
                                String regularself = jsonObject.getString("regularself");
                                String trainself = jsonObject.getString("trainself");
                                String driveself = jsonObject.getString("driveself");
                                String intPerself = jsonObject.getString("intPerself");
                                String teamWself = jsonObject.getString("teamWself");
                                Log.e("appraisal", "teamWself: " + teamWself);
                                String qualIsuper = jsonObject.getString("qualIsuper");
                                String quaIsuper = jsonObject.getString("quaIsuper");
                                String safeIsuper = jsonObject.getString("safeIsuper");
                                String cImpIsuper = jsonObject.getString("cImpIsuper");
                                String regularIsuper = jsonObject.getString("regularIsuper");
                                String trainIsuper = jsonObject.getString("trainIsuper");
                                String driveIsuper = jsonObject.getString("driveIsuper");
                                String intPerIsuper = jsonObject.getString("intPerIsuper");
                                String teamWIsuper = jsonObject.getString("teamWIsuper");
                                String qualHot = jsonObject.getString("qualHot");
                                String quaHot = jsonObject.getString("quaHot");
                                String safeHot = jsonObject.getString("safeHot");
                                String cImpHot = jsonObject.getString("cImpHot");
                                String regularHot = jsonObject.getString("regularHot");
                                String trainHot = jsonObject.getString("trainHot");
                                String driveHot = jsonObject.getString("driveHot");
                                String intPerHot = jsonObject.getString("intPerHot");
                                String teamWHot = jsonObject.getString("teamWHot");
                                String qualremark = jsonObject.getString("qualremark");
                                Log.e("review","appraisal: " +qualremark );
                                String quaRemark = jsonObject.getString("quaRemark");
                                Log.e("review","appraisal: " + quaRemark);
                                String saferemark = jsonObject.getString("saferemark");
                                Log.e("review","appraisal: " + saferemark);
                                String cImpremark = jsonObject.getString("cImpremark");
                                String regularremark = jsonObject.getString("regularremark");
                                String trainremark = jsonObject.getString("trainremark");
                                String driveremark = jsonObject.getString("driveremark");
                                String intPerremark = jsonObject.getString("intPerremark");
                                String teamWremark = jsonObject.getString("teamWremark");
                                // Arguments follow the same order as the HOT and Admin loaders,
                                // including the literal "null" text at positions six, eight and
                                // eleven and the trailing nine remarks.
                                mlist.add(new Appraisal_model(sno, empcode, empname, plant, department, "null", date_of_joining,
                                        "null", appsno, postdate, "null", app_year, date_of_application, rating,
                                        incharg_ecode, incharge_ename, incharge_date, hot_ecode, hot_ename, hot_adate, humen_ecode, humen_ename, humen_adate, status,qualself,
                                        quaSelf,safeself,cImpself,regularself,trainself,driveself,intPerself,teamWself,quaIsuper,
                                        qualIsuper,safeIsuper,cImpIsuper,regularIsuper,trainIsuper,driveIsuper,intPerIsuper,
                                        teamWIsuper,quaHot,qualHot,safeHot,cImpHot,regularHot,trainHot,driveHot,
                                        intPerHot,teamWHot,qualremark,quaRemark,saferemark,cImpremark,
                                        regularremark,trainremark,driveremark,intPerremark,teamWremark));


                            }

                            //creating adapter object and setting it to recyclerview
                            adapter = new AppraisalAdapter(Appraisal_Activity.this, mlist);
                            // Set only after the loop finishes. An empty array shows an empty
                            // list, while already_applied still holds the body.
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the shared dialog on network or HTTP failure. already_applied stays
                // null in that case, because only the success callback assigns it.
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })
        {
            // Sends the OE user's code and the designation string as form fields, read from the
            // captured method parameters when Volley encodes the body.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("ecode",empcode);
                Log.e("TAG", "ecode: "+empcode );
                params.put("type", empdesi);
                Log.e("TAG", "type: "+empdesi );

                return params;
            }

        };


        // Adding request to request queue

        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

}
