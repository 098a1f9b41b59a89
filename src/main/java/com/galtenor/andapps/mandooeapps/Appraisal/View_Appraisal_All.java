/*
 * Shows a full appraisal record read-only: the employee's id, name, department, location, joining
 * date and appraisal date, three columns of nine marks each, and one remark per category. onCreate
 * runs the whole flow in order. It inflates activity_add__appraisal_2, reads the session user and
 * sets up the toolbar. It then copies every value from the launching Intent into String fields,
 * looks up the TextViews and writes the strings into them. No data is loaded or computed here, so
 * the starting screen has to supply every extra under the exact key read below. The toolbar arrow
 * opens DashBoard_Activity and closes this screen.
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
 * Compared with ViewAppraisalAll2, this adds employee detail fields and a remarks column; the mark
 * keys and their index order are the same in both classes.
 */
public class View_Appraisal_All extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * review1 to review9 follow the same category order as the marks, from the quality remark to
     * the teamwork remark, so reviewN belongs beside selfmarkN, supermarkN and hotmarkN.
     */
    String serno,eyeeno,eyeename,eyeedept,eyeedoj,eyeelastapp,eyeedate,eyeerole,eyeeplant,eyeeexp, selfmark1, selfmark2, selfmark3, selfmark4, selfmark5, selfmark6, selfmark7, selfmark8, selfmark9,
            supermark1, supermark2, supermark3, supermark4, supermark5, supermark6, supermark7, supermark8, supermark9,
            strmessage, strsuccess, hotmark1, hotmark2, hotmark3, hotmark4, hotmark5, hotmark6, hotmark7, hotmark8, hotmark9,review1,
            empcode,empname,review2,review3,review4,review5,review6,review7,review8,review9;
    /**
     * These are the header views; app_employee_all_plant is bound to the layout's location view.
     */
    TextView app_empoyee_all_code,app_empoyee_all_name,app_employee_all_dept,app_employee_all_plant,app_employee_all_doj,app_employee_all_date;
    TextView self1,self2,self3,self4,self5,self6,self7,self8,self9,super1,super2,super3,super4,super5,super6,super7,super8,super9,
            hot1,hot2,hot3,hot4,hot5,hot6,hot7,hot8,hot9;
    /**
     * There is one remark view per category row, filled from review1 to review9 in index order.
     */
    TextView remarks1,remarks2,remarks3,remarks4,remarks5,remarks6,remarks7,remarks8,remarks9;
    SessionManager sessionManager;
    ProgressDialog dialog;
    /**
     * The empty map created here is replaced by the map SessionManager returns in onCreate.
     */
    HashMap<String, String> user = new HashMap<String, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the lookups below, and it must contain every header,
        // mark and remark id used here, or the matching setText throws.
        setContentView(R.layout.activity_add__appraisal_2);

        // Clearing FLAG_FULLSCREEN lets the status bar show on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sessionManager = new SessionManager(this);
        // The session map is read by the keys get_empcode and get_empname; a missing key gives
        // null.
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: "+empcode);
        empname = user.get("get_empname");
        mToolbar = (Toolbar) findViewById(R.id.appriasel_toolbar);
        mToolbar.setTitle(R.string.app_name);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar is not set as the action bar, so its title and navigation listener are
        // configured on the Toolbar itself.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the dashboard and then calling finish removes this screen from the back
                // stack.
                Intent intent = new Intent((View_Appraisal_All.this), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });
        // Any key the sender left out comes back as null from getStringExtra, and setText(null)
        // shows empty text, so absent values display as blanks.
        Intent intent = getIntent();
        serno = intent.getStringExtra("serial");
        eyeeno = intent.getStringExtra("emp_id");
        eyeename = intent.getStringExtra("emp_name");
        eyeedept= intent.getStringExtra("dept");
        eyeedoj = intent.getStringExtra("doj");
        eyeedate = intent.getStringExtra("date");
        // The location view is filled from the extra sent under the role key, so changing what
        // appears there means changing what the sender puts under role.
        eyeeplant = intent.getStringExtra("role");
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
        hotmark9 = intent.getStringExtra("hot_teamwork");
        //remarks
        review1 = intent.getStringExtra("qualremark");
        Log.e("self", "onCreate: "+review1 );
        review2 = intent.getStringExtra("quaRemark");
        Log.e("self", "onCreate: "+review2 );
        review3 = intent.getStringExtra("saferemark");
        Log.e("self", "onCreate: "+review3 );
        review4 = intent.getStringExtra("cImpremark");
        Log.e("self", "onCreate: "+review4 );
        review5= intent.getStringExtra("regularremark");
        Log.e("self", "onCreate: "+review5 );
        review6= intent.getStringExtra("trainremark");
        Log.e("self", "onCreate: "+review6 );
        review7= intent.getStringExtra("driveremark");
        Log.e("self", "onCreate: "+review7 );
        review8= intent.getStringExtra("intPerremark");
        Log.e("self", "onCreate: "+review8 );
        review9= intent.getStringExtra("teamWremark");
        Log.e("self", "onCreate: "+review9 );

        app_empoyee_all_code = (TextView) findViewById(R.id.app_empoyee_all_code);
        app_empoyee_all_name = (TextView) findViewById(R.id.app_empoyee_all_name);
        // Field names and view ids differ here: app_employee_all_dept binds app_empoyee_all_depart
        // and app_employee_all_plant binds app_empoyee_all_location. An id absent from
        // activity_add__appraisal_2 makes findViewById return null and the later setText throw.
        app_employee_all_dept = (TextView) findViewById(R.id.app_empoyee_all_depart);
        app_employee_all_plant = (TextView) findViewById(R.id.app_empoyee_all_location);
        app_employee_all_doj = (TextView) findViewById(R.id.app_empoyee_all_doj);
        app_employee_all_date = (TextView) findViewById(R.id.app_empoyee_all_date);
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
        // Remark views are looked up by remarks1 to remarks9, matching review1 to review9 by
        // index.
        remarks1 = (TextView) findViewById(R.id.remarks1);
        remarks2 = (TextView) findViewById(R.id.remarks2);
        remarks3 = (TextView) findViewById(R.id.remarks3);
        remarks4 = (TextView) findViewById(R.id.remarks4);
        remarks5 = (TextView) findViewById(R.id.remarks5);
        remarks6 = (TextView) findViewById(R.id.remarks6);
        remarks7 = (TextView) findViewById(R.id.remarks7);
        remarks8 = (TextView) findViewById(R.id.remarks8);
        remarks9 = (TextView) findViewById(R.id.remarks9);
        // Remarks are written before the header and marks; the order has no effect, because each
        // setText touches only its own view.
        remarks1.setText(review1);
        remarks2.setText(review2);
        remarks3.setText(review3);
        remarks4.setText(review4);
        remarks5.setText(review5);
        remarks6.setText(review6);
        remarks7.setText(review7);
        remarks8.setText(review8);
        remarks9.setText(review9);
        // The header shows the employee passed in by the caller, not the logged-in user from the
        // session.
        app_empoyee_all_code.setText(eyeeno);
        app_empoyee_all_name.setText(eyeename);
        app_employee_all_doj.setText(eyeedoj);
        app_employee_all_plant.setText(eyeeplant);
        app_employee_all_dept.setText(eyeedept);
        app_employee_all_date.setText(eyeedate);

        // Views and strings pair by index, so row n shows category n in every column, e.g. self8,
        // super8, hot8 and remarks8 all show interpersonal values.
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
