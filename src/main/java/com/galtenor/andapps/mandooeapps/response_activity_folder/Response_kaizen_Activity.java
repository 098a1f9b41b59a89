/*
 * Lets a user answer a kaizen entry. The screen takes the entry's serial number from the launching
 * Intent and the signed-in employee's name from the session, and offers Approved or Rejected in a
 * spinner. On Submit it posts the choice and the typed comments to kaizenUpdate.php with Volley.
 * The spinner callback stores the chosen label in str_response_status, and the submit click passes
 * that value and the comment text to responsible_update1. That method shows a progress dialog,
 * queues the request and reports the outcome in a toast, and the shown code never closes the
 * activity afterwards.
 */
package com.galtenor.andapps.mandooeapps.response_activity_folder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_kaizen_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    SessionManager sessionManager;
    Toolbar mToolbar;
    Button submit,cancel;
    EditText edit_comments;
    Spinner spinner_response_leave;
    ProgressDialog dialog;

    /**
     * Serial number of the entry being answered, taken from the "getserialno" extra and sent as
     * the "sno" field.
     */
    String serial_num;
    String empcode,empname;
    String no_get,name_get;
    HashMap<String, String> user = new HashMap<String, String>();
    /**
     * str_response_status holds the spinner's current label and stays null until the spinner first
     * reports a selection; str_comments is read again from the text box on each submit.
     */
    String str_comments,str_response_status;
    String strsuccess;
    String strmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_kaizen_);



        // The name and number extras are only logged; the serial extra is the only one the request
        // uses.
        Intent intent=getIntent();
        name_get=intent.getStringExtra("getname");
        Log.e("res_kai","onCreate_name: "+name_get);
        no_get=intent.getStringExtra("getno");
        Log.e("res_kai","onCreate_no: "+no_get);
        serial_num=intent.getStringExtra("getserialno");
        Log.e("res_kai","serial: "+serial_num);

        // Session values are looked up under get_empcode and get_empname, and only the name is
        // sent, as the "user" field.
        sessionManager = new SessionManager(Response_kaizen_Activity.this);
        user = sessionManager.getUserDetails();
        empcode=user.get("get_empcode");
        empname=user.get("get_empname");

        edit_comments =(EditText) findViewById(R.id.edit_comments_kaizen);

        spinner_response_leave=(Spinner) findViewById(R.id.edit_response_for_kaizen);
        spinner_response_leave.setOnItemSelectedListener(this);

        // The label text itself, not its position, goes to the server as kstatus.
        List<String> categories = new ArrayList<String>();
        categories.add("Approved");
        categories.add("Rejected");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_response_leave.setAdapter(dataAdapter);

        submit = (Button) findViewById(R.id.dial_kai_res_submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_comments=edit_comments.getText().toString();

                // The status and name go in as arguments, so the request sends the values as they
                // were at this click even if the spinner changes while it is in flight.
                responsible_update1(serial_num,str_response_status,str_comments,empname);
            }
        });
    }

    private void responsible_update1(final String serial_num , final String str_response_status, final String str_comments, final String empname) {

        // A new dialog is made on each submit, and each response path below dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "kaizenUpdate.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response.toString());

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // success is read as a string and compared with "1"; any other value, such as
                    // "0", takes the else branch, which still shows the server's message. A
                    // missing success or message key throws JSONException and lands in the catch.
                    strsuccess = jsonObject.getString("success");


                    if(strsuccess.equals("1")){
                        strmessage= jsonObject.getString("message");
                        Toast.makeText(getApplicationContext(),
                                strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        strmessage= jsonObject.getString("message");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                strmessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    // Unparseable or incomplete replies end here, and the parser's message is
                    // shown instead of the server's.
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();


                }




            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures close the dialog and show Volley's message in a long
                // toast.
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: "+error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the POST body; the four values come from the
                // final parameters, which hide the fields of the same names.
                Map<String, String> params = new HashMap<String, String>();
                params.put("sno",serial_num);
                Log.e("Response_leave","sno: "+serial_num);
                params.put("user",empname);
                Log.e("Response_leave","empno: "+empname);
                params.put("comments",str_comments);
                Log.e("Response_leave","str_comm: "+str_comments);
                params.put("kstatus",str_response_status);
                Log.e("Response_leave","str_res_status: "+str_response_status);


                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Stores the label at the chosen position, so picking the second entry sets the status to
        // "Rejected".
        str_response_status=adapterView.getItemAtPosition(i).toString();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
