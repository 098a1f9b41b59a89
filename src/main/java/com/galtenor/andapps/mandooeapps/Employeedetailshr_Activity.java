/*
 * Displays one employee's details taken from string extras on the launching Intent, copying each
 * value into a matching TextView of activity_employeedetailshr_. onCreate reads the extras into
 * the s-prefixed fields and looks up all the views. Only then does it write each field into its
 * view. Nothing is fetched from the network or edited here. The toolbar's back arrow opens
 * DashBoard_Activity and finishes this screen.
 */
package com.galtenor.andapps.mandooeapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class Employeedetailshr_Activity extends AppCompatActivity {


    /**
     * Values copied from the intent extras; a field stays null when the caller did not put that
     * key.
     */
    String sename;
    String secode;
    String sgender;
    String sdob;
    String sblood;
    String smail;
    String sphone;
    String saddress;
    String sstate;
    String semergency;
    String sdesignation;
    String sdoj;
    String sdoj1;
    String stacode;
    String syearofx;
    String sdepartment;
    String spreviousemp;
    String squalification;
    String sinstutition;
    String spassedout;
    String spercentage;
    String sadditional;
    String span;
    String saadharno;
    String sifscode;
    String sbankname;
    String saccno;
    String sbranch;
    String slocation;
    String satmac;
    String shope;
    /**
     * Bound by findViewById in onCreate; every id must exist in activity_employeedetailshr_.
     */
    TextView pan,aadhar,bank,branch,em_code, em_name, dob, blood, mail, phone, address, state, emergency, designation,
            doj, doj1, tacode, yearofx, department, pre_emp, percent, qualification, instutition,
            passedout, addition,account,gender,loaction,atmac,hope;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employeedetailshr_);
        // Clears the fullscreen window flag so the status bar stays visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar is not installed as the support action bar; its title and navigation are set
        // on it directly.
        Toolbar toolbar = (Toolbar)findViewById(R.id.editemptoolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(i);
                finish();
            }
        });
        // The extra keys must match what the launching screen puts; for example "getno" feeds
        // secode and "getname" feeds sename. A mismatched key yields null.
        Intent intent = getIntent();
        sename = intent.getStringExtra("getname");
        secode = intent.getStringExtra("getno");
        sgender=intent.getStringExtra("gender");
        sdob=intent.getStringExtra("birth");
        sblood=intent.getStringExtra("blood");
        smail=intent.getStringExtra("email");
        sphone=intent.getStringExtra("phone");
        saddress=intent.getStringExtra("address");
        sstate=intent.getStringExtra("state");
        semergency=intent.getStringExtra("emergencyno");
        sdesignation=intent.getStringExtra("designation");
        sdoj=intent.getStringExtra("oedoj");
        sdoj1=intent.getStringExtra("tadoj");
        stacode=intent.getStringExtra("tacode");
        sdepartment=intent.getStringExtra("department");
        squalification=intent.getStringExtra("qualificate");
        sinstutition=intent.getStringExtra("institution");
        spassedout=intent.getStringExtra("passedout");
        spercentage=intent.getStringExtra("marksinper");
        sadditional=intent.getStringExtra("addqualify");
        saadharno=intent.getStringExtra("aadhaarno");
        sbankname=intent.getStringExtra("bankname");
        saccno=intent.getStringExtra("accountno");
        // The "plant" extra is shown in the location view.
        slocation=intent.getStringExtra("plant");
        satmac=intent.getStringExtra("atmac");
        shope=intent.getStringExtra("hope");
        // Lookups must follow setContentView. An id absent from the layout returns null, and the
        // matching setText below would then throw.
        em_code=(TextView)findViewById(R.id.edit_empoyee_id);
        em_name=(TextView)findViewById(R.id.edit_empoyee_name);
        dob=(TextView)findViewById(R.id.edit_empoyee_dob);
        blood=(TextView)findViewById(R.id.edit_empoyee_blood);
        mail=(TextView)findViewById(R.id.edit_empoyee_email);
        phone=(TextView)findViewById(R.id.edit_empoyee_phone);
        address=(TextView)findViewById(R.id.edit_empoyee_adress);
        state=(TextView)findViewById(R.id.edit_empoyee_state);
        emergency=(TextView)findViewById(R.id.edit_empoyee_emergency);
        designation=(TextView)findViewById(R.id.edit_empoyee_designation);
        doj=(TextView)findViewById(R.id.edit_empoyee_doj);
        doj1=(TextView)findViewById(R.id.edit_empoyee_doj1);
        tacode=(TextView)findViewById(R.id.edit_empoyee_ta);
        yearofx=(TextView)findViewById(R.id.edit_empoyee_yearof);
        department=(TextView)findViewById(R.id.edit_empoyee_departt);
        pre_emp=(TextView)findViewById(R.id.edit_empoyee_previousemp);
        percent=(TextView)findViewById(R.id.edit_empoyee_pencent);
        qualification=(TextView)findViewById(R.id.edit_empoyee_qualify);
        instutition=(TextView)findViewById(R.id.edit_empoyee_institute);
        passedout=(TextView)findViewById(R.id.edit_empoyee_year);
        pan=(TextView)findViewById(R.id.edit_empoyee_pan);
        addition=(TextView)findViewById(R.id.edit_empoyee_additional);
        aadhar=(TextView)findViewById(R.id.edit_empoyee_adhaar);
        account=(TextView)findViewById(R.id.edit_empoyee_bankacc);
        bank=(TextView)findViewById(R.id.edit_empoyee_bank);
        branch=(TextView)findViewById(R.id.edit_empoyee_bankbranch);
        gender=(TextView)findViewById(R.id.edit_empoyee_gender);
        loaction=(TextView)findViewById(R.id.edit_empoyee_location);
        atmac=(TextView)findViewById(R.id.edit_empoyee_atmac);
        hope=(TextView)findViewById(R.id.edit_empoyee_hope);
        // TextView treats a null string as empty text, so an absent extra leaves its field blank
        // instead of failing.
        em_code.setText(secode);
        em_name.setText(sename);
        dob.setText(sdob);
        blood.setText(sblood);
        mail.setText(smail);
        phone.setText(sphone);
        address.setText(saddress);
        state.setText(sstate);
        emergency.setText(semergency);
        designation.setText(sdesignation);
        doj.setText(sdoj);
        doj1.setText(sdoj1);
        tacode.setText(stacode);
        yearofx.setText(syearofx);
        department.setText(sdepartment);
        pre_emp.setText(spreviousemp);
        qualification.setText(squalification);
        instutition.setText(sinstutition);
        passedout.setText(spassedout);
        percent.setText(spercentage);
        addition.setText(sadditional);
        aadhar.setText(saadharno);
        account.setText(saccno);
        bank.setText(sbankname);
        branch.setText(sbranch);
        gender.setText(sgender);
        loaction.setText(slocation);
        atmac.setText(satmac);
        hope.setText(shope);



    }
}
