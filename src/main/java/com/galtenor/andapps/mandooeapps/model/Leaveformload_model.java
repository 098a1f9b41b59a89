/*
 * Holds two strings, appLeave and baleLeave, which the constructor sets together and which can
 * then be read or replaced one at a time through the getter and setter pairs.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Leaveformload_model {
    private String appLeave,baleLeave;

    public Leaveformload_model(String appLeave, String baleLeave) {
        this.appLeave = appLeave;
        this.baleLeave = baleLeave;
    }

    public String getAppLeave() {
        return appLeave;
    }

    public void setAppLeave(String appLeave) {
        this.appLeave = appLeave;
    }

    public String getBaleLeave() {
        return baleLeave;
    }

    public void setBaleLeave(String baleLeave) {
        this.baleLeave = baleLeave;
    }
}
