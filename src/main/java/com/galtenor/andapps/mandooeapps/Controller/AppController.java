/*
 * Keeps a static handle to the running Application and one lazily built Volley queue, so any
 * screen can send requests through getInstance() without holding a Context.
 */
package com.galtenor.andapps.mandooeapps.Controller;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The queue is built from the application context on first use, so it outlives any activity;
     * the tag is stamped on each request before it is queued.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
