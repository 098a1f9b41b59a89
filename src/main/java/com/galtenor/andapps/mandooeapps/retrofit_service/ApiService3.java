/*
 * Declares a single Retrofit multipart POST to referJobs_oe_ref.php. The returned Call carries one
 * file part and eleven text parts in parameter order, and yields the reply as ResponceData once
 * executed or enqueued.
 */
package com.galtenor.andapps.mandooeapps.retrofit_service;

import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService3 {


    /**
     * Keys here are camel case, such as empCode and refMail, and are sent exactly as written.
     */
    @Multipart
    @POST("referJobs_oe_ref.php")
    Call<ResponceData> upload(@Part MultipartBody.Part file, @Part("type") RequestBody type, @Part("empName") RequestBody empName, @Part("empCode") RequestBody empCode,
                              @Part("empPlant") RequestBody empPlant, @Part("empCont") RequestBody empCont, @Part("sno") RequestBody sno,
                              @Part("refName") RequestBody refName, @Part("refContact") RequestBody refContact, @Part("refMail") RequestBody refMail,
                              @Part("refQualification") RequestBody refQualification, @Part("jobCodeOf") RequestBody jobCodeOf);

}
