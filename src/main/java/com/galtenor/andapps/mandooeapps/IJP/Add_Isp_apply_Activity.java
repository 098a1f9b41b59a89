/*
 * Shows a form where the signed-in employee applies for a posted job, then sends the application
 * to the server with Volley. onCreate reads the job title, job code, reporting manager and serial
 * number from the launching Intent, and the employee's code, name, designation and role from
 * SessionManager. It shows these as read-only labels and wires up the buttons. The submit listener
 * copies each text field, the spinner choice and each radio group's checked label into the
 * activity's fields, runs validateField, and calls SaveIjpToMySql only when that passes.
 * SaveIjpToMySql posts the values as form parameters, and the reply either opens the next screen
 * or shows a Toast.
 */
package com.galtenor.andapps.mandooeapps.IJP;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the plant spinner's selection listener, but both callbacks are
 * empty. The chosen plant is read straight from the spinner when the form is submitted.
 */
public class Add_Isp_apply_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * These input fields are bound in onCreate. experience is never given a view, so it stays
     * null, and the clear handler has to check it.
     */
    EditText age,hr_educate,spl_training,improve,awards,point1,point2,educate,experience;
    /**
     * These labels are filled once in onCreate from the Intent extras and the session, and are
     * never edited afterwards.
     */
    TextView ep_name,ep_code,destinate,applied_for,department,position,reportmanager;
    /**
     * These fields hold the values to submit. The Intent and session values are set in onCreate,
     * and the rest are refreshed on every submit tap. ijp_hr_educate is built by joining
     * ijp_hr_educate2 and ijp_hr_educate1.
     */
    String strmessage,strsuccess,ijp_age,ijp_hr_educate,ijp_hr_educate1,ijp_hr_educate2, ijp_educate, ijp_experience,ijp_location,
            ijp_spl_training, ijp_improve, ijp_awards, ijp_atmac, ijp_point1,ijp_point2,
            ijp_applied_for,ijp_position,ijp_reportmanager,ijp_department,ijp_destinate,
            ijp_sno ,empcode,empname;
    /**
     * Each criterion value is sent next to its answer. ageCri, workCri, hrCri, trainCri and
     * improveCri come from checked radio buttons, while educateCri, awardCri and atmacCri are
     * fixed to "yes" at submit time.
     */
    String ageCri,educateCri,workCri,hrCri,trainCri,improveCri,awardCri,atmacCri;
    Spinner ch_plant;
    Button ijp_clear,ijp_submit;
    RadioGroup agegr,educategr,workgr,hrgr,hrgr1,traingr,improvegr,atmacgr;
    RadioButton agebtn,educatebtn,workbtn,hrbtn,hrbtn1,trainbtn,improvebtn,atmacbtn;
    SessionManager sessionManager ;
    /**
     * The initial empty map is replaced in onCreate by the map that SessionManager returns.
     */
    HashMap<String, String> user = new HashMap<String, String>();
    ProgressDialog dialog;
    /**
     * These hold the checked-button ids from the radio groups and are overwritten on every submit.
     */
    int gr_age,gr_educate,gr_work,gr_hr,gr_hr1,gr_train,gr_improve,gr_award,gr_atmac;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__isp_apply);
        // Clearing the full-screen window flag keeps the status bar visible on this form.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent=getIntent();
        // Any extra the caller did not supply comes back as null. setText then shows an empty
        // label, and the null is passed on in the request.
        ijp_applied_for=intent.getStringExtra("jobtitle");
        ijp_position=intent.getStringExtra("jobcode");
        ijp_reportmanager=intent.getStringExtra("reportto");
        ijp_sno=intent.getStringExtra("serialnumber");

        sessionManager=new SessionManager(Add_Isp_apply_Activity.this);
        // Each lookup key must match what SessionManager stores. A missing key gives null for that
        // value.
        user=sessionManager.getUserDetails();
        empcode=user.get("get_empcode");
        empname=user.get("get_empname");
        ijp_destinate=user.get("get_empdesi");
        ijp_department=user.get("get_emprole");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Toolbar navigation starts the dashboard and finishes this activity, so the form does not
        // stay on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent1);
                finish();
            }
        });

        ep_name = (TextView) findViewById(R.id.empoyee_name);
        ep_name.setText(empname);
        ep_code = (TextView) findViewById(R.id.empoyee_code);
        ep_code.setText(empcode);
        destinate = (TextView) findViewById(R.id.ijp_destinate);
        destinate.setText(ijp_destinate);
        applied_for = (TextView) findViewById(R.id.ijp_applied_for);
        applied_for.setText(ijp_applied_for);
        position = (TextView) findViewById(R.id.ijp_position);
        position.setText(ijp_position);
        reportmanager = (TextView) findViewById(R.id.ijp_report_manager);
        reportmanager.setText(ijp_reportmanager);
        department = (TextView) findViewById(R.id.ijp_department);
        department.setText(ijp_department);
        ch_plant=(Spinner)findViewById(R.id.ijp_location);
        // The listener is registered here, but the selection only matters when getSelectedItem is
        // called at submit.
        ch_plant.setOnItemSelectedListener(this);
        age=(EditText)findViewById(R.id.ijp_age);
        hr_educate=(EditText)findViewById(R.id.ijp_hr);
        spl_training=(EditText)findViewById(R.id.ijp_spl);
        improve=(EditText)findViewById(R.id.ijp_improve);
        awards=(EditText)findViewById(R.id.ijp_awards);
        point1=(EditText)findViewById(R.id.ijp_point1);
        point2=(EditText)findViewById(R.id.ijp_point2);

        agegr=(RadioGroup)findViewById(R.id.age_group);
        educategr=(RadioGroup)findViewById(R.id.educate_group);
        workgr=(RadioGroup)findViewById(R.id.work_group);
        hrgr=(RadioGroup)findViewById(R.id.hr_group);
        hrgr1=(RadioGroup)findViewById(R.id.hr_group1);
        traingr=(RadioGroup)findViewById(R.id.train_group);
        improvegr=(RadioGroup)findViewById(R.id.improve_group);
        atmacgr=(RadioGroup)findViewById(R.id.atmac_group);

        ijp_clear=(Button)findViewById(R.id.ijp_cancel);
        ijp_submit=(Button)findViewById(R.id.ijp_submit);

        //create a list of items for the spinner.
        List<String> categories = new ArrayList<String>();
        // The selected label itself, for example "Both", is what gets sent as the location
        // parameter.
        categories.add("Plant 1");
        categories.add("Plant 2");
        categories.add("Both");

        //create an adapter to describe how the items are displayed, adapters are used in several places in android.
        //There are multiple variations of this, but this is the basic variant.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        //set the view for the Drop down list
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //set the ArrayAdapter to the spinner
        ch_plant.setAdapter(dataAdapter);

         /*ijp_action btn in events*/
        ijp_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties only the text fields. The radio groups and the spinner keep their
                // current selections.
                point2.getText().clear();
                point1.getText().clear();
                awards.getText().clear();
                improve.getText().clear();
                spl_training.getText().clear();
                // experience is not bound to a view in this layout
                if (experience != null) {
                    experience.getText().clear();
                }
                hr_educate.getText().clear();
                age.getText().clear();

            }
        });
        ijp_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 /*Text field values*/
                ijp_location = String.valueOf(ch_plant.getSelectedItem());
                ijp_age = age.getText().toString();
                ijp_hr_educate1 = hr_educate.getText().toString();
                ijp_spl_training = spl_training.getText().toString();
                ijp_improve = improve.getText().toString();
                ijp_awards = awards.getText().toString();

                ijp_point1 = point1.getText().toString();
                ijp_point2 = point2.getText().toString();

                /*Age Radio button Values*/
                gr_age=agegr.getCheckedRadioButtonId();
                // The checked id is resolved back to its RadioButton, and the button's visible
                // text is sent rather than its id. The same pattern repeats for every group below.
                agebtn=(RadioButton)findViewById(gr_age);
                ageCri=agebtn.getText().toString();


                /*Educate Radio button Values*/
                gr_educate=educategr.getCheckedRadioButtonId();
                educatebtn=(RadioButton)findViewById(gr_educate);
                ijp_educate=educatebtn.getText().toString();

                /*Work Radio button Values*/
                gr_work=workgr.getCheckedRadioButtonId();
                workbtn=(RadioButton)findViewById(gr_work);
                workCri=workbtn.getText().toString();
                // The experience value sent is this constant, not user input. Only workCri
                // reflects the work radio choice.
                ijp_experience="3.6";

                /*HR Radio button Values*/
                gr_hr=hrgr.getCheckedRadioButtonId();
                hrbtn=(RadioButton)findViewById(gr_hr);
                ijp_hr_educate2=hrbtn.getText().toString();
                // The two HR parts are joined with " - ". If the checked button reads A and the
                // text field holds B, the value sent is "A - B".
                ijp_hr_educate =ijp_hr_educate2+" - "+ijp_hr_educate1;
                //get mark
                gr_hr1=hrgr1.getCheckedRadioButtonId();
                hrbtn1=(RadioButton)findViewById(gr_hr1);
                // hrCri comes from a second HR group, hrgr1, which is separate from hrgr above.
                hrCri=hrbtn1.getText().toString();
                /*Training Radio button Values*/
                gr_train=traingr.getCheckedRadioButtonId();
                trainbtn=(RadioButton)findViewById(gr_train);
                trainCri=trainbtn.getText().toString();

                /*Improvement Radio button Values*/
                gr_improve=improvegr.getCheckedRadioButtonId();
                improvebtn=(RadioButton)findViewById(gr_improve);
                improveCri=improvebtn.getText().toString();

                /*Fixed criteria values*/
                awardCri="yes";
                educateCri="yes";
                atmacCri="yes";

                /*atmac Radio button Values*/
                gr_atmac=atmacgr.getCheckedRadioButtonId();
                atmacbtn=(RadioButton)findViewById(gr_atmac);
                // The label of the checked atmac button is sent as the answer, while atmacCri
                // stays the fixed "yes".
                ijp_atmac=atmacbtn.getText().toString();
                // Validation runs after every value has been collected. It checks only five text
                // fields, so point1, point2 and the radio answers are not checked here.
                if (validateField()){
                    /*upload the data*/
                    SaveIjpToMySql(empcode,empname,ijp_department,ijp_destinate,ijp_applied_for,ijp_position,ijp_location,ijp_reportmanager,ageCri,ijp_age,educateCri,ijp_educate,hrCri,ijp_hr_educate,workCri,ijp_experience,trainCri,ijp_spl_training,improveCri,ijp_improve,awardCri,ijp_awards,atmacCri,ijp_atmac,ijp_point1,ijp_point2);
                }
            }
        });
    }

    /*Send the job posting application to the server */
    private void SaveIjpToMySql(final String empcode, final String empname, final String ijp_department, final String ijp_destinate, final String ijp_applied_for, final String ijp_position, final String ijp_location, final String ijp_reportmanager, final String ageCri, final String ijp_age, final String educateCri, final String ijp_educate, final String hrCri, final String ijp_hr_educate, final String workCri, final String ijp_experience, final String trainCri, final String ijp_spl_training, final String improveCri, final String ijp_improve, final String awardCri, final String ijp_awards, final String atmacCri, final String ijp_atmac, final String ijp_point1, final String ijp_point2) {
        // Tag used to cancel the request
        String cancel_req_tag = "req_register";
        // A new dialog is created on each submit. It is dismissed on a server reply or a JSON
        // error, and hidden on a network error.
        dialog = new ProgressDialog(Add_Isp_apply_Activity.this);
        dialog.setMessage("Please wait....");
        dialog.show();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw reply is logged before parsing, which helps when the server sends
                // something that is not JSON.
                Log.e("TAG", "Register Response: " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    // Success is tested by comparing the "success" value with the string "1". Any
                    // other value takes the else branch and shows the server's message.
                    strsuccess = object.getString("success");
                    if (strsuccess.equals("1")) {
                        strmessage = object.getString("message");
                        // On success the next screen opens without this activity being finished,
                        // so it stays on the back stack underneath.
                        Intent intent = new Intent(getApplicationContext(), Internal_job_posting_Activity.class);

                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        strmessage = object.getString("message");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.hide();
                // The message comes from the Volley error and is both logged and shown as a long
                // Toast.
                String message = error.getMessage();
                Log.e("Adddgrievance", "onErrorResponse: " +message);
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        };

        // volley request send to php page
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiClient.BASE_URL + "ijpEmployeeApplying.php", listener, errorListener) {

            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String>  params = new HashMap<String, String>();
                // Each key here must match what the server script reads. The Java names and the
                // keys differ, for example workCri is sent as "equalCri" and ijp_experience as
                // "equal".
                params.put("ename", empname);
                params.put("ecode", empcode);
                params.put("depart", ijp_department);
                params.put("curDesi", ijp_destinate);
                params.put("appFor", ijp_applied_for);
                params.put("location", ijp_location);
                params.put("postCode", ijp_position);
                params.put("reportTo", ijp_reportmanager);

                // The job code is sent twice, once under "postCode" above and once under
                // "jobcode".
                params.put("jobcode",ijp_position);
                params.put("eageCri", ageCri);
                params.put("eage", ijp_age);
                params.put("equalCri", workCri);
                params.put("equal", ijp_experience);

                params.put("eEduCri", educateCri);
                params.put("eEdu", ijp_educate);
                params.put("eintCri", hrCri);
                params.put("eint", ijp_hr_educate);

                params.put("etrainCri", trainCri);
                params.put("etrain", ijp_spl_training);
                params.put("eActCri", improveCri);
                params.put("eAct", ijp_improve);

                params.put("eAwardCri", awardCri);
                params.put("eAward", ijp_awards);
                // The atmac answer and its fixed criterion go under two separate keys.
                params.put("eAtmac", ijp_atmac);
                params.put("eAtmacCri", atmacCri);
                params.put("oneThing", ijp_point1);
                params.put("towThing", ijp_point2);

                return params;
            }
        };

        // The request is added to AppController's shared queue with the tag and returns at once.
        // The listeners above run later, once the server replies or the request fails.
        AppController.getInstance().addToRequestQueue(strReq, cancel_req_tag);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Add_Isp_apply_Activity.this, DashBoard_Activity.class));
        finish();
    }

    /**
     * The method returns true only when age, hr_educate, spl_training, improve and awards are all
     * non-blank after trimming. It stops at the first blank field and shows a single "Fill the
     * Field" Toast. For example, an age of "  " trims to "" and fails, so no request is sent.
     */
    private boolean validateField() {
        boolean validStatus=false;

        if (age.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(Add_Isp_apply_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();

        }else if (hr_educate.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(Add_Isp_apply_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();

        }else if (spl_training.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(Add_Isp_apply_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();

        }else if (improve.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(Add_Isp_apply_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();

        }else if (awards.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(Add_Isp_apply_Activity.this, "Fill the Field", Toast.LENGTH_SHORT).show();

        }else {
            // This line is reached only when none of the five checks above found a blank field.
            validStatus = true;
        }

        return validStatus;
    }

}
