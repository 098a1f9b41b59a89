/*
 * Holds the success flag and message of a server reply; callers compare success with "1".
 */
package com.galtenor.andapps.mandooeapps.ForRetrofit;

public class ResponceData {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
