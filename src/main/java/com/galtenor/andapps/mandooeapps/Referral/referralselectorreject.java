/*
 * An Android screen for one referral whose details arrive as Intent extras, which lets the
 * signed-in user act on it in one of two modes chosen by the "visiblestatus" extra. In mode "i"
 * the user picks an interview date, types comments and sends them through InterSelection. In mode
 * "CI" the user marks the referral Selected or Rejected through RorA_responce. Both methods POST
 * form fields with Volley through the AppController queue and share the dialog, strsuccess and
 * strmessage fields. The server's "message" is shown as a toast.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two sets of people: empcode/empname come from the session and are sent to the server as
 * the acting user, while emplcode/emplname come from the Intent and are only displayed.
 */
public class referralselectorreject extends AppCompatActivity {


    /**
     * status holds a one-letter code ("S" or "R") and refSattus the matching word, and both are
     * set together before each accept or reject call. strsuccess and strmessage are overwritten by
     * whichever response arrives last.
     */
    String str_interview_date, str_comments, empcode, empname, strsuccess, strmessage, serialno, status, refSattus, visibile_status;
    /**
     * Each request method replaces this field with a new ProgressDialog, and the callbacks dismiss
     * whatever the field holds when the response arrives.
     */
    ProgressDialog dialog;

    EditText refer_jobinterviewdate, refer_comments;
    TextView emp_Code, emp_Name, refer_Name, refer_Phone, refer_Mail, refer_Qualification, text_date, text_comment;
    Button accept, reject, cancel, apply;


    HashMap<String, String> user;

    SessionManager sessionManager;
    String emplcode, emplname, referName, referPhone, referMail, referQualification;
    /**
     * These are refilled with today's date every time the date field is tapped, so the picker
     * always opens on the current day.
     */
    int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referralselectorreject);
        // Clearing FLAG_FULLSCREEN keeps the status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.refertool_bar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Back navigation starts a fresh dashboard and finishes this activity instead of returning
        // to the previous screen in the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        sessionManager = new SessionManager(this);

        // The session map is read with the keys "get_empcode" and "get_empname"; a missing key
        // gives null, which is then sent as the ecode or ename form value.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        empname = user.get("get_empname");

        Intent intent = getIntent();

        serialno = intent.getStringExtra("serialnumber");
        emplcode = intent.getStringExtra("emplycode");
        emplname = intent.getStringExtra("emplyname");
        referName = intent.getStringExtra("refername");
        referPhone = intent.getStringExtra("referphone");
        referMail = intent.getStringExtra("refermail");
        referQualification = intent.getStringExtra("referqualification");
        // visibile_status selects the mode below and must be non-null, because equals is called on
        // it. A value other than "i" or "CI" leaves every button at its layout visibility with no
        // click listener.
        visibile_status = intent.getStringExtra("visiblestatus");
        Log.e("status", "onCreate: " + visibile_status);


        emp_Code = findViewById(R.id.refer_empl_code);
        emp_Name = findViewById(R.id.refer_empl_name);
        refer_Name = findViewById(R.id.refer_refer_name);
        refer_Mail = findViewById(R.id.refer_refer_mail);
        refer_Phone = findViewById(R.id.refer_refer_phone);
        refer_Qualification = findViewById(R.id.refer_refer_qualification);

        refer_jobinterviewdate = findViewById(R.id.refer_job_interviewdate);
        refer_comments = findViewById(R.id.refer_job_comments);

        text_date = findViewById(R.id.textdate);
        text_comment = findViewById(R.id.textcomments);

        accept = findViewById(R.id.refer_accept);
        reject = findViewById(R.id.refer_reject);
        cancel = findViewById(R.id.refer_cancel);
        apply = findViewById(R.id.refer_apply);

        // Interview mode hides accept and reject and shows cancel and apply.
        if (visibile_status.equals("i")) {

            accept.setVisibility(View.GONE);
            reject.setVisibility(View.GONE);

            cancel.setVisibility(View.VISIBLE);
            apply.setVisibility(View.VISIBLE);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only empties the two input fields; it sends nothing and stays on this
                    // screen.
                    refer_comments.getText().clear();
                    refer_jobinterviewdate.getText().clear();
                }
            });

            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The date is sent exactly as the picker wrote it, or as an empty string if no
                    // date was picked, since nothing here checks the fields before the request.
                    str_interview_date = refer_jobinterviewdate.getText().toString();
                    str_comments = refer_comments.getText().toString();

                    InterSelection(serialno, empname, empcode, str_comments, str_interview_date);

                }
            });
        }

        // Decision mode hides the date and comment inputs with their labels, leaving only accept
        // and reject.
        if (visibile_status.equals("CI")) {

            text_date.setVisibility(View.GONE);
            text_comment.setVisibility(View.GONE);
            refer_jobinterviewdate.setVisibility(View.GONE);
            refer_comments.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            apply.setVisibility(View.GONE);

            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = "S";
                    refSattus = "Selected";

                    RorA_responce(serialno, refSattus, empcode, empname, status);


                }
            });

            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    status = "R";
                    refSattus = "Rejected";

                    RorA_responce(serialno, refSattus, empcode, empname, status);
                }
            });

        }

        // The referral details are filled in whichever mode was chosen.
        emp_Code.setText(emplcode);
        emp_Name.setText(emplname);
        refer_Name.setText(referName);
        refer_Mail.setText(referMail);
        refer_Qualification.setText(referQualification);
        refer_Phone.setText(referPhone);

        refer_jobinterviewdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == refer_jobinterviewdate) {

                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, and DatePickerDialog expects the same
                    // zero-based month.
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(referralselectorreject.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {


                                    // The picker reports a zero-based month, so one is added. The
                                    // 7th of the first month is written as year/1/7, with no zero
                                    // padding.
                                    refer_jobinterviewdate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });


    }

    /**
     * Sends the interview date and comments for referral serialno. On success it opens the
     * referrals list; on failure it only shows the message.
     */
    private void InterSelection(final String serialno, final String empname, final String empcode, final String str_comments,
                                final String str_interview_date) {


        // Unlike RorA_responce, this dialog is not made non-cancelable, so the user can dismiss it
        // with back while the request runs.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "referjob_shortlistPro.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG from", "Register Response: " + response.toString());

                        try {
                            JSONObject jobj = new JSONObject(response);
                            // getString throws JSONException when "success" or "message" is absent
                            // or the body is not JSON; the catch below then dismisses the dialog
                            // and toasts the exception text.
                            strsuccess = jobj.getString("success");
                            if (strsuccess.equals("1")) {
                                strmessage = jobj.getString("message");
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                                Log.e("mnerjk", "onErrorResponse: " + strmessage);

                                // The referrals list is started without finishing this activity,
                                // so back from that list returns here.
                                Intent intent = new Intent(referralselectorreject.this, Referrals_Activity.class);
                                startActivity(intent);
                                dialog.dismiss();

                            } else {
                                strmessage = jobj.getString("message");
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                                Log.e("nfen", "onErrorResponse: " + strmessage);
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures arrive here instead of onResponse, and each path
                // dismisses the dialog exactly once.
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the request body. The values are the method's final
            // parameters captured at call time, so later edits to the fields do not change a
            // queued request.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("sno", serialno);
                params.put("intdate", str_interview_date);
                params.put("intComments", str_comments);
                params.put("ecode", empcode);
                params.put("ename", empname);

                return params;
            }
        };

        // Both request methods use the same tag, "req_register", when adding to the queue.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }


    /**
     * Records the decision for referral serialno, sending both the word (refstatus) and the letter
     * code (sstatus). It stays on this screen in every outcome.
     */
    private void RorA_responce(final String serialno, final String refSattus, final String empcode,
                               final String empname, final String status) {


        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        // Because the dialog cannot be cancelled, the screen stays blocked until a response or
        // error callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "referjob_Selection.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG from", "Register Response: " + response.toString());

                        try {
                            JSONObject jobj = new JSONObject(response);
                            strsuccess = jobj.getString("success");
                            // On success nothing navigates away and the accept and reject buttons
                            // stay active, so another tap sends another decision request.
                            if (strsuccess.equals("1")) {
                                strmessage = jobj.getString("message");
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                                Log.e("mnerjk", "onErrorResponse: " + strmessage);

                                dialog.dismiss();

                            } else {
                                strmessage = jobj.getString("message");
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                                Log.e("nfen", "onErrorResponse: " + strmessage);
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("sno", serialno);
                // Every form value is logged as it is added, which shows exactly what was posted
                // for this referral.
                Log.e("upload", "sno: " + serialno);
                params.put("refstatus", refSattus);
                Log.e("upload", "refstatus: " + refSattus);
                params.put("ecode", empcode);
                Log.e("upload", "ecode: " + empcode);
                params.put("ename", empname);
                Log.e("upload", "ename: " + empname);
                // sstatus carries the "S" or "R" code set by the button listener, and it must pair
                // with the refstatus word passed alongside it.
                params.put("sstatus", status);
                Log.e("upload", "sstatus: " + status);

                return params;

            }
        };

        // The request is sent asynchronously, and the method returns at once while the dialog
        // stays up.
        AppController.getInstance().addToRequestQueue(stringRequest, "req_register");
    }

}
