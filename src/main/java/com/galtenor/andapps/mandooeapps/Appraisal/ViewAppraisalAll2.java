/*
 * Shows one employee's appraisal as read-only text: the employee number and name, plus three
 * columns of nine marks each, keyed in the extras as plain, sup_ and hot_ scores. onCreate does
 * all the work in a fixed order. It inflates the layout, reads the logged-in user from
 * SessionManager and sets up the toolbar. It then copies every value out of the launching Intent
 * into String fields, binds the TextViews and writes the strings into them. Nothing is fetched or
 * computed here, so the screen that starts this activity must put each value under the exact key
 * read below.
 */
package com.galtenor.andapps.mandooeapps.Appraisal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;

import java.util.HashMap;

/**
 * All data arrives through the Intent in onCreate and nothing is saved to savedInstanceState;
 * after a recreation getIntent returns the same Intent, so the same values are read again.
 */
public class ViewAppraisalAll2 extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * Marks are numbered 1 to 9 in one category order: quality, quantity, safety, improve,
     * attendance, training, drive, interpersonal, teamwork. The self, super and hot sets share
     * this numbering, so selfmark3, supermark3 and hotmark3 all hold a safety value.
     */
    String serno,eyeeno,eyeename,eyeedept,eyeedoj,eyeelastapp,eyeedate,eyeerole,eyeeplant,eyeeexp, selfmark1, selfmark2, selfmark3, selfmark4, selfmark5, selfmark6, selfmark7, selfmark8, selfmark9, selfmark10,
            supermark1, supermark2, supermark3, supermark4, supermark5, supermark6, supermark7, supermark8, supermark9,
            strmessage, strsuccess, hotmark1, hotmark2, hotmark3, hotmark4, hotmark5, hotmark6, hotmark7, hotmark8, hotmark9,
            empcode,empname;
    TextView app_empoyee_all_code,app_empoyee_all_name;
    TextView self1,self2,self3,self4,self5,self6,self7,self8,self9,self10,super1,super2,super3,super4,super5,super6,super7,super8,super9,
            hot1,hot2,hot3,hot4,hot5,hot6,hot7,hot8,hot9;
    SessionManager sessionManager;
    ProgressDialog dialog;
    /**
     * The empty map created here is replaced by the one SessionManager returns in onCreate.
     */
    HashMap<String, String> user = new HashMap<String, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before any findViewById call below; otherwise those
        // lookups return null and the setText calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_appraisal_all2);

        // Clearing FLAG_FULLSCREEN lets the status bar show on this screen even if the window
        // carried that flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionManager = new SessionManager(this);
        // The session map is read by the string keys get_empcode and get_empname, and a missing
        // key yields null rather than an error.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: "+empcode);
        empname = user.get("get_empname");
        mToolbar = (Toolbar) findViewById(R.id.appriasel_toolbar);
        mToolbar.setTitle(R.string.app_name);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar is not installed as the action bar, so the title and this listener are set
        // on the Toolbar directly.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard and then finishes, so this screen leaves the back stack
                // instead of staying under the dashboard.
                Intent intent = new Intent((ViewAppraisalAll2.this), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        // getStringExtra returns null for any key the sender did not put, and
        // TextView.setText(null) shows empty text, so a missing value appears blank rather than
        // crashing.
        Intent intent = getIntent();
        serno = intent.getStringExtra("serial");
        eyeeno = intent.getStringExtra("emp_id");
        eyeename = intent.getStringExtra("emp_name");
        //self marks
        selfmark1 = intent.getStringExtra("quality");
        selfmark2 = intent.getStringExtra("quantity");
        selfmark3 = intent.getStringExtra("safety");
        selfmark4 = intent.getStringExtra("improve");
        selfmark5 = intent.getStringExtra("attendance");
        selfmark6 = intent.getStringExtra("training");
        selfmark7 = intent.getStringExtra("drive");
        selfmark8= intent.getStringExtra("interpersonal");
        Log.e("self", "onCreate: "+selfmark8 );
        selfmark9 = intent.getStringExtra("teamwork");
        //super marks
        supermark1 = intent.getStringExtra("sup_quality");
        supermark2 = intent.getStringExtra("sup_quantity");
        supermark3 = intent.getStringExtra("sup_safety");
        supermark4 = intent.getStringExtra("sup_improve");
        supermark5 = intent.getStringExtra("sup_attendance");
        supermark6 = intent.getStringExtra("sup_training");
        supermark7 = intent.getStringExtra("sup_drive");
        supermark8= intent.getStringExtra("sup_interpersonal");
        Log.e("self", "onCreate: "+selfmark8 );
        supermark9 = intent.getStringExtra("sup_teamwork");
        //hot marks
        hotmark1 = intent.getStringExtra("hot_quality");
        hotmark2 = intent.getStringExtra("hot_quantity");
        hotmark3 = intent.getStringExtra("hot_safety");
        hotmark4 = intent.getStringExtra("hot_improve");
        hotmark5 = intent.getStringExtra("hot_attendance");
        hotmark6 = intent.getStringExtra("hot_training");
        hotmark7 = intent.getStringExtra("hot_drive");
        hotmark8= intent.getStringExtra("hot_interpersonal");
        Log.e("self", "onCreate: "+selfmark8 );
        hotmark9 = intent.getStringExtra("hot_teamwork");

        // Each id must exist in activity_view_appraisal_all2; an id missing from that layout makes
        // findViewById return null and the matching setText call below throw a
        // NullPointerException.
        app_empoyee_all_code = (TextView) findViewById(R.id.app_empoyee_all_code);
        app_empoyee_all_name = (TextView) findViewById(R.id.app_empoyee_all_name);
        self1 = (TextView) findViewById(R.id.self1);
        self2 = (TextView) findViewById(R.id.self2);
        self3 = (TextView) findViewById(R.id.self3);
        self4 = (TextView) findViewById(R.id.self4);
        self5 = (TextView) findViewById(R.id.self5);
        self6 = (TextView) findViewById(R.id.self6);
        self7 = (TextView) findViewById(R.id.self7);
        self8 = (TextView) findViewById(R.id.self8);
        self9 = (TextView) findViewById(R.id.self9);
        super1 = (TextView) findViewById(R.id.super1);
        super2 = (TextView) findViewById(R.id.super2);
        super3 = (TextView) findViewById(R.id.super3);
        super4 = (TextView) findViewById(R.id.super4);
        super5 = (TextView) findViewById(R.id.super5);
        super6 = (TextView) findViewById(R.id.super6);
        super7 = (TextView) findViewById(R.id.super7);
        super8 = (TextView) findViewById(R.id.super8);
        super9 = (TextView) findViewById(R.id.super9);
        hot1 = (TextView) findViewById(R.id.hot1);
        hot2 = (TextView) findViewById(R.id.hot2);
        hot3 = (TextView) findViewById(R.id.hot3);
        hot4 = (TextView) findViewById(R.id.hot4);
        hot5 = (TextView) findViewById(R.id.hot5);
        hot6 = (TextView) findViewById(R.id.hot6);
        hot7 = (TextView) findViewById(R.id.hot7);
        hot8 = (TextView) findViewById(R.id.hot8);
        hot9 = (TextView) findViewById(R.id.hot9);
        // The header shows the employee id and name passed by the caller, not the logged-in user
        // read from the session.
        app_empoyee_all_code.setText(eyeeno);
        app_empoyee_all_name.setText(eyeename);


        // Views and strings are paired by index, so row n of each column shows category n from the
        // key order above, e.g. self5, super5 and hot5 show the three attendance values.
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
        hot1.setText(hotmark1);
        hot2.setText(hotmark2);
        hot3.setText(hotmark3);
        hot4.setText(hotmark4);
        hot5.setText(hotmark5);
        hot6.setText(hotmark6);
        hot7.setText(hotmark7);
        hot8.setText(hotmark8);
        hot9.setText(hotmark9);

    }
}
