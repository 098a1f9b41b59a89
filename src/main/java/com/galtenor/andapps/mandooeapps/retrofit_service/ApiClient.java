/*
 * Builds and caches one Retrofit instance for BASE_URL, with lenient Gson parsing and an OkHttp
 * client with long timeouts. The first getClient call builds it, and later calls return the same
 * instance.
 */
package com.galtenor.andapps.mandooeapps.retrofit_service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Can be overridden with the oemobile.base_url system property; Retrofit's baseUrl requires a
     * trailing slash, because endpoint paths are resolved against it.
     */
    public static final String BASE_URL = System.getProperty("oemobile.base_url", "https://203.0.113.24:8085/OEMobile_API/");
    public static final String IMAGE_URL = BASE_URL+"uploads/";
    private static Retrofit retrofit = null;


    public static Retrofit getClient() {
        if (retrofit==null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(6000, TimeUnit.SECONDS)
                    .readTimeout(6000, TimeUnit.SECONDS)

                    .build();



            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
