/*
 * Resets a password: the user enters employee code, mobile number and a new password twice, and
 * after local checks the three values are POSTed as form fields to passwordUpdate.php through the
 * shared Volley queue. The server's message is shown in every parsed reply, and a success of "1"
 * replaces this screen with the login screen.
 */
package com.galtenor.andapps.mandooeapps;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class ForgetPassActivity extends AppCompatActivity {
    EditText edit_ecode, edit_mobile, edit_password, edit_confirm;
    Button submit;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        // One dialog is created per activity and reused for every submit.
        dialog = new ProgressDialog(this);
        edit_ecode = (EditText) findViewById(R.id.edit_forget_ecode);
        edit_mobile = (EditText) findViewById(R.id.edit_forget_mobile);
        edit_password = (EditText) findViewById(R.id.edit_forget_password);
        edit_confirm = (EditText) findViewById(R.id.edit_forget_confirm);
        submit = (Button) findViewById(R.id.btn_forget_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code and mobile are trimmed, but the password is sent exactly as typed, so
                // leading or trailing spaces count.
                String ecode = edit_ecode.getText().toString().trim();
                String mobile = edit_mobile.getText().toString().trim();
                String password = edit_password.getText().toString();
                // Empty fields are checked first, so blank input shows "Fill the Field" even when
                // the confirmation also differs.
                if (ecode.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
                    Toast.makeText(ForgetPassActivity.this, "Fill the Field", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(edit_confirm.getText().toString())) {
                    Toast.makeText(ForgetPassActivity.this, "Password Mismatch", Toast.LENGTH_SHORT).show();
                } else {
                    updatePassword(ecode, mobile, password);
                }
            }
        });
    }

    private void updatePassword(final String ecode, final String mobile, final String password) {
        dialog.setMessage("Please wait....");
        dialog.show();
        // Volley delivers both callbacks on the main thread, so the dialog and toasts are touched
        // directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "passwordUpdate.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The message is shown before success is checked; a reply that is not JSON or
                    // lacks either key throws JSONException, which is only logged after the dialog
                    // is dismissed.
                    Toast.makeText(ForgetPassActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.getString("success").equals("1")) {
                        // On success the login screen starts and finish removes this one from the
                        // back stack.
                        startActivity(new Intent(ForgetPassActivity.this, Login_Activity.class));
                        finish();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("ecode", ecode);
                params.put("mobile", mobile);
                params.put("password", password);
                return params;
            }
        };
        // The login and kaizen requests use this same tag, so they cannot be told apart by tag.
        AppController.getInstance().addToRequestQueue(strReq, "req_register");
    }
}
