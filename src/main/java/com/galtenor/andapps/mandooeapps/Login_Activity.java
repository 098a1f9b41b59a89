/*
 * Logs an employee in: it checks that code and password are filled, POSTs them to loginCheck.php
 * with Volley, and on a success of "1" copies seven profile fields from the reply into
 * SessionManager before opening the dashboard. Other screens read those saved fields, so the keys
 * written here must match SessionManager.KEYS. Any other success value shows the server's message,
 * and two further buttons open the password reset and profile edit screens.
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
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.add_activity_folder.Edit_Employee_profile;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {
    EditText edit_ecode, edit_password;
    Button login, forget;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Created once and reused for every login attempt.
        dialog = new ProgressDialog(this);
        edit_ecode = (EditText) findViewById(R.id.edit_login_ecode);
        edit_password = (EditText) findViewById(R.id.edit_login_password);
        login = (Button) findViewById(R.id.btn_login);
        forget = (Button) findViewById(R.id.btn_forget_password);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is trimmed; the password goes out exactly as typed.
                String ecode = edit_ecode.getText().toString().trim();
                String password = edit_password.getText().toString();
                if (ecode.isEmpty() || password.isEmpty()) {
                    Toast.makeText(Login_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();
                } else {
                    checkLogin(ecode, password);
                }
            }
        });
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login_Activity.this, ForgetPassActivity.class));
            }
        });
        findViewById(R.id.btn_employee_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login_Activity.this, Edit_Employee_profile.class));
            }
        });
    }

    private void checkLogin(final String ecode, final String password) {
        dialog.setMessage("Please wait....");
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "loginCheck.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the dialog closes even if the reply is malformed.
                dialog.dismiss();
                Log.d("TAG", "Login Response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Android's getString converts a numeric 1 to "1", so either form of the flag
                    // passes.
                    if (jsonObject.getString("success").equals("1")) {
                        // Reply keys map onto session keys, for example ecode to get_empcode and
                        // designation to get_empdesi; if any key is absent getString throws and
                        // nothing is saved.
                        HashMap<String, String> details = new HashMap<>();
                        details.put("get_empcode", jsonObject.getString("ecode"));
                        details.put("get_empname", jsonObject.getString("ename"));
                        details.put("get_empdesi", jsonObject.getString("designation"));
                        details.put("get_emprole", jsonObject.getString("role"));
                        details.put("get_empdepart", jsonObject.getString("department"));
                        details.put("get_empplant", jsonObject.getString("plant"));
                        details.put("get_empmobile", jsonObject.getString("mobile"));
                        // The session is written before the dashboard starts, because the
                        // dashboard reads it in its onCreate.
                        new SessionManager(Login_Activity.this).createLoginSession(details);
                        startActivity(new Intent(Login_Activity.this, DashBoard_Activity.class));
                        // finish drops the login screen so back from the dashboard does not return
                        // here.
                        finish();
                    } else {
                        // A failed reply must carry message; otherwise the JSONException is only
                        // logged.
                        Toast.makeText(Login_Activity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
                // Sent as form-urlencoded POST fields ecode and password.
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", ecode);
                params.put("password", password);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }
}
