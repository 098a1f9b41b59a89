/*
 * Holds one job application record as strings: sno, ecode and ename, current designation,
 * department, location, status, application date, reporting line, post code and the post applied
 * for, plus the fields eage through twothing. One twenty-argument constructor fills all of them
 * except jobcode, and each field has a getter and setter with no validation.
 */
package com.galtenor.andapps.mandooeapps.model;

public class IjpostingOe_model {
    /**
     * jobcode is the one field the constructor skips, so it is null until setJobcode; postCode is
     * a separate value that the constructor does fill.
     */
    private String sno, ecode, ename, curDesi,depart,location,eijstatus,dateOfApp,reportTo,jobcode,postCode,appFor;
    private String eage,equal,eint,eEdu,etrain,eAct,eAward,oneThing,twothing;

    /**
     * Argument order differs from the field declaration: appFor and reportTo come right after
     * depart, and postCode follows eijstatus, ahead of eage through twothing. Every argument is a
     * String, so a misplaced one still compiles and is stored in the wrong field.
     */
    public IjpostingOe_model(String sno, String ecode, String ename, String curDesi, String depart, String appFor, String reportTo, String location, String dateOfApp, String eijstatus, String postCode,String eage,String equal,String eint,String eEdu,String etrain,String eAct,String eAward,String oneThing,String twothing) {
        this.sno = sno;
        this.ecode = ecode;
        this.ename = ename;
        this.curDesi = curDesi;
        this.depart = depart;
        this.appFor = appFor;
        this.reportTo = reportTo;
        this.location = location;
        this.dateOfApp = dateOfApp;
        this.eijstatus = eijstatus;
        this.postCode = postCode;
        this.eage = eage;
        this.equal = equal;
        this.eint = eint;
        this.eEdu = eEdu;
        this.etrain = etrain;
        this.eAct = eAct;
        this.eAward = eAward;
        this.oneThing = oneThing;
        this.twothing = twothing;
    }

    public String getEage() {
        return eage;
    }

    public void setEage(String eage) {
        this.eage = eage;
    }

    public String getEqual() {
        return equal;
    }

    public void setEqual(String equal) {
        this.equal = equal;
    }

    public String getEint() {
        return eint;
    }

    public void setEint(String eint) {
        this.eint = eint;
    }

    /**
     * Fields named with a lowercase e and then a capital, here eEdu, eAct and eAward, get
     * accessors spelled geteEdu, geteAct and geteAward, and callers must use those names.
     */
    public String geteEdu() {
        return eEdu;
    }

    public void seteEdu(String eEdu) {
        this.eEdu = eEdu;
    }

    public String getEtrain() {
        return etrain;
    }

    public void setEtrain(String etrain) {
        this.etrain = etrain;
    }

    public String geteAct() {
        return eAct;
    }

    public void seteAct(String eAct) {
        this.eAct = eAct;
    }

    public String geteAward() {
        return eAward;
    }

    public void seteAward(String eAward) {
        this.eAward = eAward;
    }

    public String getOneThing() {
        return oneThing;
    }

    public void setOneThing(String oneThing) {
        this.oneThing = oneThing;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getTwothing() {
        return twothing;
    }

    public void setTwothing(String twothing) {
        this.twothing = twothing;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getReportTo() {
        return reportTo;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    /**
     * Returns null unless setJobcode was called, because the constructor does not set jobcode.
     */
    public String getJobcode() {
        return jobcode;
    }

    public void setJobcode(String jobcode) {
        this.jobcode = jobcode;
    }

    public String getAppFor() {
        return appFor;
    }

    public void setAppFor(String appFor) {
        this.appFor = appFor;
    }

    public String getCurDesi() {
        return curDesi;
    }

    public void setCurDesi(String curDesi) {
        this.curDesi = curDesi;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEijstatus() {
        return eijstatus;
    }

    public void setEijstatus(String eijstatus) {
        this.eijstatus = eijstatus;
    }

    public String getDateOfApp() {
        return dateOfApp;
    }

    public void setDateOfApp(String dateOfApp) {
        this.dateOfApp = dateOfApp;
    }
}
