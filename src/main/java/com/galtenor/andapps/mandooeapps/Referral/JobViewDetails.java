/*
 * Shows one job opening's details, all taken from intent extras, and offers two actions. Apply
 * opens ApplyReferCanditate with the job's serial number, code, title and description unless the
 * already-applied check matches. Results opens Show_refer_select_listActivity with the serial
 * number. The employee code and name are read from the session but not shown on screen.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Already_Applied_model;

import java.util.ArrayList;
import java.util.HashMap;

public class JobViewDetails extends AppCompatActivity {
    TextView job_code, noof_opens, job_title, job_desc, cate_gory, pla_nt, edu_qual, exp_pee, from_date, to_date;
    String jobcode, noofopens, jobdesc, jobtitle, category, plant, eduqual, exppe, empcode, empname, fromdate, todate,serial,emp_id,employee_id,job_id;
    Button refer_apply, refer_result;
    SessionManager sessionManager;
    HashMap<String, String> user;
    ArrayList<Already_Applied_model> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_view_details);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.refer_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow starts the dashboard and finishes this screen instead of returning to the
        // previous one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        mlist=new ArrayList<>();
        sessionManager = new SessionManager(JobViewDetails.this);
        user = sessionManager.getUserDetails();
        empcode = user.get("get_empcode");
        Log.e("TAG", "onCreate: " + empcode);
        empname = user.get("get_empname");

        // Every displayed value comes from these extras; a missing key gives null, and setText
        // then shows an empty field.
        Intent intent_get=getIntent();
        serial=intent_get.getStringExtra("serial_number");
        emp_id=intent_get.getStringExtra("employee");
        jobdesc=intent_get.getStringExtra("job_description");
         // Read under the lower-case key job_code; the Apply handler forwards it under job_Code,
         // the key ApplyReferCanditate reads.
         jobcode=intent_get.getStringExtra("job_code");
         jobtitle=intent_get.getStringExtra("job_title");
         noofopens=intent_get.getStringExtra("job_opens");
        category=intent_get.getStringExtra("category");
        plant=intent_get.getStringExtra("plant");
        todate=intent_get.getStringExtra("tdate");
        fromdate=intent_get.getStringExtra("fdate");
        eduqual=intent_get.getStringExtra("qualify");
        exppe=intent_get.getStringExtra("experince");

        job_code = (TextView) findViewById(R.id.refer_job_code);
        job_title = (TextView) findViewById(R.id.refer_job_name);
        job_desc = (TextView) findViewById(R.id.refer_job_desc);
        noof_opens = (TextView) findViewById(R.id.refer_job_open);
        cate_gory = (TextView) findViewById(R.id.refer_job_cate);
        pla_nt = (TextView) findViewById(R.id.refer_job_plant);
        exp_pee = (TextView) findViewById(R.id.refer_job_exper);
        edu_qual = (TextView) findViewById(R.id.refer_job_qualify);
        from_date = (TextView) findViewById(R.id.refer_fdate);
        to_date = (TextView) findViewById(R.id.refer_tdate);

        refer_result = (Button) findViewById(R.id.refer_result);
        refer_apply = (Button) findViewById(R.id.refer_apply);


        job_code.setText(jobcode);
        job_title.setText(jobtitle);
        job_desc.setText(jobdesc);
        noof_opens.setText(noofopens);
        cate_gory.setText(category);
        pla_nt.setText(plant);
        exp_pee.setText(exppe);
        edu_qual.setText(eduqual);
        from_date.setText(fromdate);
        to_date.setText(todate);

          refer_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A match shows only a toast and opens nothing; any other case opens the referral
                // form. emp_id must be non-null, since equals is called on it.
                if(emp_id.equals(employee_id) && jobcode.equals(job_id))
                {
                    Toast.makeText(JobViewDetails.this,"Already Applied",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent = new Intent(getApplicationContext(), ApplyReferCanditate.class);
                    // serial_number is read by ApplyReferCanditate as job_sno and sent in its
                    // upload as the job's serial number.
                    intent.putExtra("serial_number",serial);
                    intent.putExtra("job_Code",jobcode);
                    intent.putExtra("job_title",jobtitle);
                    intent.putExtra("job_description",jobdesc);
                    startActivity(intent);

                }


            }
        });

        refer_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the serial number is passed to the results screen.
                Intent intent = new Intent(getApplicationContext(), Show_refer_select_listActivity.class);
                intent.putExtra("serial_number",serial);
                startActivity(intent);
            }
        });

    }
}
