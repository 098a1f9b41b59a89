/*
 * Declares one Retrofit multipart POST to GrievanceAdd.php that sends a file with nine text parts,
 * and returns a Call that yields ResponceData.
 */
package com.galtenor.andapps.mandooeapps.retrofit_service;

import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService4 {


    /**
     * ftype and type are two distinct parts, and every key, discription included, is sent exactly
     * as written.
     */
    @Multipart
    @POST("GrievanceAdd.php")
    Call<ResponceData> upload(@Part MultipartBody.Part file, @Part("ftype") RequestBody ftype, @Part("ecode") RequestBody ecode,
                              @Part("ename") RequestBody ename, @Part("gtype") RequestBody gtype, @Part("gcategory") RequestBody gcategory,
                              @Part("plant") RequestBody plant, @Part("gresponse") RequestBody gresponse,
                              @Part("discription") RequestBody discription, @Part("type") RequestBody type);

}
