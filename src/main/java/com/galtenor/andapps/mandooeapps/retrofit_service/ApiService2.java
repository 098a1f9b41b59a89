/*
 * Declares one Retrofit multipart POST to PolicyUpload_api.php that sends a file with type,
 * ntitle, npostdate and postedby parts, and yields ResponceData once the returned Call is run.
 */
package com.galtenor.andapps.mandooeapps.retrofit_service;

import com.galtenor.andapps.mandooeapps.ForRetrofit.ResponceData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService2 {


    @Multipart
    @POST("PolicyUpload_api.php")
    Call<ResponceData> upload(@Part MultipartBody.Part file, @Part("type") RequestBody type, @Part("ntitle") RequestBody ntitle,
                                     @Part("npostdate") RequestBody npostdate,  @Part("postedby") RequestBody postedby);
}
