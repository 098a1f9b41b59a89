/*
 * Collects an employee's profile through a long form of text boxes, four spinners and three date
 * pickers, then posts it to the server, optionally with one or two image files. onCreate binds the
 * views, asks for read-storage access and wires every listener. The submit handler copies widget
 * values into the String fields, runs validateField, and picks one of four save methods according
 * to which of selectedFilePath and selectedFilePath2 are set. Those two paths are filled only by
 * onActivityResult after chooseFile opens a picker with request code 10 or 11, while the
 * year-month-day strings sdob, sdoj and sdoj1 are filled only by the date picker callbacks. The
 * three file-carrying saves send a multipart Retrofit call and move on to ForgetPassActivity on
 * success; the no-file save sends a Volley form POST and stays on this screen.
 */
package com.galtenor.andapps.mandooeapps.add_activity_folder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galtenor.andapps.mandooeapps.Controller.AppController;
import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.ForgetPassActivity;
import com.galtenor.andapps.mandooeapps.Login_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener so the four spinners can register this activity, but both
 * callbacks are empty, so spinner values are read on demand when submit is pressed.
 */
public class Edit_Employee_profile extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Gender, plant location and two three-choice spinners; each gets a fixed item list in
     * onCreate and is read with getSelectedItem only inside the submit handler.
     */
    Spinner gender,location,atmac,hope;
    Button clear,submit,next;
    /**
     * Twenty-seven text boxes bound in onCreate. dob, doj and doj1 are filled by date pickers when
     * tapped and the rest are typed; validateField requires every one of them to hold non-blank
     * text before anything is sent.
     */
    EditText ecode,ename,dob,blood,mail,phone,address,state,emergency,designation,doj,doj1,previousemp,tacode,
            yearofx,department,qualification,instutition,passedout,percentage,additional,aadharno,bankname,branch,
            accno,ifscode,pan;
     /**
      * Snapshot copies of the widget values, overwritten on each submit press and then passed into
      * the save methods. sdob, sdoj and sdoj1 are the exception: only the date picker callbacks
      * assign them, in year-month-day form, so they stay null until a date has been picked.
      * stacode is also read directly from here by every save method.
      */
     String sgender,slocation,satmac,shope,sename,secode,sblood,sdob,sdoj,sdoj1,smail,sphone,saddress,sstate,semergency,
     sdesignation,stacode,spreviousemp,syearofx,sdepartment,squalification,sinstutition,spassedout,spercentage,
            sadditional,saadharno,sbankname,saccno,sifscode,span,sbranch;
    /**
     * strsuccess and strmessage hold the success flag, as text, and the message from the last
     * server reply; STRtype is the upload mode label chosen at submit and sent along as the type
     * field.
     */
    String strsuccess,strmessage,STRtype;
    /**
     * Today's date, rewritten on each date box tap and used only as the starting value the picker
     * opens on.
     */
    int mYear, mMonth, mDay;
    /**
     * One builder shared by both image icons; each click resets its message and buttons before
     * create, so every new dialog carries the settings of the click that built it.
     */
    AlertDialog.Builder builder;
    /**
     * The single progress dialog reused by all four save methods; it is shown before a request is
     * sent and dismissed from the response or error callback.
     */
    ProgressDialog dialog;
    /**
     * Filesystem paths of the chosen images, the first from the qualification icon and the second
     * from the Aadhaar icon. Both are null until a pick returns, and whether each is null decides
     * which save method the submit handler calls.
     */
    String selectedFilePath,selectedFilePath2;
    /**
     * Tap targets that start a file pick; each switches its image to a check mark once a non-empty
     * path comes back.
     */
    ImageView file_qualification,file_aadhaar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_employee_profile);
        // Drops fullscreen mode so the status bar shows above the form.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Built once here and reused by both file icon handlers below, each of which overwrites
        // its message and buttons before showing.
        builder = new AlertDialog.Builder(this);
        dialog = new ProgressDialog(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.editemptoolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow opens Login_Activity and finish removes this screen from the back stack,
        // so pressing back from the login screen does not return here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Login_Activity.class);
                startActivity(intent);
                finish();
            }

        });
        // Asks for read-storage access at start, before any file can be picked. The boolean result
        // is not used here; the user's answer arrives later in onRequestPermissionsResult.
        checkPermissionREAD_EXTERNAL_STORAGE(this);
        ecode = (EditText)findViewById(R.id.edit_empoyee_id);
        ename = (EditText)findViewById(R.id.edit_empoyee_name);
        dob = (EditText)findViewById(R.id.edit_employee_dob);
        blood = (EditText)findViewById(R.id.edit_empoyee_blood);
        mail = (EditText)findViewById(R.id.edit_empoyee_email);
        phone = (EditText)findViewById(R.id.edit_empoyee_phone);
        address = (EditText)findViewById(R.id.edit_empoyee_adress);
        state = (EditText)findViewById(R.id.edit_empoyee_state);
        emergency = (EditText)findViewById(R.id.edit_empoyee_emergency);
        designation = (EditText)findViewById(R.id.edit_empoyee_designation);
        doj = (EditText)findViewById(R.id.edit_empoyee_doj);
        doj1 = (EditText)findViewById(R.id.edit_empoyee_doj2);
        previousemp = (EditText)findViewById(R.id.edit_empoyee_previousemp);
        tacode = (EditText)findViewById(R.id.edit_empoyee_ta);
        yearofx = (EditText)findViewById(R.id.edit_empoyee_yearof);
        department = (EditText)findViewById(R.id.edit_empoyee_departt);
        qualification = (EditText)findViewById(R.id.edit_empoyee_qualify);
        instutition = (EditText)findViewById(R.id.edit_empoyee_institute);
        passedout = (EditText)findViewById(R.id.edit_empoyee_year);
        percentage = (EditText)findViewById(R.id.edit_empoyee_pencent);
        additional = (EditText)findViewById(R.id.edit_empoyee_additional);
        aadharno = (EditText)findViewById(R.id.edit_empoyee_adhaar);
        bankname = (EditText)findViewById(R.id.edit_empoyee_bank);
        branch = (EditText)findViewById(R.id.edit_empoyee_bankbranch);
        accno = (EditText)findViewById(R.id.edit_empoyee_bankacc);
        ifscode = (EditText)findViewById(R.id.edit_empoyee_bankifsc);
        pan = (EditText)findViewById(R.id.edit_empoyee_pan);
        file_qualification = (ImageView)findViewById(R.id.file_qualification);
        file_aadhaar = (ImageView)findViewById(R.id.file_aadhaar);
        // Shows a non-cancellable dialog stating the size and type limits; only the positive
        // button goes on to open the picker, and the negative button just closes the dialog.
        file_qualification.setOnClickListener(new View.OnClickListener() {
            @Override     public void onClick(View v) {
                // call AlertDialog.Builder
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 10 equals SELECT_FILE1, so the chosen image comes back to
                                // onActivityResult under that code and is stored in
                                // selectedFilePath.
                                chooseFile(10);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //if user select "No", just cancel this dialog
                                dialog.cancel();
                            }
                        });
                // create builds a fresh dialog from the builder's current settings, so the title
                // set here belongs only to this instance and does not stick to the shared builder.
                AlertDialog title = builder.create();
                //Setting the title manually             
                title.setTitle("Only Image File Can Support");
                title.show();
            }
        });
        // Same confirm-then-pick flow as the qualification icon, but the request code differs so
        // the result fills selectedFilePath2 instead.
        file_aadhaar.setOnClickListener(new View.OnClickListener() {
            @Override     public void onClick(View v) {
                // call AlertDialog.Builder
                builder.setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Request code 11 routes the pick result to the second path and to
                                // the Aadhaar icon's check mark.
                                chooseFile(SELECT_FILE2);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //if user select "No", just cancel this dialog
                                dialog.cancel();
                            }
                        });
                AlertDialog title = builder.create();
                //Setting the title manually
                title.setTitle("Only Image File Can Support");
                title.show();
            }
        });
        clear = (Button)findViewById(R.id.dial_editemp_cancel);
        // Empties all twenty-seven text boxes, date boxes included. sdob, sdoj, sdoj1, the spinner
        // choices and both chosen file paths keep their values, so images picked earlier are still
        // uploaded by the next successful submit.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View v) {
                pan.getText().clear();
                ifscode.getText().clear();
                accno.getText().clear();
                branch.getText().clear();
                bankname.getText().clear();
                aadharno.getText().clear();
                additional.getText().clear();
                percentage.getText().clear();
                passedout.getText().clear();
                instutition.getText().clear();
                qualification.getText().clear();
                department.getText().clear();
                yearofx.getText().clear();
                tacode.getText().clear();
                previousemp.getText().clear();
                doj1.getText().clear();
                doj.getText().clear();
                designation.getText().clear();
                emergency.getText().clear();
                state.getText().clear();
                address.getText().clear();
                phone.getText().clear();
                mail.getText().clear();
                blood.getText().clear();
                dob.getText().clear();
                ename.getText().clear();
                ecode.getText().clear();
            }
        });
        submit = (Button)findViewById(R.id.dial_editemp_submit);
        next = (Button)findViewById(R.id.dial_editemp_next);
        // Opens ForgetPassActivity on top of this screen without submitting anything; this
        // activity stays on the back stack underneath.
        next.setOnClickListener(new View.OnClickListener() {
            @Override  public void onClick(View v) {
                Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                startActivity(i);
            }
        });
        gender = (Spinner)findViewById(R.id.edit_empoyee_gender);
        // All four spinners report selections to this activity, whose listener methods do nothing.
        gender.setOnItemSelectedListener(this);
        location = (Spinner)findViewById(R.id.edit_empoyee_location);
        location.setOnItemSelectedListener(this);
        atmac = (Spinner)findViewById(R.id.edit_empoyee_atmac);
        atmac.setOnItemSelectedListener(this);
        hope = (Spinner)findViewById(R.id.edit_empoyee_hope);
        hope.setOnItemSelectedListener(this);

        // The fixed lists set each spinner's choices, and the chosen item's text is exactly what
        // is sent at submit. A spinner with items starts on its first entry, so Male, Plant 1, Yes
        // and Pass go out when the user never touches them.
        List<String> list = new ArrayList<String>();
        list.add("Male");
        list.add("Female");
        //creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws each
        // row of the opened list.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(dataAdapter);
        //Location-Spinner-------------
        List<String> list1 = new ArrayList<String>();
        list1.add("Plant 1");
        list1.add("Plant 2");
        //creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        location.setAdapter(dataAdapter1);

        //ATMAC-Spinner-------------
        List<String> list2 = new ArrayList<String>();
        // Three choices here; the label text itself, such as Mention Later, is the value the save
        // methods transmit.
        list2.add("Yes");
        list2.add("No");
        list2.add("Mention Later");
        //creating adapter for spinner
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        atmac.setAdapter(dataAdapter2);

        //HOPE-Spinner-------------
        List<String> list3 = new ArrayList<String>();
        list3.add("Pass");
        list3.add("Fail");
        list3.add("Mention Later");
        //creating adapter for spinner
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list3);
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hope.setAdapter(dataAdapter3);

        // Tapping the box opens a date picker seeded with today's date; the box text and sdob are
        // written only when the user confirms a date.
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog
                // expects, so no adjustment is needed when seeding the picker.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Employee_profile.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Display Selected date in textbox
                                sdob = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                // One pick yields two formats: the line above stores
                                // year-month-day in sdob for upload, while this one shows
                                // day/month/year. monthOfYear is zero-based, hence the +1, and
                                // nothing is zero-padded, so monthOfYear 2 and dayOfMonth 5 in
                                // year Y give sdob Y-3-5 and the box text 5/3/Y.
                                dob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Same picker flow as the birth date box, storing its result in sdoj and doj.
        doj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Employee_profile.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Display Selected date in textbox
                                sdoj  = year  + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                // sdoj keeps the year-month-day form for upload while the box
                                // shows day/month/year; both apply the same +1 to the zero-based
                                // month.
                                doj.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Third picker, for doj1, storing into sdoj1 with the same two formats.
        doj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Employee_profile.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Display Selected date in textbox
                                sdoj1  = year  + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                doj1.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        //-------------------------------------------  Eids & Enames  ----------------
        ecode.setText(secode);
        // secode and sename still hold their default null here, since nothing earlier in onCreate
        // assigns them, so these two boxes start without text from them.
        ename.setText(sename);

        // ----------------------------- Submit Button -----------------------------------
        submit.setOnClickListener(new View.OnClickListener() {
            // Order matters here: values are copied from the widgets first, then validated, then
            // the save route is chosen. The copies overwrite the snapshot fields, so the save
            // methods and the Volley getParams see the values as of this press.
            @Override  public void onClick(View v) {
                secode = ecode.getText().toString();
                sename = ename.getText().toString();
                sphone = phone.getText().toString();
                smail = mail.getText().toString();
                sblood = blood.getText().toString();
                sstate = state.getText().toString();
                semergency = emergency.getText().toString();
                sdesignation = designation.getText().toString();
                stacode = tacode.getText().toString();
                spreviousemp = previousemp.getText().toString();
                squalification = qualification.getText().toString();
                sinstutition = instutition.getText().toString();
                spassedout = passedout.getText().toString();
                spercentage = percentage.getText().toString();
                sadditional = additional.getText().toString();
                saadharno = aadharno.getText().toString();
                sbankname = bankname.getText().toString();
                saccno = accno.getText().toString();
                sifscode = ifscode.getText().toString();
                span = pan.getText().toString();
                sdepartment = department.getText().toString();
                sbranch = branch.getText().toString();
                syearofx = yearofx.getText().toString();
                saddress = address.getText().toString();
                // String.valueOf turns a missing selection into the text null instead of throwing;
                // the logged values help confirm which label is sent.
                slocation = String.valueOf(location.getSelectedItem());
                Log.e("ijp", "location: " + slocation);
                sgender = String.valueOf(gender.getSelectedItem());
                satmac = String.valueOf(atmac.getSelectedItem());
                Log.e("ijp", "atmac:" + satmac);
                shope = String.valueOf(hope.getSelectedItem());

                // validateField shows a toast for the first blank box and returns false, in which
                // case nothing is sent and no dialog appears.
                if (validateField()) {
                    // Four cases from the two paths: neither set gives without through Volley,
                    // only the first gives with1, only the second gives with2, both give both2.
                    // Reaching the third test means the paths are not both null and
                    // selectedFilePath2 is set, so a null first path there can only mean the
                    // second alone was picked.
                    if (selectedFilePath == null && selectedFilePath2 == null ){
                        STRtype = "without";
                        // sdob, sdoj and sdoj1 come from the picker callbacks, not from the text
                        // boxes, and go out in year-month-day form.
                        SaveEmployee(secode,sename,sdob,sdoj,sdoj1,sgender,sphone,smail,sblood,sstate,saddress,
                                semergency,sdesignation,shope,satmac,slocation,spreviousemp,squalification,
                                sinstutition,spassedout,spercentage,sadditional,saadharno,sbankname,saccno,
                                sdepartment,sbranch,syearofx,sifscode,span,STRtype);
                    } else if (selectedFilePath2 == null){
                        STRtype = "with1";
                        SaveEmployeewithfile1(secode,sename,sdob,sdoj,sdoj1,sgender,sphone,smail,sblood,sstate,saddress,
                                semergency,sdesignation,shope,satmac,slocation,spreviousemp,squalification,
                                sinstutition,spassedout,spercentage,sadditional,saadharno,sbankname,saccno,
                                sdepartment,sbranch,syearofx,sifscode,span,STRtype);
                    }else if (selectedFilePath == null){
                        STRtype = "with2";
                        SaveEmployeewithfile2(secode,sename,sdob,sdoj,sdoj1,sgender,sphone,smail,sblood,sstate,saddress,
                                semergency,sdesignation,shope,satmac,slocation,spreviousemp,squalification,
                                sinstutition,spassedout,spercentage,sadditional,saadharno,sbankname,saccno,
                                sdepartment,sbranch,syearofx,sifscode,span,STRtype);
                    }else {
                        STRtype = "both2";

                        SaveEmployeewithboth(secode,sename,sdob,sdoj,sdoj1,sgender,sphone,smail,sblood,sstate,saddress,
                                semergency,sdesignation,shope,satmac,slocation,spreviousemp,squalification,
                                sinstutition,spassedout,spercentage,sadditional,saadharno,sbankname,saccno,
                                sdepartment,sbranch,syearofx,sifscode,span,STRtype);
                    }
                }
            }


        });
    }
    /**
     * Uploads the form plus the first chosen image as one multipart Retrofit request. Each String
     * becomes a text part and the image becomes the part named file1; a success reply moves on to
     * ForgetPassActivity. The final parameters shadow the same-named fields, but stacode is not a
     * parameter, so the TA code is read from the field the submit handler wrote.
     */
    private void SaveEmployeewithfile1(final String secode,final String sename,final String sdob,final String sdoj,final String sdoj1,
                                final String sgender,final String sphone,final String smail,final String sblood,
                                final String sstate,final String saddress,final String semergency,final String sdesignation,
                                final String shope,final String satmac,final String slocation,final String spreviousemp,
                                final String squalification,final String sinstutition,final String spassedout,
                                final String spercentage,final String sadditional,final String saadharno,
                                final String sbankname,final String saccno, final String sdepartment,
                                final String sbranch, final String syearofx, final String sifscode, final String span,
                                final String stRtype) {
        // Copies the path into a local once, so the file built below uses the value present when
        // this save began.
        final String blobfilePath = selectedFilePath;
        dialog.setMessage("Please wait....");
        dialog.show();
        // MultipartBody.FORM gives each text part the multipart/form-data media type; each part
        // carries one field's String exactly as passed in.
        RequestBody type = RequestBody.create(MultipartBody.FORM, stRtype);
        RequestBody ecode = RequestBody.create(MultipartBody.FORM, secode);
        RequestBody ename = RequestBody.create(MultipartBody.FORM, sename);
        RequestBody dob = RequestBody.create(MultipartBody.FORM, sdob);
        RequestBody doj = RequestBody.create(MultipartBody.FORM, sdoj);
        RequestBody doj1 = RequestBody.create(MultipartBody.FORM, sdoj1);
        RequestBody gender = RequestBody.create(MultipartBody.FORM, sgender);
        RequestBody phone = RequestBody.create(MultipartBody.FORM, sphone);
        RequestBody mail = RequestBody.create(MultipartBody.FORM, smail);
        RequestBody state = RequestBody.create(MultipartBody.FORM, sstate);
        RequestBody blood = RequestBody.create(MultipartBody.FORM, sblood);
        RequestBody address = RequestBody.create(MultipartBody.FORM, saddress);
        RequestBody emergency = RequestBody.create(MultipartBody.FORM, semergency);
        RequestBody designation = RequestBody.create(MultipartBody.FORM, sdesignation);
        RequestBody hope = RequestBody.create(MultipartBody.FORM, shope);
        RequestBody atmac = RequestBody.create(MultipartBody.FORM, satmac);
        RequestBody location = RequestBody.create(MultipartBody.FORM, slocation);
        RequestBody previousemp = RequestBody.create(MultipartBody.FORM, spreviousemp);
        RequestBody qualification = RequestBody.create(MultipartBody.FORM, squalification);
        RequestBody instutition = RequestBody.create(MultipartBody.FORM, sinstutition);
        RequestBody passedout = RequestBody.create(MultipartBody.FORM, spassedout);
        RequestBody percentage = RequestBody.create(MultipartBody.FORM, spercentage);
        RequestBody additional = RequestBody.create(MultipartBody.FORM, sadditional);
        RequestBody aadharno = RequestBody.create(MultipartBody.FORM, saadharno);
        RequestBody bankname = RequestBody.create(MultipartBody.FORM, sbankname);
        RequestBody accno = RequestBody.create(MultipartBody.FORM, saccno);
        RequestBody department = RequestBody.create(MultipartBody.FORM, sdepartment);
        RequestBody branch = RequestBody.create(MultipartBody.FORM, sbranch);
        RequestBody yearofx = RequestBody.create(MultipartBody.FORM, syearofx);
        RequestBody ifscode = RequestBody.create(MultipartBody.FORM, sifscode);
        RequestBody pan = RequestBody.create(MultipartBody.FORM, span);
        // stacode here is the activity field, last written by the submit handler, not one of this
        // method's parameters.
        RequestBody tacode = RequestBody.create(MultipartBody.FORM, stacode);

        // new File only wraps the path; the bytes are read later, when OkHttp writes the request
        // body.
        File files1 = new File(blobfilePath);
        RequestBody file1 = RequestBody.create(MediaType.parse("*/*"), files1);
        // file1 is the multipart field name for the first image; SaveEmployeewithboth uses the
        // same name for the same path.
        MultipartBody.Part fileToUpload1 = MultipartBody.Part.createFormData("file1", files1.getName(), file1);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Arguments are positional, so their order must follow the parameter order that
        // ApiService.upload_employeewithfile1 declares; swapping two RequestBody arguments would
        // still compile because they share a type.
        Call<ResponceData> call= apiService.upload_employeewithfile1(fileToUpload1,type,ecode,ename,dob,doj,doj1,gender,
                phone,mail,state,blood,address, emergency,designation, hope,atmac,location ,previousemp,
                qualification,instutition,passedout,percentage,additional,aadharno,bankname,accno,
                department,branch,yearofx,ifscode,pan,tacode);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which lets them show toasts and start activities directly.
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull Response<ResponceData> response) {

                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // requireNonNull throws when the body is null, as on a non-2xx reply, and the
                    // catch below only prints it. String.valueOf turns whatever getSuccess returns
                    // into text for the comparison with 1.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "Successfully 1 file", Toast.LENGTH_SHORT).show();
                        // On success the screen moves on to ForgetPassActivity, leaving this
                        // activity on the back stack.
                        final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        // Any other success value shows the server's own message and keeps the
                        // form on screen so the user can correct and resend.
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every path through onResponse, including after a caught exception, so
                // the progress dialog is gone once a reply has arrived; dismissing an already
                // dismissed dialog does nothing.
                dialog.dismiss();
            }

            // Reached on network errors and on replies the converter cannot turn into
            // ResponceData; the progress dialog is dismissed first in either case.
            @Override public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // When the failure message is exactly the text a JSON parser raises for a reply
                // that starts with a plain string instead of an object, the save is treated as
                // successful, with a toast and the same navigation as a success reply; any other
                // failure is logged and its message shown.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully 1", Toast.LENGTH_SHORT).show();
                    final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as SaveEmployeewithfile1 for the second image alone: the file goes out as the part
     * named file2 through upload_employeewithfile2, and only the toast texts differ.
     */
    private void SaveEmployeewithfile2(final String secode,final String sename,final String sdob,final String sdoj,final String sdoj1,
                                       final String sgender,final String sphone,final String smail,final String sblood,
                                       final String sstate,final String saddress,final String semergency,final String sdesignation,
                                       final String shope,final String satmac,final String slocation,final String spreviousemp,
                                       final String squalification,final String sinstutition,final String spassedout,
                                       final String spercentage,final String sadditional,final String saadharno,
                                       final String sbankname,final String saccno, final String sdepartment,
                                       final String sbranch, final String syearofx, final String sifscode, final String span,
                                       final String stRtype) {
        // Reads selectedFilePath2; on this route the first path is null, as the submit branching
        // guarantees.
        final String blobfilePath = selectedFilePath2;
        dialog.setMessage("Please wait....");
        dialog.show();
        RequestBody type = RequestBody.create(MultipartBody.FORM, stRtype);
        RequestBody ecode = RequestBody.create(MultipartBody.FORM, secode);
        RequestBody ename = RequestBody.create(MultipartBody.FORM, sename);
        RequestBody dob = RequestBody.create(MultipartBody.FORM, sdob);
        RequestBody doj = RequestBody.create(MultipartBody.FORM, sdoj);
        RequestBody doj1 = RequestBody.create(MultipartBody.FORM, sdoj1);
        RequestBody gender = RequestBody.create(MultipartBody.FORM, sgender);
        RequestBody phone = RequestBody.create(MultipartBody.FORM, sphone);
        RequestBody mail = RequestBody.create(MultipartBody.FORM, smail);
        RequestBody state = RequestBody.create(MultipartBody.FORM, sstate);
        RequestBody blood = RequestBody.create(MultipartBody.FORM, sblood);
        RequestBody address = RequestBody.create(MultipartBody.FORM, saddress);
        RequestBody emergency = RequestBody.create(MultipartBody.FORM, semergency);
        RequestBody designation = RequestBody.create(MultipartBody.FORM, sdesignation);
        RequestBody hope = RequestBody.create(MultipartBody.FORM, shope);
        RequestBody atmac = RequestBody.create(MultipartBody.FORM, satmac);
        RequestBody location = RequestBody.create(MultipartBody.FORM, slocation);
        RequestBody previousemp = RequestBody.create(MultipartBody.FORM, spreviousemp);
        RequestBody qualification = RequestBody.create(MultipartBody.FORM, squalification);
        RequestBody instutition = RequestBody.create(MultipartBody.FORM, sinstutition);
        RequestBody passedout = RequestBody.create(MultipartBody.FORM, spassedout);
        RequestBody percentage = RequestBody.create(MultipartBody.FORM, spercentage);
        RequestBody additional = RequestBody.create(MultipartBody.FORM, sadditional);
        RequestBody aadharno = RequestBody.create(MultipartBody.FORM, saadharno);
        RequestBody bankname = RequestBody.create(MultipartBody.FORM, sbankname);
        RequestBody accno = RequestBody.create(MultipartBody.FORM, saccno);
        RequestBody department = RequestBody.create(MultipartBody.FORM, sdepartment);
        RequestBody branch = RequestBody.create(MultipartBody.FORM, sbranch);
        RequestBody yearofx = RequestBody.create(MultipartBody.FORM, syearofx);
        RequestBody ifscode = RequestBody.create(MultipartBody.FORM, sifscode);
        RequestBody pan = RequestBody.create(MultipartBody.FORM, span);
        // Again the activity field stacode, not a parameter, supplies the TA code.
        RequestBody tacode = RequestBody.create(MultipartBody.FORM, stacode);

        File files2 = new File(blobfilePath);
        RequestBody file2 = RequestBody.create(MediaType.parse("*/*"), files2);
        // file2 is the field name for the second image here and in SaveEmployeewithboth.
        MultipartBody.Part fileToUpload2 = MultipartBody.Part.createFormData("file2", files2.getName(), file2);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Positional arguments again, matched against the parameter order of
        // upload_employeewithfile2, with the single file part first.
        Call<ResponceData> call= apiService.upload_employeewithfile2(fileToUpload2,type,ecode,ename,dob,doj,doj1,gender,
                phone,mail,state,blood,address, emergency,designation, hope,atmac,location ,previousemp,
                qualification,instutition,passedout,percentage,additional,aadharno,bankname,accno,
                department,branch,yearofx,ifscode,pan,tacode);
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull Response<ResponceData> response) {

                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // A null body, as on an error status, throws here and falls to the catch; the
                    // trailing dismiss still closes the dialog.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "Successfully 2file", Toast.LENGTH_SHORT).show();
                        final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // The same parser-message check as in the first-file save counts a plain-string
                // reply as success and navigates on.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully 2", Toast.LENGTH_SHORT).show();
                    final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Sends both images in one request, file1 from selectedFilePath and file2 from
     * selectedFilePath2, through upload_employeewithboth; reply handling matches the single-file
     * saves apart from the toast texts.
     */
    private void SaveEmployeewithboth(final String secode,final String sename,final String sdob,final String sdoj,final String sdoj1,
                                       final String sgender,final String sphone,final String smail,final String sblood,
                                       final String sstate,final String saddress,final String semergency,final String sdesignation,
                                       final String shope,final String satmac,final String slocation,final String spreviousemp,
                                       final String squalification,final String sinstutition,final String spassedout,
                                       final String spercentage,final String sadditional,final String saadharno,
                                       final String sbankname,final String saccno, final String sdepartment,
                                       final String sbranch, final String syearofx, final String sifscode, final String span,
                                       final String stRtype) {
        // Both paths are non-null here, because this method is called only from the last submit
        // branch.
        final String blobfilePath = selectedFilePath;
        final String blobfilePath2 = selectedFilePath2;
        dialog.setMessage("Please wait....");
        dialog.show();
        RequestBody type = RequestBody.create(MultipartBody.FORM, stRtype);
        RequestBody ecode = RequestBody.create(MultipartBody.FORM, secode);
        RequestBody ename = RequestBody.create(MultipartBody.FORM, sename);
        RequestBody dob = RequestBody.create(MultipartBody.FORM, sdob);
        RequestBody doj = RequestBody.create(MultipartBody.FORM, sdoj);
        RequestBody doj1 = RequestBody.create(MultipartBody.FORM, sdoj1);
        RequestBody gender = RequestBody.create(MultipartBody.FORM, sgender);
        RequestBody phone = RequestBody.create(MultipartBody.FORM, sphone);
        RequestBody mail = RequestBody.create(MultipartBody.FORM, smail);
        RequestBody state = RequestBody.create(MultipartBody.FORM, sstate);
        RequestBody blood = RequestBody.create(MultipartBody.FORM, sblood);
        RequestBody address = RequestBody.create(MultipartBody.FORM, saddress);
        RequestBody emergency = RequestBody.create(MultipartBody.FORM, semergency);
        RequestBody designation = RequestBody.create(MultipartBody.FORM, sdesignation);
        RequestBody hope = RequestBody.create(MultipartBody.FORM, shope);
        RequestBody atmac = RequestBody.create(MultipartBody.FORM, satmac);
        RequestBody location = RequestBody.create(MultipartBody.FORM, slocation);
        RequestBody previousemp = RequestBody.create(MultipartBody.FORM, spreviousemp);
        RequestBody qualification = RequestBody.create(MultipartBody.FORM, squalification);
        RequestBody instutition = RequestBody.create(MultipartBody.FORM, sinstutition);
        RequestBody passedout = RequestBody.create(MultipartBody.FORM, spassedout);
        RequestBody percentage = RequestBody.create(MultipartBody.FORM, spercentage);
        RequestBody additional = RequestBody.create(MultipartBody.FORM, sadditional);
        RequestBody aadharno = RequestBody.create(MultipartBody.FORM, saadharno);
        RequestBody bankname = RequestBody.create(MultipartBody.FORM, sbankname);
        RequestBody accno = RequestBody.create(MultipartBody.FORM, saccno);
        RequestBody department = RequestBody.create(MultipartBody.FORM, sdepartment);
        RequestBody branch = RequestBody.create(MultipartBody.FORM, sbranch);
        RequestBody yearofx = RequestBody.create(MultipartBody.FORM, syearofx);
        RequestBody ifscode = RequestBody.create(MultipartBody.FORM, sifscode);
        RequestBody pan = RequestBody.create(MultipartBody.FORM, span);
        RequestBody tacode = RequestBody.create(MultipartBody.FORM, stacode);
        // Both File wrappers are built before the call so both parts travel in the same multipart
        // body.
        final File files1 = new File(blobfilePath);
        final File files2 = new File(blobfilePath2);
        RequestBody file1 = RequestBody.create(MediaType.parse("*/*"), files1);
        RequestBody file2 = RequestBody.create(MediaType.parse("*/*"), files2);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file1", files1.getName(), file1);
        MultipartBody.Part fileToUpload2 = MultipartBody.Part.createFormData("file2", files2.getName(), file2);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The two file parts come first, then the type and text parts, in the order the ApiService
        // method declares; both part names must stay distinct so each file keeps its own field.
        Call<ResponceData> call= apiService.upload_employeewithboth(fileToUpload,fileToUpload2,type,ecode,ename,dob,doj,doj1,gender,
                phone,mail,state,blood,address, emergency,designation, hope,atmac,location ,previousemp,
                qualification,instutition,passedout,percentage,additional,aadharno,bankname,accno,
                department,branch,yearofx,ifscode,pan,tacode);
        call.enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(@NonNull Call<ResponceData> call, @NonNull Response<ResponceData> response) {

                Log.e("TAG", "Register Response: " + response.body());
                try {
                    // Same null-body handling as the other multipart saves: the exception is
                    // caught and the dialog closed afterwards.
                    strsuccess = String.valueOf(Objects.requireNonNull(response.body()).getSuccess());
                    if (strsuccess.equals("1")) {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "Successfully both file", Toast.LENGTH_SHORT).show();
                        final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override public void onFailure(@NonNull Call<ResponceData> call, @NonNull Throwable t) {
                dialog.dismiss();
                // A plain-string reply is again counted as success, with its own toast text, and
                // the screen moves to ForgetPassActivity.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Successfully Both", Toast.LENGTH_SHORT).show();
                    final Intent i = new Intent(Edit_Employee_profile.this, ForgetPassActivity.class);
                    startActivity(i);
                } else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The no-file save goes through Volley instead of Retrofit: a form-encoded POST to
     * employeeUpdate_New.php under ApiClient.BASE_URL, whose reply is parsed by hand with
     * JSONObject. Unlike the multipart saves it stays on this screen after success and shows the
     * server's message.
     */
    private void SaveEmployee(final String secode,final String sename,final String sdob,final String sdoj,final String sdoj1,
                               final String sgender,final String sphone,final String smail,final String sblood,
                               final String sstate,final String saddress,final String semergency,final String sdesignation,
                               final String shope,final String satmac,final String slocation,final String spreviousemp,
                               final String squalification,final String sinstutition,final String spassedout,
                               final String spercentage,final String sadditional,final String saadharno,
                               final String sbankname,final String saccno, final String sdepartment,
                               final String sbranch, final String syearofx, final String sifscode, final String span,
                               final String stRtype) {
        dialog.setMessage("Please wait....");
        dialog.show();
        // Volley calls this listener on the main thread with the raw reply text, which is expected
        // to be a JSON object carrying success and message keys.
        com.android.volley.Response.Listener<String> lstn = new com.android.volley.Response.Listener<String>() {
            @Override public void onResponse(String response) {
                Log.e("TAG", "Register Response: " + response);
                try {
                    // A reply that is not JSON, or lacks either key, throws JSONException, and the
                    // catch only prints the stack trace.
                    JSONObject jsonObject = new JSONObject(response);
                    // getString returns the value as text even when the JSON holds a number, so a
                    // numeric 1 also matches the comparison below.
                    strsuccess = jsonObject.getString("success");
                    if (strsuccess.equals("1")) {
                        strmessage = jsonObject.getString("message");

                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "gud Response: " + strmessage);
                        dialog.dismiss();
                    } else {
                        strmessage = jsonObject.getString("message");
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "bad Response: " +strmessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs on network failures and error status codes; it dismisses the progress dialog first,
        // then logs and shows Volley's message for the failure.
        com.android.volley.Response.ErrorListener elstn = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.e("Adddgrievance", "onErrorResponse: " + error.getMessage());
                Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
            }
        };

        // The anonymous subclass overrides getParams, which Volley calls when it builds the POST
        // body. The values come from the captured final parameters, plus the stacode field as it
        // stands at that moment.
        StringRequest req = new StringRequest(Request.Method.POST, ApiClient.BASE_URL + "employeeUpdate_New.php", lstn, elstn) {
            @Override
            protected Map<String, String> getParams() {
                // Keys are the form field names carried in the POST body, and Volley URL-encodes
                // each key and value with the request's parameter encoding.
                Map<String, String> params = new HashMap<>();
                // ftype carries the without label set at submit, telling this endpoint that no
                // file accompanies the data.
                params.put("ftype", stRtype);
                Log.e("ijp:", "type: " + stRtype);
                params.put("ecode", secode);
                params.put("ename", sename);
                params.put("Designation", sdesignation);
                // stacode is the activity field, not a parameter, read when Volley asks for the
                // parameters.
                params.put("TA_Code", stacode);
                params.put("DOJ", sdoj);
                params.put("DOJ1", sdoj1);
                params.put("DOB", sdob);
                params.put("State", sstate);
                params.put("Address", saddress);
                params.put("Gender", sgender);
                params.put("passedout", spassedout);
                params.put("Qualification", squalification);
                params.put("Institute", sinstutition);
                params.put("Percentage", spercentage);
                params.put("extraQual", sadditional);
                params. put("E_mail", smail);
                params.put("Self_Contact_no", sphone);
                params.put("Emergency", semergency);
                params.put("HOPE", shope);
                Log.e("ijp:", "shope: " + shope);
                params.put("ATMAC", satmac);
                Log.e("ijp:", "atmac: " + satmac);
                params.put("Adhaar_No", saadharno);
                params.put("Bank", sbankname);
                params.put("Account_No", saccno);
                params.put("department", sdepartment);
                params.put("Branch", sbranch);
                params.put("PAN_No", span);
                params.put("Blood_group", sblood);
                params.put("year", syearofx);
                params.put("Previous", spreviousemp);
                params.put("Plant", slocation);
                Log.e("ijp:", "location: " + slocation);
                params.put("IFSC_Code", sifscode);
                // nonHope is always sent with this fixed text, independent of any widget on the
                // form.
                params.put("nonHope", "non Hope");
                Log.e("ijp:", "non hop: " + "non Hope");
                return params;
            }
        };
        // Queues the request under the tag req_register through AppController's instance; it runs
        // asynchronously, and only the two listeners above react to its outcome.
        AppController.getInstance().addToRequestQueue(req, "req_register");
    }

    /**
     * Request codes for the two file picks, compared in onActivityResult; the first icon passes
     * the literal 10, which equals SELECT_FILE1.
     */
    private static final int SELECT_FILE1 = 10;
    private static final int SELECT_FILE2 = 11;
    /**
     * Returns true when read access is already held or the device runs below Android 6.0, where
     * permissions are granted at install. Otherwise it starts a request and returns false, through
     * showDialog when Android says a rationale should be shown, or directly. The context must be
     * an Activity, because it is cast for the request calls.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context)
    {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion>= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context, Manifest.permission.READ_EXTERNAL_STORAGE);

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }
    /**
     * Request code for the storage prompt. Though declared below the methods that use it, as an
     * instance field it is set before onCreate runs, so the request made there already carries
     * 12312.
     */
    private int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12312;

    /**
     * Explains why the permission is needed and re-requests it only when the user taps the
     * positive button; the dialog is cancellable, and cancelling sends no request at all.
     */
    public void showDialog(final String msg, final Context context, final String permission)
    {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Handles only the storage request code and hands any other code to the superclass. An empty
     * grantResults, which Android delivers when the prompt is interrupted, is reported as a
     * denial.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted",
                        Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "GET_ACCOUNTS Denied",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }}
    /**
     * Each setType call replaces the previous one, so the intent's own type ends as image/png, and
     * EXTRA_MIME_TYPES then widens the picker to all three image types. The chooser wraps the
     * intent, and REQUEST_NO comes back as requestCode in onActivityResult.
     */
    private void chooseFile(int REQUEST_NO) {
        String[] MIMETYPES = {"image/jpeg", "image/jpg", "image/png"};
        Intent intent = new Intent();
        intent.setType("image/jpeg");
        intent.setType("image/jpg");
        intent.setType("image/png");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, MIMETYPES);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), REQUEST_NO);
    }
    /**
     * Stores the picked image's path for whichever icon started the pick. data can be null, for
     * example when the picker is dismissed, and the early return then keeps any earlier choice.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {            return;        }

        // Only RESULT_OK results are used; any other result code leaves both paths untouched.
        if (resultCode == RESULT_OK) {
            Uri selectedFile = data.getData();
            if (requestCode == SELECT_FILE1) {
                // The path comes from FilePath.getPath for the returned URI and is stored even
                // when null or empty, replacing any earlier path; only the check mark and the
                // toast depend on the test below.
                selectedFilePath = FilePath.getPath(this, selectedFile);
                Log.e("file", "onActivityResult: " + selectedFilePath);
                if ( selectedFilePath!= null && !selectedFilePath.equals("")) {
                    Log.e("file", "nmnzmxz: " + selectedFilePath);
                    file_qualification.setImageResource(R.drawable.ic_check_black_24dp);
                } else {   Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show(); }
            }
            // A separate if rather than else-if, but the two request codes differ, so at most one
            // of the two branches runs.
            if (requestCode == SELECT_FILE2) {
                selectedFilePath2 = FilePath.getPath(this, selectedFile);
                Log.e("file", "onActivityResult: " + selectedFilePath2);
                if ( selectedFilePath2!= null && !selectedFilePath2.equals("")) {
                    Log.e("file", "nmnzmxz: " + selectedFilePath2);
                    file_aadhaar.setImageResource(R.drawable.ic_check_black_24dp);
                } else {   Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show(); }
            }
        }
    }

    /**
     * Checks the text boxes in a fixed order and stops at the first blank one with the same
     * generic toast, returning false; it returns true only when all twenty-seven hold non-blank
     * text. Spinners, the date strings and the file choices are not examined here.
     */
    private boolean validateField() {
        // trim makes whitespace-only input count as blank, and equalsIgnoreCase against the empty
        // string is simply an emptiness test.
        if (ecode.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (ename.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (blood.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (mail.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (phone.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (address.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (state.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (emergency.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (designation.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (tacode.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (yearofx.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (department.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (previousemp.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (qualification.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (instutition.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (passedout.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (percentage.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (additional.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (aadharno.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (bankname.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (accno.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (ifscode.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (pan.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (branch.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (dob.getText().toString().trim().equalsIgnoreCase("")) {
            // The date boxes are checked by their displayed text; since the picker writes that
            // text together with sdob, sdoj or sdoj1, non-blank text usually means the matching
            // string was set too.
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (doj.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        if (doj1.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Fill the Field", Toast.LENGTH_SHORT).show();} else
        { return true;}
        // Any failed test skips the final else, so control falls through to here and returns
        // false.
        return false;
    }
    /**
     * Left empty; spinner selections are read directly with getSelectedItem inside the submit
     * handler.
     */
    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }
    @Override public void onNothingSelected(AdapterView<?> parent) {}

}
