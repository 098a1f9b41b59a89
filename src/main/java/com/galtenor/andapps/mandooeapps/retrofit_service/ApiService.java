/*
 * Declares Retrofit multipart POST calls to the server's notice, employee, profile photo and
 * appraisal scripts. Each returns a Call whose reply is turned into ResponceData by the converter
 * of the Retrofit instance that creates the service, such as the Gson converter in ApiClient. Text
 * fields are sent as RequestBody parts named by their @Part value, and files as MultipartBody.Part
 * objects that carry their own form name and file name. Nothing is sent until the caller runs the
 * Call with execute or enqueue, and Retrofit skips any part whose argument is null.
 */
package com.galtenor.andapps.mandooeapps.retrofit_service;

import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * Notice upload with one file and seven text parts. Keys such as nexpierdate go out exactly as
     * written, and the path is relative, so it is posted to the base URL plus
     * NoticeUpload_api.php.
     */
    @Multipart
    @POST("NoticeUpload_api.php")
    Call<ResponceData> upload(@Part MultipartBody.Part file, @Part("type") RequestBody type, @Part("ntitle") RequestBody ntitle,
                                      @Part("ndescription") RequestBody ndescription, @Part("npostdate") RequestBody npostdate, @Part("nexpierdate") RequestBody nexpierdate,
                                      @Part("nstartdate") RequestBody nstartdate, @Part("postedby") RequestBody postedby);

    @Multipart
    @POST("employeeUpdate_New.php")
    Call<ResponceData> upload_employeewithfile1(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype, @Part("ecode") RequestBody ecode,
                              @Part("ename") RequestBody ename, @Part("DOB") RequestBody DOB, @Part("DOJ")
                              RequestBody DOJ, @Part("DOJ1") RequestBody DOJ1, @Part("Gender") RequestBody Gender,
                              @Part("Self_Contact_no") RequestBody Self_Contact_no, @Part("E_mail") RequestBody E_mail, @Part("State") RequestBody State,
                              @Part("Blood_group") RequestBody Blood_group, @Part("Address") RequestBody Address,
                              @Part("Emergency") RequestBody emergency,@Part("Designation") RequestBody Designation,
                              @Part("HOPE") RequestBody HOPE,@Part("ATMAC") RequestBody ATMAC,@Part("Plant") RequestBody Plant,
                              @Part("Previous") RequestBody Previous,@Part("Qualification") RequestBody Qualification,
                              @Part("Institute") RequestBody Institute,@Part("passedout") RequestBody passedout,
                              @Part("Percentage") RequestBody Percentage,@Part("extraQual") RequestBody extraQual,
                              @Part("Adhaar_No") RequestBody Adhaar_No,@Part("Bank") RequestBody Bank,
                              @Part("Account_No") RequestBody Account_No,@Part("department") RequestBody department,
                              @Part("Branch") RequestBody Branch,@Part("year") RequestBody year,
                              @Part("IFSC_Code") RequestBody IFSC_Code,@Part("PAN_No") RequestBody PAN_No, @Part("TA_Code") RequestBody TA_Code);

    /**
     * Same endpoint and exactly the same 33 parameters as upload_employeewithfile1, so both build
     * identical requests from identical arguments. What tells uses apart is the form name inside
     * the file part and the ftype value the caller supplies.
     */
    @Multipart
    @POST("employeeUpdate_New.php")
    Call<ResponceData> upload_employeewithfile2(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype, @Part("ecode") RequestBody ecode,
                                                        @Part("ename") RequestBody ename, @Part("DOB") RequestBody DOB, @Part("DOJ")
                                                RequestBody DOJ, @Part("DOJ1") RequestBody DOJ1, @Part("Gender") RequestBody Gender,
                                                @Part("Self_Contact_no") RequestBody Self_Contact_no, @Part("E_mail") RequestBody E_mail,
                                                @Part("State") RequestBody State,@Part("Blood_group") RequestBody Blood_group,
                                                @Part("Address") RequestBody Address,@Part("Emergency") RequestBody emergency,
                                                @Part("Designation") RequestBody Designation,@Part("HOPE") RequestBody HOPE,
                                                @Part("ATMAC") RequestBody ATMAC,@Part("Plant") RequestBody Plant,
                                                @Part("Previous") RequestBody Previous,@Part("Qualification") RequestBody Qualification,
                                                @Part("Institute") RequestBody Institute,@Part("passedout") RequestBody passedout,
                                                @Part("Percentage") RequestBody Percentage,@Part("extraQual") RequestBody extraQual,
                                                @Part("Adhaar_No") RequestBody Adhaar_No,@Part("Bank") RequestBody Bank,
                                                @Part("Account_No") RequestBody Account_No,@Part("department") RequestBody department,
                                                @Part("Branch") RequestBody Branch,@Part("year") RequestBody year,
                                                @Part("IFSC_Code") RequestBody IFSC_Code,@Part("PAN_No") RequestBody PAN_No, @Part("TA_Code") RequestBody TA_Code);

    @Multipart
    @POST("employeeUpdate_New.php")
    Call<ResponceData> upload_employeewithboth(@Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                              @Part("ftype") RequestBody ftype, @Part("ecode") RequestBody ecode, @Part("ename") RequestBody ename,
                              @Part("DOB") RequestBody DOB, @Part("DOJ") RequestBody DOJ, @Part("DOJ1") RequestBody DOJ1,
                              @Part("Gender") RequestBody Gender, @Part("Self_Contact_no") RequestBody Self_Contact_no,
                              @Part("E_mail") RequestBody E_mail, @Part("State") RequestBody State, @Part("Blood_group") RequestBody Blood_group,
                              @Part("Address") RequestBody Address, @Part("Emergency") RequestBody emergency,
                              @Part("Designation") RequestBody Designation, @Part("HOPE") RequestBody HOPE,
                              @Part("ATMAC") RequestBody ATMAC, @Part("Plant") RequestBody Plant,
                              @Part("Previous") RequestBody Previous, @Part("Qualification") RequestBody Qualification,
                              @Part("Institute") RequestBody Institute, @Part("passedout") RequestBody passedout,
                              @Part("Percentage") RequestBody Percentage, @Part("extraQual") RequestBody extraQual,
                              @Part("Adhaar_No") RequestBody Adhaar_No, @Part("Bank") RequestBody Bank,
                              @Part("Account_No") RequestBody Account_No, @Part("department") RequestBody department,
                              @Part("Branch") RequestBody Branch, @Part("year") RequestBody year,
                              @Part("IFSC_Code") RequestBody IFSC_Code, @Part("PAN_No") RequestBody PAN_No, @Part("TA_Code") RequestBody TA_Code);


    /**
     * Profile photo upload with one file plus ftype, ecode and ename. Each text value has to be
     * wrapped as a RequestBody, for example with OkHttp's RequestBody.create, before it is passed
     * in.
     */
    @Multipart
    @POST("profilePhoto.php")
    Call<ResponceData> upload_image(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype, @Part("ecode") RequestBody ecode,
                              @Part("ename") RequestBody ename);

    /**
     * Appraisal insert with one file and 16 text parts. qualself and quaSelf are distinct keys,
     * because multipart field names are case-sensitive.
     */
    @Multipart
    @POST("appraisalInsert.php")
    Call<ResponceData> upload_appraisal_withfile1(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype,
                                        @Part("ecode") RequestBody ecode,@Part("ename") RequestBody ename,
                                        @Part("department") RequestBody department,@Part("plant") RequestBody plant,
                                        @Part("doj") RequestBody doj,@Part("postdate") RequestBody postdate,
                                        @Part("qualself") RequestBody qualself,@Part("quaSelf") RequestBody quaSelf,
                                        @Part("safeself") RequestBody safeself,@Part("cImpself") RequestBody cImpself,
                                        @Part("regularself") RequestBody regularself,@Part("trainself") RequestBody trainself,
                                        @Part("driveself") RequestBody driveself,@Part("intPerself") RequestBody intPerself,
                                        @Part("teamWself") RequestBody teamWself);

    /**
     * Two-file form of the appraisal insert, with the file parts first and the same 16 text parts
     * after them.
     */
    @Multipart
    @POST("appraisalInsert.php")
    Call<ResponceData> upload_appraisal_withfile12(@Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part("ftype") RequestBody ftype,
                                                  @Part("ecode") RequestBody ecode,@Part("ename") RequestBody ename,
                                                  @Part("department") RequestBody department,@Part("plant") RequestBody plant,
                                                  @Part("doj") RequestBody doj,@Part("postdate") RequestBody postdate,
                                                  @Part("qualself") RequestBody qualself,@Part("quaSelf") RequestBody quaSelf,
                                                  @Part("safeself") RequestBody safeself,@Part("cImpself") RequestBody cImpself,
                                                  @Part("regularself") RequestBody regularself,@Part("trainself") RequestBody trainself,
                                                  @Part("driveself") RequestBody driveself,@Part("intPerself") RequestBody intPerself,
                                                  @Part("teamWself") RequestBody teamWself);


    /**
     * Same signature and endpoint as upload_appraisal_withfile1, so both send the same request for
     * the same arguments.
     */
    @Multipart
    @POST("appraisalInsert.php")
    Call<ResponceData> upload_appraisal_withfile2(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype,
                                                        @Part("ecode") RequestBody ecode,@Part("ename") RequestBody ename,
                                                        @Part("department") RequestBody department,@Part("plant") RequestBody plant,
                                                        @Part("doj") RequestBody doj,@Part("postdate") RequestBody postdate,
                                                        @Part("qualself") RequestBody qualself,@Part("quaSelf") RequestBody quaSelf,
                                                        @Part("safeself") RequestBody safeself,@Part("cImpself") RequestBody cImpself,
                                                        @Part("regularself") RequestBody regularself,@Part("trainself") RequestBody trainself,
                                                        @Part("driveself") RequestBody driveself,@Part("intPerself") RequestBody intPerself,
                                                        @Part("teamWself") RequestBody teamWself);


}
