/*
 * Read-only detail screen for a grievance and its recorded response: onCreate copies intent extras
 * into TextViews and makes no network call. The toolbar arrow goes to the dashboard and finishes,
 * while the hardware back key returns to Grievances_activity. Some extra keys differ from those
 * read by Response_grievance_Activity, such as "get_description" and "get_glocation" here against
 * "gri_description" and "gri_location" there, so callers must use this screen's keys.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;

public class View_grievance_responce extends AppCompatActivity {
    /**
     * Views for the grievance itself, filled from the extras with the same names as the fields
     * below.
     */
    TextView emname, emcode, gtype, ctype, plant, description, resposible;
    String name_get;
    String no_get;
    String grei_type;
    String grei_ctype;
    String serial_num;

    String gri_desc;
    String gri_location;
    String gri_res;

    /**
     * Response fields as recorded, read from extras and shown unchanged, with no date
     * reformatting.
     */
    String res_actionplan;
    String res_targetdate;
    String res_address;
    String res_remarkz;
    String res_status;

    TextView res_action_plan, res_target_date, res_add_ress, res_re_markz;

    Button rating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_grievance_responce);
        // Keeps the status bar visible by clearing fullscreen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.app_name));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context to start the dashboard; finish removes this screen
                // from the back stack.
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });


        // A missing extra yields null, which setText shows as an empty field.
        Intent intent = getIntent();
        name_get = intent.getStringExtra("getname");
        no_get = intent.getStringExtra("getno");
        serial_num = intent.getStringExtra("getserialno");
        grei_type = intent.getStringExtra("get_gtypee");
        grei_ctype = intent.getStringExtra("get_ctypee");
        Log.e("fromrsp", "ctype: " + grei_ctype);
        gri_res = intent.getStringExtra("responsiblity");
        Log.e("fromrsp", "response: " + gri_res);
        gri_desc = intent.getStringExtra("get_description");
        Log.e("fromrsp", "desc: " + gri_desc);
        gri_location = intent.getStringExtra("get_glocation");
        res_actionplan = intent.getStringExtra("get_actionplan");
        res_targetdate = intent.getStringExtra("get_target_date");
        res_address = intent.getStringExtra("get_address_by");
        res_remarkz = intent.getStringExtra("get_remarks");
        Log.e("fromrsp", "desc: " + res_remarkz);
        res_status = intent.getStringExtra("get_status");

        emcode = findViewById(R.id.rec_get_gri_ecode);
        emname = findViewById(R.id.rec_get_gri_ename);
        gtype = findViewById(R.id.rec_get_gri_gtype);
        ctype = findViewById(R.id.rec_get_gri_ctype);
        plant = findViewById(R.id.rec_get_gri_plant);
        description = findViewById(R.id.rec_get_gri_description);
        resposible = findViewById(R.id.rec_get_gri_responsible);
        // Looked up only; no click listener is attached in this class.
        rating = findViewById(R.id.griev_rating_submit);

        // The views must be found before these calls, or setText would throw on a null reference.
        emname.setText(name_get);
        emcode.setText(no_get);
        gtype.setText(grei_type);
        ctype.setText(grei_ctype);
        plant.setText(gri_location);
        description.setText(gri_desc);
        resposible.setText(gri_res);
        res_action_plan = findViewById(R.id.grie_action_plan);
        res_action_plan.setText(res_actionplan);
        res_target_date = findViewById(R.id.grie_target_date);
        res_target_date.setText(res_targetdate);
        res_add_ress = findViewById(R.id.grie_addresss_by);
        res_add_ress.setText(res_address);
        res_re_markz = findViewById(R.id.grie_re_marks);
        res_re_markz.setText(res_remarkz);


    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and a new list activity is then started.
        super.onBackPressed();
        startActivity(new Intent(this, Grievances_activity.class));
    }
}
