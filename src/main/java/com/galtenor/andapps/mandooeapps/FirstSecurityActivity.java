/*
 * Checks a typed mobile number with the server before opening Login_Activity. The number from the
 * pinview field is posted as "mobile" to mobileCheck.php through the shared Volley queue, with a
 * progress dialog shown while waiting. A "success" value of "1" dismisses the dialog and starts
 * the login screen. Any other value shows the server's "message" as a toast, and network errors
 * show Volley's message.
 */
package com.galtenor.andapps.mandooeapps;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstSecurityActivity extends AppCompatActivity {
    String mob;
    Button go;
    EditText mobile;
    /**
     * Filled from each reply; strsuccess decides which branch runs.
     */
    private String get_empmobile,strmessage,strsuccess;
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_security);
        mobile=(EditText)findViewById(R.id.pinview);
        go=(Button)findViewById(R.id.gobtn);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, including empty input, with no local check.
                mob=mobile.getText().toString();
                show(mob);
            }
        });
    }

    private void show(final String mob) {
        // A new dialog is created on each tap and stored in the field that the callbacks dismiss.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "mobileCheck.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG 1", "Register Response: " + response.toString());

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Both "success" and "mobile" are read before branching. A reply
                            // lacking either key goes to the catch, even when it carries an error
                            // message.
                            strsuccess=jsonObj.getString("success");
                            get_empmobile = jsonObj.getString("mobile");
                            // Compared as text; a numeric 1 in the JSON also matches, because
                            // getString converts it to "1".
                            if(strsuccess.equals("1")){
                                strmessage=jsonObj.getString("message");
                                System.out.println("responcevalue"+strsuccess+" "+strmessage);
                                dialog.dismiss();
                                // This activity is not finished, so going back from the login
                                // screen returns here.
                                startActivity(new Intent(FirstSecurityActivity.this, Login_Activity.class));
                            }else{
                                String error_msg = jsonObj.getString("message");
                                Toast.makeText(FirstSecurityActivity.this,error_msg,Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG 2", "Registration Error: " + error.getMessage());
                dialog.dismiss();
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            // Volley sends this map as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", mob);
                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(request, "req_register");
    }
}
