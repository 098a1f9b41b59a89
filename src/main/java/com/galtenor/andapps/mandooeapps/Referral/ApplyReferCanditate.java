/*
 * Collects a referral for one job opening and uploads it, with a résumé file, as a multipart
 * request. The employee's name and code come from the session, and the job's serial number, title
 * and code come from the launching intent. The upload button shows a notice, then a document
 * chooser, and onActivityResult turns the pick into selectedFilePath. Submit reads the form,
 * requires a chosen file and five non-blank inputs, then uploadFile sends eleven text parts plus
 * the file and opens the referrals list on success. Storage read permission is requested at
 * startup on Android 6.0 and above.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.Controller.FilePath;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.DashBoard_Activity;
import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiService3;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyReferCanditate extends AppCompatActivity {

    Spinner plant;
    String job_sno,emp_plant, empname;
    String empcode,emp_mobile,refer_name,refer_mobile,refer_mail,refer_qualify;
    TextView emname, emcode, jobname, jobcode;
    EditText tvFilename,empmmobile,referqualify,refermobile,refername,refermail;
    Button cancel,submit,upload;
    SessionManager sessionManager;
    HashMap<String, String> user;
    String job_name,job_code;
    /**
     * Request code that ties showFileChooser to onActivityResult; both must use this same field
     * for a pick to be recognised.
     */
    private int PICK_FILE_REQUEST = 10;
    /**
     * selectedFilePath stays null until a pick resolves to a path, and submit refuses to upload
     * while it is null; STRtype becomes the first text part and is always "with" in this screen.
     */
    private String selectedFilePath,STRtype="with",strmessage,strsuccess;
    /**
     * Request code shared by the direct request and the rationale dialog's request, and matched in
     * onRequestPermissionsResult.
     */
    private  static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=12332;
    /**
     * Kept as a field so the asynchronous callbacks in uploadFile can dismiss the dialog that
     * uploadFile showed.
     */
    ProgressDialog dialog;
    /**
     * One builder reused for every upload-button tap; each tap sets its message and both buttons
     * again before create(), so no earlier settings linger.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refer_canditate);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
       builder = new AlertDialog.Builder(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.refer_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow starts the dashboard and finishes this screen, instead of returning to
        // whichever screen opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), DashBoard_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        sessionManager=new SessionManager(ApplyReferCanditate.this);
        user=sessionManager.getUserDetails();
        // Session map keys; a missing key gives null here, and empname and empcode are later
        // passed to uploadFile as form values.
        empcode=user.get("get_empcode");
        Log.e("TAG", "onCreate: "+empcode );
        empname=user.get("get_empname");

        Intent get_data=getIntent();
        // Extra keys must match the launcher exactly, including the capital C in job_Code;
        // JobViewDetails puts all three under these keys.
        job_sno=get_data.getStringExtra("serial_number");
        job_name=get_data.getStringExtra("job_title");
        job_code=get_data.getStringExtra("job_Code");

        emname =(TextView)findViewById(R.id.edit_refer_emp_name);
        emcode =(TextView)findViewById(R.id.edit_refer_emp_code);
        jobcode =(TextView)findViewById(R.id.edit_refer_job_code);
        jobname =(TextView)findViewById(R.id.edit_refer_job_name);
        tvFilename =(EditText)findViewById(R.id.filename);
        refermobile=(EditText)findViewById(R.id.edit_refer_refermobile);
        refername=(EditText)findViewById(R.id.edit_refer_refername);
        empmmobile=(EditText)findViewById(R.id.edit_refer_jobmobile);
        refermail=(EditText)findViewById(R.id.edit_refer_refermail);
        referqualify=(EditText)findViewById(R.id.edit_refer_referqualification);
        cancel=(Button)findViewById(R.id.refer_cancel);
        submit=(Button)findViewById(R.id.refer_submit);


        plant = (Spinner) findViewById(R.id.edit_refer_jobplant);
        emname.setText(empname);
        emcode.setText(empcode);
        jobcode.setText(job_code);
        jobname.setText(job_name);


        // Plant choices are fixed in code; the selected text, such as "Plant 2", is what gets
        // uploaded as the plant value.
        List<String> listDates = new ArrayList<>();
        listDates.add("Plant 1");
        listDates.add("Plant 2");
        ArrayAdapter<String> datesAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listDates);
        datesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plant.setAdapter(datesAdapter);



        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the text inputs and the shown file name only; selectedFilePath is left as
                // is, so a later submit still sends the file picked earlier.
                empmmobile.getText().clear();
                refermobile.getText().clear();
                refermail.getText().clear();
                refername.getText().clear();
                referqualify.getText().clear();
                tvFilename.getText().clear();

            }
        });



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // With a two-item adapter the spinner always has a selection, so this is "Plant 1"
               // or "Plant 2".
               emp_plant=String.valueOf(plant.getSelectedItem());
                emp_mobile=empmmobile.getText().toString();
                refer_name=refername.getText().toString();
                refer_mobile=refermobile.getText().toString();
                refer_mail=refermail.getText().toString();
                refer_qualify=referqualify.getText().toString();
                STRtype="with";

                // The file check comes first, so a missing file is reported even when text fields
                // are also blank; validateField then toasts only the first blank field.
                if (selectedFilePath == null) {
                    Toast.makeText(getApplicationContext(),"File must be need",Toast.LENGTH_SHORT).show();
                } else if (validateField()){
                    uploadFile(STRtype,empname,empcode,emp_plant,emp_mobile,job_sno,refer_name,refer_mobile,refer_mail,refer_qualify,job_code);
                }
            }
        });



        upload=(Button)findViewById(R.id.upload_refer_resume);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancelable, so the user must press a button: Yes opens the chooser and No
                // only closes the dialog.
                builder
                        .setMessage("Under 10MB File Size")
                        .setCancelable(false)
                        .setPositiveButton("Yes", // Button Name: Yes
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface
                                                                dialog, int id) {

                                        showFileChooser();
                                    }
                                })

                        .setNegativeButton("No", // Button Name: No
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        dialog.cancel();
                                    }
                                });
                final AlertDialog compliance_Message =
                        builder.create(); // Create Alert Dialog
                String error="Only Doc/Pdf File Can Support";  // Alert Title
                compliance_Message.setTitle(error);
                compliance_Message.show();  // Show Alert Dialog

            }
        });


        // Runs on each creation of the screen; when the permission is missing it starts a request
        // or shows the rationale dialog before any file is chosen.
        checkPermissionREAD_EXTERNAL_STORAGE(ApplyReferCanditate.this);
    }




    /**
     * Shows a non-cancelable progress dialog, wraps each argument as a form part and the chosen
     * file as part "file", then enqueues the upload; navigation is decided later in the callbacks.
     * Every string argument must be non-null, since each is turned into a request body.
     */
    private void uploadFile(String STRtype, String empname, String empcode, String emp_plant, String emp_mobile, String job_sno, String refer_name,String refer_mobile,String refer_mail,String refer_qualify,String job_code) {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait....");
        dialog.setCancelable(false);
        dialog.show();

        // The path is read from the field, not a parameter, so it is whatever onActivityResult
        // last stored.
        String filePath = selectedFilePath;
        Log.d("Upload", "uploadFile: filepath: "+filePath);
        // Each value becomes a plain text part; their order in the upload call below must follow
        // the parameter order of ApiService3.upload, since arguments are matched by position.
        RequestBody sendtype =RequestBody.create(MultipartBody.FORM, STRtype);
        RequestBody sendempname =RequestBody.create(MultipartBody.FORM, empname);
        RequestBody sendempcode =RequestBody.create(MultipartBody.FORM, empcode);
        RequestBody sendemplant =RequestBody.create(MultipartBody.FORM, emp_plant);
        RequestBody sendempmobile =RequestBody.create(MultipartBody.FORM, emp_mobile);
        RequestBody sendjobsno =RequestBody.create(MultipartBody.FORM, job_sno);
        RequestBody sendrefername =RequestBody.create(MultipartBody.FORM, refer_name);
        RequestBody senderfermobile =RequestBody.create(MultipartBody.FORM, refer_mobile);
        RequestBody senderfermail =RequestBody.create(MultipartBody.FORM, refer_mail);
        RequestBody senderSqualify =RequestBody.create(MultipartBody.FORM, refer_qualify);
        RequestBody senderjobcode =RequestBody.create(MultipartBody.FORM, job_code);

        // create a file object using file path
        File fileobj = new File(filePath);

        // create a request body for file with media type
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"),fileobj);

        // create MultipartBody.Part using file request-body,file name and part name
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileobj.getName(), requestBody);
        // create your service

        ApiService3 service = ApiClient.getClient().create(ApiService3.class);
        //finally performing the call
        service.upload(part,sendtype,sendempname,sendempcode,sendemplant,sendempmobile,sendjobsno,sendrefername,senderfermobile,senderfermail,senderSqualify,senderjobcode).enqueue(new Callback<ResponceData>() {
            @Override
            public void onResponse(Call<ResponceData> call, Response<ResponceData> response) {
                // On a non-2xx reply body() is null, so the next line throws and the catch shows
                // "error".
                Log.e("TAG", "Register----------Response: " + String.valueOf(response.body()));

                try {

                    // Compared as text, so whatever type getSuccess returns, its string form must
                    // be exactly "1" to count as success; anything else shows the server's
                    // message.
                    strsuccess =String.valueOf(response.body().getSuccess());

                    // Success opens the referrals list; a refusal shows the server's message and
                    // keeps the form. This screen is not finished, so it stays on the back stack.
                    if (strsuccess.equals("1")) {

                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on--Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), "sucessfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ApplyReferCanditate.this, Referrals_Activity.class);
                        startActivity(intent);
                        dialog.dismiss();


                    } else {
                        strmessage = response.body().getMessage();
                        Log.e("TAG", "on----Response: " + strmessage);
                        Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }

                catch (Exception e){
                    // Any exception while reading the body, such as a null body, ends here; the
                    // dialog is closed by the dismiss after the try.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                }
                // Runs on every path, so the dialog also closes after the catch; in the other
                // paths this is a second dismiss of an already closed dialog.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponceData> call, Throwable t) {
                // Closed first so the dialog goes away whatever the failure was.
                dialog.dismiss();
                // A non-JSON body from the server is treated as a successful upload
                String nonJsonError="java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $";

                // Matched by the exact message text, so only this one parse failure counts; every
                // other failure is only logged and the user sees just the dialog closing.
                if (nonJsonError.equals(t.getMessage())) {
                    Toast.makeText(getApplicationContext(), "sucessfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ApplyReferCanditate.this, Referrals_Activity.class);
                    startActivity(intent);
                }
                else {
                    Log.e("Add_grievance_file", "onErrorResponse: " + t.getMessage());
                }
            }
        });
    }
    /**
     * Returns true when reading storage is already allowed or the device is below API 23, where
     * permissions are granted at install. Otherwise it starts a request, directly or through
     * showDialog when a rationale should be shown, and returns false; the answer arrives later in
     * onRequestPermissionsResult. The context must be an Activity, since it is cast for both
     * calls.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context) {

        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion>= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                {

                    showDialog("External storage", context,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                } else
                {
                    ActivityCompat
                            .requestPermissions(
                                    (Activity) context,
                                    new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else
            {
                return true;
            }

        } else
        {
            return true;
        }
    }


    /**
     * Explains the permission before asking; msg "External storage" gives the text "External
     * storage permission is necessary". Only Yes sends the request, so dismissing the dialog
     * leaves the permission unrequested.
     */
    public void showDialog(final String msg, final Context context, final String permission)
    {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[] { permission },
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // An empty results array means the request was interrupted, so it is treated as
                // not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else
                {
                    Toast.makeText(this, "GET_ACCOUNTS Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes fall through to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }







    /**
     * Opens a system chooser for documents; the result returns to onActivityResult with
     * PICK_FILE_REQUEST.
     */
    private void showFileChooser() {
        String[] mimetypes = { "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                 };
        Intent intent = new Intent();
        // Each setType replaces the previous one, so the intent type ends as application/msword;
        // EXTRA_MIME_TYPES lists doc, docx and PDF for pickers that honour it.
        intent.setType("application/pdf");
        intent.setType("application/msword");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing, so an earlier selection stays in
        // place.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FILE_REQUEST) {
              if(data==null){
                    //no data present
                   return;
             }


                Uri selectedFileUri = data.getData();
                // Converts the content URI to a file path with FilePath; a null result overwrites
                // any earlier selection, so submit then asks for a file again.
                selectedFilePath = FilePath.getPath(ApplyReferCanditate.this, selectedFileUri);
                if (selectedFilePath != null && !selectedFilePath.equals("")) {
                    tvFilename.setText(selectedFilePath);
                } else {
                    Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Checks five fields in order and toasts only the first blank one; trim makes whitespace count
     * as blank, so "  " fails. Both mobile fields use the same message "Fill the Mobile". Returns
     * true only when all five have text; the plant and the file are checked elsewhere.
     */
    private boolean validateField() {
        boolean resulta = false;
        if (empmmobile.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ApplyReferCanditate.this, "Fill the Mobile", Toast.LENGTH_SHORT).show();
        } else if (refername.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ApplyReferCanditate.this, "Fill the Name", Toast.LENGTH_SHORT).show();
        } else if (refermobile.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ApplyReferCanditate.this, "Fill the Mobile", Toast.LENGTH_SHORT).show();
        } else if (refermail.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ApplyReferCanditate.this, "Fill the Mail", Toast.LENGTH_SHORT).show();
        } else if (referqualify.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(ApplyReferCanditate.this, "Fill the Qualification", Toast.LENGTH_SHORT).show();
        }else {
            resulta = true;
        }
        return resulta;
    }
}
