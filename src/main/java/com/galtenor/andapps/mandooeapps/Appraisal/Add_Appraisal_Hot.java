/*
 * Shows one employee's appraisal for a second-level review and posts this reviewer's marks to the
 * server. onCreate reads the logged-in user from SessionManager and the employee details, self
 * marks and supervisor marks from the launching Intent's extras. It shows them in read-only
 * TextViews and wires three actions: back to the dashboard, clear the nine mark inputs, and
 * submit. Submit copies every input into fields and passes them to SaveToDb. SaveToDb shows a
 * progress dialog, queues a Volley form POST to appraisalHOTUpdate.php, and on a reply whose
 * "success" is "1" opens Appraisal_Activity and toasts the server's message.
 */
package com.galtenor.andapps.mandooeapps.Appraisal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.InputFilterMinMax;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_Appraisal_Hot extends AppCompatActivity {
    /**
     * Header views receive the employee extras, and self1 to self9 receive the nine self marks;
     * the user never edits any of them.
     */
    TextView app_empoyee_hot_code,app_empoyee_hot_name,app_empoyee_hot_depart,app_empoyee_hot_location,app_empoyee_hot_doj,app_empoyee_hot_date,
            self1,self2,self3,self4,self5,self6,self7,self8,self9;
    /**
     * The nine editable marks; index N lines up with selfN, superN and remarksN, and with the Nth
     * key pair in getParams, so hot3 is sent as safeHot.
     */
    EditText hot1,hot2,hot3,hot4,hot5,hot6,hot7,hot8,hot9;

    /**
     * One remark per criterion, sent next to the matching mark under the keys ending in "remark".
     */
    EditText remarks1,remarks2,remarks3,remarks4,remarks5,remarks6,remarks7,remarks8,remarks9;
    /**
     * The five free-text fields, sent as trainUndergo, trainNeeded, comments, improve and
     * recommend.
     */
    EditText trainundergo,trainnedded,commnets,improvee,recommmend;

    /**
     * Filled from Intent extras in onCreate; eyeeno comes from the "emp_id" extra and is shown as
     * the employee code.
     */
    String eyeename,eyeedept,eyeeplant,eyeerole,eyeedoj,eyeedate,eyeeexp,eyeelastapp,eyeeno;
    TextView super1,super2,super3,super4,super5,super6,super7,super8,super9;
    String hotcode,hotname;
    /**
     * eyeeappserial comes from the "appserial" extra and serno from "serial"; they are posted as
     * AppSno and sno respectively.
     */
    String eyeeappserial,serno;
    /**
     * empcode and empname come from the session and identify the reviewer; strsuccess and
     * strmessage hold the last server reply.
     */
    String empcode,empname,strsuccess,strmessage;
    /**
     * Snapshots of hot1 to hot9 taken at the moment submit is pressed, so later edits do not
     * change a request already queued.
     */
    String super_mark1,super_mark2,super_mark3,super_mark4,super_mark5,super_mark6,super_mark7,super_mark8,super_mark9;
    String re_amrk1,re_amrk2,re_amrk3,re_amrk4,re_amrk5,re_amrk6,re_amrk7,re_amrk8,re_amrk9;
    String train_undergo,train_nedded,comm_mets,im_provee,re_commmend;
    /**
     * Self marks are read from extras keyed quality, quantity, safety, improve, attendance,
     * training, drive, interpersonal and teamwork, in that order, which fixes what 1 to 9 mean.
     */
    String selfmark1,selfmark2,selfmark3,selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9;
    /**
     * Supervisor marks use the same nine keys with a "sup_" prefix, for example "sup_safety" fills
     * supermark3.
     */
    String supermark1,supermark2,supermark3,supermark4,supermark5,supermark6,supermark7,supermark8,supermark9;
    Button  submit,clear;
    /**
     * Replaced by a new dialog on each SaveToDb call; both Volley listeners dismiss the instance
     * held here.
     */
    ProgressDialog dialog;
    /**
     * currentDateandTime is formatted in onCreate as a four-digit year, two-digit month and
     * two-digit day joined by hyphens.
     */
    String appsno,currentDateandTime;
    Toolbar mToolbar;
    SessionManager sessionManager;

    /**
     * Replaced in onCreate by the map that SessionManager returns.
     */
    HashMap<String, String> user = new HashMap<String, String>();


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null and
        // the first setText throws.
        setContentView(R.layout.activity_add__appraisal__hot);
        // Removes the fullscreen window flag so the status bar stays visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mToolbar = (Toolbar)findViewById(R.id.appriasel_hot_toolbar);

        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back navigation starts DashBoard_Activity explicitly and then finishes this activity, so
        // pressing back later does not return to the half-filled form.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add_Appraisal_Hot.this,DashBoard_Activity.class);

                startActivity(intent);
                finish();
            }
        });


        sessionManager = new SessionManager(this);
        // Values are read by the keys "get_empcode" and "get_empname"; a missing key yields null
        // in empcode or empname.
        user=sessionManager.getUserDetails();

        empcode = user.get("get_empcode");
        empname = user.get("get_empname");


        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDateandTime = df.format(new Date());

        Intent get_intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put, and that null flows
        // into the matching field and TextView.
        serno=get_intent.getStringExtra("serial");
        eyeeno = get_intent.getStringExtra("emp_id");
        eyeename = get_intent.getStringExtra("emp_name");
        eyeeappserial = get_intent.getStringExtra("appserial");
        Log.e("finale", "onCreate: "+eyeeappserial );
        eyeedept = get_intent.getStringExtra("dept");
        eyeeplant = get_intent.getStringExtra("plant");
        eyeerole = get_intent.getStringExtra("role");
        eyeedoj = get_intent.getStringExtra("doj");
        eyeedate = get_intent.getStringExtra("date");
        eyeeexp = get_intent.getStringExtra("exp");
        eyeelastapp = get_intent.getStringExtra("last");
        // The order of these nine assignments sets the criterion order used by every other
        // numbered view and field in this class.
        selfmark1 = get_intent.getStringExtra("quality");
        selfmark2 = get_intent.getStringExtra("quantity");
        selfmark3 = get_intent.getStringExtra("safety");
        selfmark4 = get_intent.getStringExtra("improve");
        selfmark5 = get_intent.getStringExtra("attendance");
        selfmark6 = get_intent.getStringExtra("training");
        selfmark7 = get_intent.getStringExtra("drive");
        selfmark8 = get_intent.getStringExtra("interpersonal");
        selfmark9 = get_intent.getStringExtra("teamwork");
        supermark1=get_intent.getStringExtra("sup_quality");
        supermark2=get_intent.getStringExtra("sup_quantity");
        supermark3=get_intent.getStringExtra("sup_safety");
        supermark4=get_intent.getStringExtra("sup_improve");
        supermark5=get_intent.getStringExtra("sup_attendance");
        supermark6=get_intent.getStringExtra("sup_training");
        supermark7=get_intent.getStringExtra("sup_drive");
        supermark8=get_intent.getStringExtra("sup_interpersonal");
        supermark9=get_intent.getStringExtra("sup_teamwork");


        app_empoyee_hot_code = (TextView)findViewById(R.id.app_empoyee_hot_code);
        app_empoyee_hot_name = (TextView)findViewById(R.id.app_empoyee_hot_name);
        app_empoyee_hot_depart = (TextView)findViewById(R.id.app_empoyee_hot_depart);
        app_empoyee_hot_location = (TextView)findViewById(R.id.app_empoyee_hot_location);
        app_empoyee_hot_doj = (TextView)findViewById(R.id.app_empoyee_hot_doj);
        app_empoyee_hot_date = (TextView)findViewById(R.id.app_empoyee_hot_date);

        self1 = (TextView)findViewById(R.id.self1);
        self2 = (TextView)findViewById(R.id.self2);
        self3 = (TextView)findViewById(R.id.self3);
        self4 = (TextView)findViewById(R.id.self4);
        self5 = (TextView)findViewById(R.id.self5);
        self6 = (TextView)findViewById(R.id.self6);
        self7 = (TextView)findViewById(R.id.self7);
        self8 = (TextView)findViewById(R.id.self8);
        self9 = (TextView)findViewById(R.id.self9);

        hot1 = (EditText)findViewById(R.id.hot1);
        hot2 = (EditText)findViewById(R.id.hot2);
        hot3 = (EditText)findViewById(R.id.hot3);
        hot4 = (EditText)findViewById(R.id.hot4);
        hot5 = (EditText)findViewById(R.id.hot5);
        hot6 = (EditText)findViewById(R.id.hot6);
        hot7 = (EditText)findViewById(R.id.hot7);
        hot8 = (EditText)findViewById(R.id.hot8);
        hot9 = (EditText)findViewById(R.id.hot9);

        remarks1 = (EditText)findViewById(R.id.remarks1);
        remarks2 = (EditText)findViewById(R.id.remarks2);
        remarks3 = (EditText)findViewById(R.id.remarks3);
        remarks4 = (EditText)findViewById(R.id.remarks4);
        remarks5 = (EditText)findViewById(R.id.remarks5);
        remarks6 = (EditText)findViewById(R.id.remarks6);
        remarks7 = (EditText)findViewById(R.id.remarks7);
        remarks8 = (EditText)findViewById(R.id.remarks8);
        remarks9 = (EditText)findViewById(R.id.remarks9);

        super1 = (TextView)findViewById(R.id.super1);
        super2 = (TextView)findViewById(R.id.super2);
        super3 = (TextView)findViewById(R.id.super3);
        super4 = (TextView)findViewById(R.id.super4);
        super5 = (TextView)findViewById(R.id.super5);
        super6 = (TextView)findViewById(R.id.super6);
        super7 = (TextView)findViewById(R.id.super7);
        super8 = (TextView)findViewById(R.id.super8);
        super9 = (TextView)findViewById(R.id.super9);

        // setFilters replaces any filters declared in the layout with a single InputFilterMinMax
        // built with the bounds "1" and "10"; hot2 to hot9 get the same bounds.
        hot1.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot2.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot3.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot4.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot5.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot6.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot7.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot8.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        hot9.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});

        trainundergo = (EditText)findViewById(R.id.app_empoyee_hot_train);
        trainnedded = (EditText)findViewById(R.id.app_empoyee_hot_trainin);
        commnets = (EditText)findViewById(R.id.app_empoyee_hot_comment);
        improvee = (EditText)findViewById(R.id.app_empoyee_hot_improve);
        recommmend = (EditText)findViewById(R.id.app_empoyee_hot_recommend);


        // Only code, name, department, plant, joining date and appraisal date are displayed; the
        // other extras read above stay in fields.
        app_empoyee_hot_code.setText(eyeeno);
        app_empoyee_hot_name.setText(eyeename);
        app_empoyee_hot_depart.setText(eyeedept);
        app_empoyee_hot_location.setText(eyeeplant);
        app_empoyee_hot_doj.setText(eyeedoj);
        app_empoyee_hot_date.setText(eyeedate);
        self1.setText(selfmark1);
        self2.setText(selfmark2);
        self3.setText(selfmark3);
        self4.setText(selfmark4);
        self5.setText(selfmark5);
        self6.setText(selfmark6);
        self7.setText(selfmark7);
        self8.setText(selfmark8);
        self9.setText(selfmark9);
        super1.setText(supermark1);
        super2.setText(supermark2);
        super3.setText(supermark3);
        super4.setText(supermark4);
        super5.setText(supermark5);
        super6.setText(supermark6);
        super7.setText(supermark7);
        super8.setText(supermark8);
        super9.setText(supermark9);

        clear = (Button)findViewById(R.id.appraisal_clear);
        // Clear resets only the nine mark inputs; the remarks and the five text fields keep their
        // content.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hot1.getText().clear();
                hot2.getText().clear();
                hot3.getText().clear();
                hot4.getText().clear();
                hot5.getText().clear();
                hot6.getText().clear();
                hot7.getText().clear();
                hot8.getText().clear();
                hot9.getText().clear();
            }
        });

        submit = (Button)findViewById(R.id.appraisal_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reviewer is the logged-in user, so the session's code and name are sent as
                // hotCode and hotName.
                hotcode=empcode;
                hotname=empname;
                appsno=eyeeappserial;


                Log.e("finale", "method: "+appsno );
                // getText().toString() returns an empty string for a blank field, and nothing here
                // checks for blanks before sending, so empty marks are posted as "".
                super_mark1 = hot1.getText().toString();
                super_mark2 = hot2.getText().toString();
                super_mark3 = hot3.getText().toString();
                super_mark4 = hot4.getText().toString();
                super_mark5 = hot5.getText().toString();
                super_mark6 = hot6.getText().toString();
                super_mark7 = hot7.getText().toString();
                super_mark8 = hot8.getText().toString();
                super_mark9 = hot9.getText().toString();

                re_amrk1 = remarks1.getText().toString();
                re_amrk2 = remarks2.getText().toString();
                re_amrk3 = remarks3.getText().toString();
                re_amrk4 = remarks4.getText().toString();
                re_amrk5 = remarks5.getText().toString();
                re_amrk6 = remarks6.getText().toString();
                re_amrk7 = remarks7.getText().toString();
                re_amrk8 = remarks8.getText().toString();
                re_amrk9 = remarks9.getText().toString();

                train_undergo = trainundergo.getText().toString();
                train_nedded = trainnedded.getText().toString();
                comm_mets = commnets.getText().toString();
                im_provee = improvee.getText().toString();
                re_commmend = recommmend.getText().toString();


                // Every argument is a String, so a swapped pair still compiles and silently posts
                // a value under the wrong key; the order must match SaveToDb's parameter list
                // exactly.
                SaveToDb(appsno,hotcode,hotname,serno,
                        super_mark1,super_mark2,super_mark3,super_mark4,super_mark5,
                        super_mark6,super_mark7,super_mark8,super_mark9,re_amrk1,
                        re_amrk2,re_amrk3,re_amrk4,re_amrk5,re_amrk6,re_amrk7,re_amrk8,re_amrk9,
                        train_undergo,train_nedded,comm_mets,im_provee,re_commmend);
            }
        });
    }

    /**
     * The mark parameters are named supermark1 to supermark9, which shadow the fields holding the
     * supervisor marks from the Intent, so inside this method those names mean the marks typed
     * into hot1 to hot9. The call returns as soon as the request is queued; results arrive later
     * through the two listeners.
     */
    private void SaveToDb(final String appsno, final String hotcode, final String hotname,
                          final String serno,
                          final String supermark1, final String supermark2, final String supermark3,
                          final String supermark4, final String supermark5, final String supermark6,
                          final String supermark7, final String supermark8, final String supermark9,
                          final String re_amrk1, final String re_amrk2, final String re_amrk3,
                          final String re_amrk4, final String re_amrk5, final String re_amrk6, final String re_amrk7,
                          final String re_amrk8, final String re_amrk9, final String train_undergo,
                          final String train_nedded, final String comm_mets, final String im_provee, final String re_commmend) {
        // The dialog is stored in a field rather than a local so both anonymous listeners can
        // dismiss it when the reply or error arrives.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");

        dialog.show();
        // Volley delivers this callback on the main thread, so starting an activity and showing
        // toasts here is allowed.
        Response.Listener<String> responseListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissing first means the spinner also closes when the reply is not valid JSON
                // and the catch block runs.
                dialog.dismiss();
                Log.e("TAG", "Register Response: " + response.toString());
                try {
                    // The reply must be a JSON object; getString throws JSONException if "success"
                    // or "message" is missing, and that case ends in the catch below.
                    JSONObject jsonObj = new JSONObject(response);
                    strsuccess = jsonObj.getString("success");
                    // The success value is compared as text, so only exactly "1" counts; for
                    // example "0", "true" or a numeric 1 written as "1.0" all take the else
                    // branch.
                    if (strsuccess.equals("1")){
                        strmessage = jsonObj.getString("message");
                        Log.e("TAG", "on--Response: " + strmessage);
                        // On success Appraisal_Activity is started; this activity is not finished
                        // here.
                        Intent goLogin = new Intent(getApplicationContext(), Appraisal_Activity.class);
                        startActivity(goLogin);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                    else
                    {
                        // On any other success value the server's message is shown and the user
                        // stays on the form with their input intact.
                        strmessage = jsonObj.getString("message");
                        Log.e("TAG", "on----Response: " + strmessage);

                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception's text is shown to the user, for example when the server
                    // returns an HTML error page instead of JSON.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Runs for network failures, timeouts and non-2xx HTTP responses; it closes the dialog and
        // toasts Volley's error message.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: "+error.getMessage() );
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        };

        // POST the HOT marks and remarks as form parameters
        StringRequest addUserRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "appraisalHOTUpdate.php", responseListener, errorListener) {
            // Volley calls getParams when it builds the request body, sending each entry as a
            // form-encoded POST field; the values come from the final parameters captured when
            // SaveToDb was called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // sno is the record serial from the "serial" extra, while AppSno below is the
                // appraisal serial from "appserial".
                params.put("sno", serno);
                Log.e("mainself", "serialno: " + serno);
                params.put("AppSno", appsno);
                Log.e("finale", "getParams: " + appsno);
                params.put("hotCode", hotcode);
                params.put("hotName", hotname);
                // Each criterion adds a mark key and a remark key in pairs; for example, criterion
                // 3 sends hot3's text as safeHot and remarks3's text as saferemark.
                params.put("quaHot", supermark1);
                Log.e("mainself", "quaHot: " + supermark1);
                params.put("quaRemark", re_amrk1);
                params.put("qualHot", supermark2);
                Log.e("mainself", "qualHot: " + supermark2);
                params.put("qualremark", re_amrk2);
                params.put("safeHot", supermark3);
                Log.e("mainself", "safesuper: " + supermark3);
                params.put("saferemark", re_amrk3);
                params.put("cImpHot", supermark4);
                Log.e("mainself", "cImpsuper: " + supermark4);
                params.put("cImpremark", re_amrk4);
                params.put("regularHot", supermark5);
                Log.e("mainself", "regularsuper: " + supermark5);
                params.put("regularremark", re_amrk5);
                params.put("trainHot", supermark6);
                Log.e("mainself", "trainsuper: " + supermark6);
                params.put("trainremark", re_amrk6);
                params.put("driveHot", supermark7);
                Log.e("mainself", "drivesuper: " + supermark7);
                params.put("driveremark", re_amrk7);
                params.put("intPerHot", supermark8);
                Log.e("mainself", "intPersuper: " + supermark8);
                params.put("intPerremark", re_amrk8);
                params.put("teamWHot", supermark9);
                Log.e("mainself", "teamWsuper: " + supermark9);
                params.put("teamWremark", re_amrk9);
                // The five closing text fields go last; their keys are independent of the nine
                // criterion pairs above.
                params.put("trainUndergo", train_undergo);
                params.put("trainNeeded", train_nedded);
                params.put("comments", comm_mets);
                params.put("improve", im_provee);
                params.put("recommend", re_commmend);
                return params;
            }
        };


        // The request is added to the app-wide queue under the tag "req_register"; network work
        // happens off the main thread, and only the listeners above report the outcome.
        AppController.getInstance().addToRequestQueue(addUserRequest, "req_register");


    }


}
