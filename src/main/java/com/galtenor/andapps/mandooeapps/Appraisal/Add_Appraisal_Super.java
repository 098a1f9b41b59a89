/*
 * Shows one employee's details and nine self-assessment marks taken from the launching Intent,
 * lets the signed-in user enter nine supervisor marks, and posts them to a server script. onCreate
 * reads the session user's code and name, copies the Intent extras into String fields, binds the
 * views and fills them. The submit button copies the nine typed marks into fields and passes
 * everything to SaveToDb. SaveToDb shows a progress dialog, sends a Volley form POST, and lets its
 * listeners parse the JSON reply, show a toast and dismiss that dialog.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_Appraisal_Super extends AppCompatActivity {

    TextView app_empoyee_super_code,app_empoyee_super_name,app_empoyee_super_depart,app_empoyee_super_location;
    TextView app_empoyee_super_doj,app_empoyee_super_date;
    /**
     * Values copied from the Intent extras in onCreate; a missing extra leaves its field null.
     */
    String serno,eyeeno,eyeename,eyeedept,eyeeplant,eyeerole,eyeedoj,eyeedate,eyeeexp,eyeelastapp;
    String eyeeappserial,in_super_code,in_super_name,app_serial,selfmark1,selfmark2,selfmark3;
    String selfmark4,selfmark5,selfmark6,selfmark7,selfmark8,selfmark9,selfmark10;
    String strmessage,strsuccess,supermark1,supermark2,supermark3,supermark4,supermark5;
    String supermark6,supermark7,supermark8,supermark9,empcode,empname;
    EditText super1,super2,super3,super4,super5,super6,super7,super8,super9;
    TextView self1,self2,self3,self4,self5,self6,self7,self8,self9,self10;
    /**
     * Replaced in onCreate by the map SessionManager returns; the submit handler reads only its
     * "get_empcode" and "get_empname" entries, which HashMap.get gives as null when absent.
     */
    HashMap<String,String> user=new HashMap<String, String>();
    Toolbar mToolbar;
    Button clear,submit;
    /**
     * Created anew on each SaveToDb call; both response listeners dismiss whichever dialog this
     * field holds when they run.
     */
    ProgressDialog dialog;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__appraisal__super);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mToolbar=(Toolbar)findViewById(R.id.appriasel_super_toolbar);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back arrow starts the dashboard and then finishes this screen, so pressing back from the
        // dashboard does not return to this form.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getDashBoardActivity=new Intent(Add_Appraisal_Super.this,DashBoard_Activity.class);
                startActivity(getDashBoardActivity);
                Add_Appraisal_Super.this.finish();
            }
        });
        sessionManager =new SessionManager(this);
        user=sessionManager.getUserDetails();
        empcode=user.get("get_empcode");
        empname=user.get("get_empname");

        // Extra keys must match what the launching screen puts: "serial" becomes the sno sent to
        // the server, and "appserial" becomes AppSno.
        Intent getAppraisalInSuperadd=getIntent();

        serno=getAppraisalInSuperadd.getStringExtra("serial");
        eyeeno=getAppraisalInSuperadd.getStringExtra("emp_id");
        eyeename=getAppraisalInSuperadd.getStringExtra("emp_name");
        eyeeappserial=getAppraisalInSuperadd.getStringExtra("appserial");
        Log.e("self", "apsno: "+eyeeappserial );
        eyeedept=getAppraisalInSuperadd.getStringExtra("dept");
        eyeeplant=getAppraisalInSuperadd.getStringExtra("plant");

        Log.e("dept", "onCreate: "+eyeedept );
        eyeerole=getAppraisalInSuperadd.getStringExtra("role");
        eyeedoj=getAppraisalInSuperadd.getStringExtra("doj");

        eyeedate=getAppraisalInSuperadd.getStringExtra("date");
        eyeeexp=getAppraisalInSuperadd.getStringExtra("exp");
        eyeelastapp=getAppraisalInSuperadd.getStringExtra("last");

        // The nine self marks arrive in a fixed order (quality, quantity, safety, improve,
        // attendance, training, drive, interpersonal, teamwork); the same order is used for
        // super1..super9 and for the POST keys quaIsuper..teamWIsuper, so the three lists must
        // stay aligned.
        selfmark1=getAppraisalInSuperadd.getStringExtra("quality");
        selfmark2=getAppraisalInSuperadd.getStringExtra("quantity");
        selfmark3=getAppraisalInSuperadd.getStringExtra("safety");
        selfmark4=getAppraisalInSuperadd.getStringExtra("improve");
        selfmark5=getAppraisalInSuperadd.getStringExtra("attendance");
        selfmark6=getAppraisalInSuperadd.getStringExtra("training");
        selfmark7=getAppraisalInSuperadd.getStringExtra("drive");
        selfmark8=getAppraisalInSuperadd.getStringExtra("interpersonal");
        Log.e("self", "onCreate: "+selfmark8 );
        selfmark9=getAppraisalInSuperadd.getStringExtra("teamwork");



        app_empoyee_super_code=(TextView)findViewById(R.id.app_empoyee_super_code);
        app_empoyee_super_name=(TextView)findViewById(R.id.app_empoyee_super_name);
        app_empoyee_super_depart=(TextView)findViewById(R.id.app_empoyee_super_depart);

        app_empoyee_super_location=(TextView)findViewById(R.id.app_empoyee_super_location);
        app_empoyee_super_doj=(TextView)findViewById(R.id.app_empoyee_super_doj);

        app_empoyee_super_date=(TextView)findViewById(R.id.app_empoyee_super_date);


        self1=(TextView)findViewById(R.id.self1);
        self2=(TextView)findViewById(R.id.self2);
        self3=(TextView)findViewById(R.id.self3);
        self4=(TextView)findViewById(R.id.self4);
        self5=(TextView)findViewById(R.id.self5);
        self6=(TextView)findViewById(R.id.self6);
        self7=(TextView)findViewById(R.id.self7);
        self8=(TextView)findViewById(R.id.self8);
        self9=(TextView)findViewById(R.id.self9);

        super1=(EditText) findViewById(R.id.super1);
        super2=(EditText) findViewById(R.id.super2);
        super3=(EditText) findViewById(R.id.super3);
        super4=(EditText) findViewById(R.id.super4);
        super5=(EditText) findViewById(R.id.super5);
        super6=(EditText) findViewById(R.id.super6);
        super7=(EditText) findViewById(R.id.super7);
        super8=(EditText) findViewById(R.id.super8);
        super9=(EditText) findViewById(R.id.super9);


        // setFilters replaces any filters set in the layout, so each field keeps only this
        // InputFilterMinMax built with bounds "1" and "10".
        super1.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super2.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super3.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super4.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super5.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super6.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super7.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super8.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        super9.setFilters(new InputFilter[]{new InputFilterMinMax("1","10")});
        app_empoyee_super_code.setText(eyeeno);
        app_empoyee_super_name.setText(eyeename);
        app_empoyee_super_depart.setText(eyeedept);

        app_empoyee_super_location.setText(eyeeplant);
        app_empoyee_super_doj.setText(eyeedoj);

        app_empoyee_super_date.setText(eyeedate);

        self1.setText(selfmark1);
        self2.setText(selfmark2);
        self3.setText(selfmark3);
        self4.setText(selfmark4);
        self5.setText(selfmark5);
        self6.setText(selfmark6);
        self7.setText(selfmark7);
        self8.setText(selfmark8);
        self9.setText(selfmark9);

        clear=(Button)findViewById(R.id.appraisal_super_clear);
        // Empties only the nine editable supervisor fields; the displayed self marks and employee
        // details stay as they are.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                super1.getText().clear();
                super2.getText().clear();
                super3.getText().clear();
                super4.getText().clear();
                super5.getText().clear();
                super6.getText().clear();
                super7.getText().clear();
                super8.getText().clear();
                super9.getText().clear();
            }
        });
        submit=(Button)findViewById(R.id.appraisal_super_submit);
        // No check runs before sending: a blank field yields "" and that empty string is posted
        // unchanged, while null session values pass straight through to SaveToDb.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The signed-in user becomes the in-charge for this appraisal, so the record is
               // tied to whoever is logged in rather than to anything in the Intent.
               in_super_code=empcode;
                Log.e("add", "onClick: "+in_super_code );
               in_super_name=empname;
                Log.e("add", "onClick: "+in_super_name );
                app_serial=eyeeappserial;
                Log.e("add", "onClick: "+app_serial );
                supermark1=super1.getText().toString();
                supermark2=super2.getText().toString();
                supermark3=super3.getText().toString();
                supermark4=super4.getText().toString();
                supermark5=super5.getText().toString();
                supermark6=super6.getText().toString();
                supermark7=super7.getText().toString();
                supermark8=super8.getText().toString();
                supermark9=super9.getText().toString();

                // Argument order matters: app_serial, then user code and name, then serno, then
                // marks 1 to 9, matching the parameter list of SaveToDb.
                SaveToDb(app_serial,in_super_code,in_super_name,serno,supermark1,supermark2,supermark3,supermark4,supermark5,supermark6,supermark7,supermark8,supermark9);

            }
        });
    }

    /**
     * Parameters are final so the anonymous request class can capture them; they share names with
     * the activity fields, and inside this method and getParams the parameters are the ones read.
     */
    private void SaveToDb(final String app_serial, final String in_super_code, final String in_super_name, final String serno, final String supermark1, final String supermark2, final String supermark3, final String supermark4, final String supermark5, final String supermark6, final String supermark7, final String supermark8, final String supermark9) {

        // The dialog is shown before the request is queued, so it is already on screen however
        // quickly a reply arrives.
        dialog = new ProgressDialog(Add_Appraisal_Super.this);
        dialog.setMessage("Please wait....");
        dialog.show();

        // Volley delivers this callback on the main thread, which is why it can start an activity
        // and show toasts directly.
        final Response.Listener<String> responseListener=new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("TAG", "Register Response: "+response.toString());
                try {

                    // The reply must be a JSON object with "success" and "message"; if either key
                    // is missing or the body is not JSON, a JSONException jumps to the catch
                    // block, which still dismisses the dialog.
                    JSONObject jobj=new JSONObject(response);
                    strsuccess=jobj.getString("success");
                    // getString returns the value as a string, so a numeric 1 and the text "1"
                    // both count as success; any other value, such as "0", takes the else branch.
                    if (strsuccess.equals("1")){

                        strmessage=jobj.getString("message");
                        Log.e("TAG", "on--Response: "+strmessage);

                        // On success the dashboard is started while this activity stays in the
                        // back stack, then the server message is toasted and the dialog closed.
                        Intent getDashBoardActivity=new Intent(getApplicationContext(),DashBoard_Activity.class);
                        startActivity(getDashBoardActivity);

                        Toast.makeText(getApplicationContext(),strmessage,Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }else {

                        strmessage=jobj.getString("message");
                        Log.e("TAG", "on----Response: "+strmessage);

                        Toast.makeText(getApplicationContext(),strmessage,Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Network failures and error status codes land here instead of onResponse; the dialog is
        // dismissed first so the screen does not stay blocked.
        Response.ErrorListener errorListener=new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: "+error.getMessage() );
                Toast errorToast = Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG);
                errorToast.show();
            }
        };

        // Volley calls getParams when it builds the request body and sends the map as form-encoded
        // fields to the appraisalUpdatemanager.php script under ApiClient.BASE_URL.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "appraisalUpdatemanager.php",responseListener,errorListener){

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // "sno" carries the Intent's "serial" extra and "AppSno" carries its "appserial"
                // extra; the two are distinct values and must not be swapped.
                params.put("sno", serno);
                Log.e("mainself", "serialno: "+serno );
                params.put("AppSno", app_serial);
                params.put("incharCode", in_super_code);
                params.put("incharName", in_super_name);
                // Key names are what the server script reads, so renaming any of them here breaks
                // the update even though the app still compiles.
                params.put("quaIsuper", supermark1);
                Log.e("mainself", "quaIsuper: "+supermark1 );
                params.put("qualIsuper", supermark2);
                Log.e("mainself", "qualIsuper: "+supermark2 );
                params.put("safeIsuper", supermark3);
                Log.e("mainself", "safeIsuper: "+supermark3 );
                params.put("cImpIsuper", supermark4);
                Log.e("mainself", "cImpIsuper: "+supermark4 );
                params.put("regularIsuper", supermark5);
                Log.e("mainself", "regularIsuper: "+supermark5 );
                params.put("trainIsuper", supermark6);
                Log.e("mainself", "trainIsuper: "+supermark6 );
                params.put("driveIsuper", supermark7);
                Log.e("mainself", "driveIsuper: "+supermark7 );
                params.put("intPerIsuper", supermark8);
                Log.e("mainself", "intPerIsuper: "+supermark8 );
                params.put("teamWIsuper", supermark9);
                Log.e("mainself", "teamWIsuper: "+supermark9 );

                return params;

            }
        };

        // Nothing is sent until the request is handed to the app-wide queue from AppController;
        // the tag "req_register" is the value that queue receives with it.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }
}
