/*
 * Holds four strings, refName, refDate, refRespone and refStatus, each with a getter and setter.
 * An instance can be built with all four values or with refName alone.
 */
package com.galtenor.andapps.mandooeapps.model;

public class selectedlist {
    private String refName;
    private String refDate;
    private String refRespone;
    private String refStatus;

    public selectedlist(String refName, String refDate, String refRespone, String refStatus) {
        this.refName = refName;
        this.refDate = refDate;
        this.refRespone = refRespone;
        this.refStatus = refStatus;
    }

    public String getRefStatus() {
        return refStatus;
    }

    public void setRefStatus(String refStatus) {
        this.refStatus = refStatus;
    }

    public String getRefRespone() {
        return refRespone;
    }

    public void setRefRespone(String refRespone) {
        this.refRespone = refRespone;
    }

    public String getRefDate() {
        return refDate;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    /**
     * Assigns only refName, so refDate, refRespone and refStatus start as null and their getters
     * return null until the setters run.
     */
    public selectedlist(String refName) {
        this.refName = refName;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }
}
