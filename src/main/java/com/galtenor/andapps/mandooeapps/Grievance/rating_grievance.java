/*
 * Shows one grievance's details, passed in through Intent extras, next to the employee code and
 * name held by SessionManager, and lets the user rate it on a smile scale. onCreate reads the
 * extras and session values into fields, fills the text views and wires the submit button. The
 * button turns the numeric rating into a word and passes it to submitratingdb, which POSTs it
 * through the shared Volley queue behind a progress dialog. When the server replies with success
 * "1" it opens Grievances_activity; otherwise it shows the server's message.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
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
import com.hsalf.smilerating.SmileRating;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class rating_grievance extends AppCompatActivity {
    RatingBar ratingbar;
    SmileRating smileRating;
    Button subbmit;
    /**
     * rating is the smile scale's number as text; rated is the word that is actually sent to the
     * server.
     */
    String rating,rated;

    ProgressDialog dialog;
    String empcode,empname;
    /**
     * Replaced in onCreate by the map from SessionManager, so this empty map is never read.
     */
    HashMap<String,String> user = new HashMap<>();
    SessionManager sessionManager;
    TextView emcode,emname,gtype,ctype,plant,description,resposible;
    /**
     * Raw Intent extras; a missing extra leaves its field null.
     */
    String gri_location,gri_desc,gri_res,grei_type,grei_ctype,serial_num;
    String name_get,no_get;
    /**
     * Hold the "success" flag and "message" from the most recent server response.
     */
    String strsuccess, strmessage;
    TextView res_action_plan,res_target_date,res_add_ress,res_re_markz;

    String res_actionplan,res_targetdate,res_address,res_remarkz,res_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_grievance);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionManager = new SessionManager(this);
        // Keys "get_empcode" and "get_empname" must match what SessionManager stores; an absent
        // key gives null, which is then sent as a request parameter.
        user= sessionManager.getUserDetails();
        empcode= user.get("get_empcode");
        empname= user.get("get_empname");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar arrow goes to DashBoard_Activity and finishes this screen, while the
        // hardware back key leads to Grievances_activity instead.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        Intent intent = this.getIntent();
        name_get=intent.getStringExtra("getname");
        no_get=intent.getStringExtra("getno");
        serial_num=intent.getStringExtra("getserialno");
        grei_type=intent.getStringExtra("get_gtypee");
        Log.e("fromrsp", "gtype: "+grei_type );
        grei_ctype=intent.getStringExtra("get_ctypee");
        Log.e("fromrsp", "ctype: "+grei_ctype );
        gri_res=intent.getStringExtra("responsiblity");
        Log.e("fromrsp", "response: "+gri_res );
        gri_desc=intent.getStringExtra("get_description");
        Log.e("fromrsp", "desc: "+gri_desc );
        gri_location=intent.getStringExtra("get_glocation");
        res_actionplan=intent.getStringExtra("get_actionplan");
        res_address=intent.getStringExtra("get_address_by");
        res_targetdate=intent.getStringExtra("get_target_date");
        res_remarkz=intent.getStringExtra("get_remarks");
        res_status=intent.getStringExtra("get_status");
        emcode=(TextView)findViewById(R.id.rec_get_gri_ecode);
        emname=(TextView)findViewById(R.id.rec_get_gri_ename);
        gtype=(TextView)findViewById(R.id.rec_get_gri_gtype);
        ctype=(TextView)findViewById(R.id.rec_get_gri_ctype);
        plant=(TextView)findViewById(R.id.rec_get_gri_plant);
        description=(TextView)findViewById(R.id.rec_get_gri_description);
        resposible=(TextView)findViewById(R.id.rec_get_gri_responsible);

        smileRating = (SmileRating)findViewById(R.id.smile_rating);
        subbmit = (Button)findViewById(R.id.subbmit);
        subbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating returns an int, compared below as text; for example 4 becomes "4" and
                // maps to "Good".
                rating= String.valueOf(smileRating.getRating());
                Log.e("CXC", "onClick: "+rating );
                if ((rating.equals("1"))) {
                    rated = "Terrible";
                } else if ((rating.equals("2"))) {
                    rated = "Bad";
                } else if ((rating.equals("3"))) {
                    rated = "Okay";
                } else if ((rating.equals("4"))) {
                    rated = "Good";
                } else if ((rating.equals("5"))) {
                    rated = "Great";
                } else {
                    // Any value outside 1 to 5, such as 0, is sent as "Zero".
                    rated = "Zero";
                }
                Toast.makeText(getApplicationContext(), rated, Toast.LENGTH_LONG).show();
                // The descriptive word, not the number, is what reaches the server, under the
                // "comments" key.
                submitratingdb(serial_num,empcode,empname,rated);
            }
        });
        emname.setText(name_get);
        emcode.setText(no_get);
        gtype.setText(grei_type);
        ctype.setText(grei_ctype);
        plant.setText(gri_location);
        description.setText(gri_desc);
        resposible.setText(gri_res);
        // The four response views are looked up here; each lookup only has to run before its own
        // setText.
        res_action_plan=(TextView)findViewById(R.id.grie_action_plan);
        res_action_plan.setText(res_actionplan);
        res_target_date=(TextView)findViewById(R.id.grie_target_date);
        res_target_date.setText(res_targetdate);
        res_add_ress=(TextView)findViewById(R.id.grie_addresss_by);
        res_add_ress.setText(res_address);
        res_re_markz=(TextView)findViewById(R.id.grie_re_marks);
        res_re_markz.setText(res_remarkz);
    }

    /**
     * The parameters emcode and emname shadow the TextView fields of the same names, so inside
     * this method they are the session strings.
     */
    private void submitratingdb(final String serial_num,final String emcode, final String emname, final String rating) {
        // A new dialog is made on each submit, and every response, parse-error and network-error
        // path dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();
        // Tag under which AppController queues the request.
        String tag_string_req = "req_register";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "GrievanceCommentsbyOE.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register-----------Response: " + response);
                try {
                    // A body that is not JSON, or one missing "success" or "message", throws
                    // JSONException and ends in the catch below.
                    JSONObject jobj = new JSONObject(response);
                    strsuccess = jobj.getString("success");
                    // The flag is compared as text, so only a value that reads exactly "1" counts
                    // as success.
                    if(strsuccess.equals("1")){
                        strmessage = jobj.getString("message");
                        // On success the list screen is opened before the message is toasted and
                        // the dialog closed.
                        Intent intent = new Intent(getApplicationContext(),Grievances_activity.class);
                        startActivity(intent);
                        Log.e("add", "str000000000: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        // Failure replies must still carry "message", or getString throws and the
                        // catch handles it.
                        strmessage = jobj.getString("message");
                        dialog.dismiss();
                        Log.e("add", "str111111111111: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    // The parse error's own text is shown to the user.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for network failures and error HTTP statuses, with no retry.
                dialog.dismiss();
                Log.e("add", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sno", serial_num);
                params.put("name", emname);
                params.put("ecode", emcode);
                params.put("comments", rating);
                return params;
            }
        };
        // The shared queue from AppController sends the request off the main thread and delivers
        // both callbacks back on it.
        AppController.getInstance().
                addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the next line then opens the grievance
        // list.
        super.onBackPressed();
        Intent intent = new Intent(rating_grievance.this, Grievances_activity.class);
        startActivity(intent);
    }
}
