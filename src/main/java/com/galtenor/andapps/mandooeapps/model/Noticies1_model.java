/*
 * Carries one notice as plain strings. The constructor fills eight fields at once, and getter and
 * setter pairs read or replace each field afterwards. No constructor assigns nstatus, empcode or
 * empname, so they stay null until their setters run, and callers reading them must allow for
 * null. No value is parsed or checked, so dates stay in whatever text form the caller passes.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Noticies1_model {
    private String sno;
    private String ntitle;
    private String ndescription;
    private String nposteddate;
    private String nexpierdate;
    private String nattachment;
    private String nattachmenttype;
    private String nstatus;
    private String npostedby;
    private String empcode;
    private String empname;



    /**
     * Every parameter is a String, so swapping two arguments still compiles and silently stores
     * each value in the other field. For example, swapping nposteddate and nexpierdate compiles
     * and stores the expiry text as the post date. Keep call sites in exactly this order, with
     * nattachmenttype before npostedby.
     */
    public Noticies1_model(String sno, String ntitle, String ndescription, String nposteddate, String nexpierdate, String nattachment, String nattachmenttype,String npostedby) {
        this.sno = sno;
        this.ntitle = ntitle;
        this.ndescription = ndescription;
        this.nposteddate = nposteddate;
        this.nexpierdate = nexpierdate;
        this.nattachment = nattachment;
        this.nattachmenttype = nattachmenttype;
        this.npostedby = npostedby;
    }

    public String getNattachmenttype() {
        return nattachmenttype;
    }

    public void setNattachmenttype(String nattachmenttype) {
        this.nattachmenttype = nattachmenttype;
    }

    /**
     * Returns null unless setEmpcode has been called, because neither the constructor nor any
     * other method here assigns empcode.
     */
    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getNdescription() {
        return ndescription;
    }

    public void setNdescription(String ndescription) {
        this.ndescription = ndescription;
    }

    public String getNattachment() {
        return nattachment;
    }

    public void setNattachment(String nattachment) {
        this.nattachment = nattachment;
    }

    public String getNposteddate() {
        return nposteddate;
    }

    public void setNposteddate(String nposteddate) {
        this.nposteddate = nposteddate;
    }

    public String getNexpierdate() {
        return nexpierdate;
    }

    public void setNexpierdate(String nexpierdate) {
        this.nexpierdate = nexpierdate;
    }

    public String getNstatus() {
        return nstatus;
    }

    public void setNstatus(String nstatus) {
        this.nstatus = nstatus;
    }

    public String getNpostedby() {
        return npostedby;
    }

    public void setNpostedby(String npostedby) {
        this.npostedby = npostedby;
    }
}
