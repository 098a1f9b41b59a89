/*
 * Saves the logged-in employee's profile as strings in a private shared-preferences file and reads
 * it back as a map with the same KEYS names, which the login, dashboard and form screens use
 * directly.
 */
package com.galtenor.andapps.mandooeapps.Controller;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    private static final String PREF_NAME = "OEMobileSession";
    public static final String[] KEYS = {"get_empcode", "get_empname", "get_empdesi", "get_emprole",
            "get_empdepart", "get_empplant", "get_empmobile"};
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(HashMap<String, String> details) {
        SharedPreferences.Editor editor = pref.edit();
        // Only KEYS entries are written, and a key missing from details is written as null.
        for (String key : KEYS) {
            editor.putString(key, details.get(key));
        }
        // apply writes to disk in the background, but readers in this process see the new values
        // at once.
        editor.apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            // A key that was never saved comes back as null.
            user.put(key, pref.getString(key, null));
        }
        return user;
    }
}
