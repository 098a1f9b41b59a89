/*
 * Holds one job posting record as strings, keyed by id, with position, location, department,
 * reporting line, expiry date, poster, job code, posting date and the fields from iopns through
 * istatus. Two constructors differ only in whether a leading ecode is given. ename and status are
 * filled by neither and are set only through their setters. Each field has a getter and setter and
 * none is validated.
 */
package com.galtenor.andapps.mandooeapps.model;

public class IjpostingHr_model {
    /**
     * Filled by the constructors; ecode only by the twenty-one-argument form.
     */
    private String ecode,id, depti, positi,reportingtoi,postedbyij,
            locationi,expireddateij,jobcodei,idate,iopns,
            itech,iops,ibeha,iedu,iexp,iskill,
            ispl,inature,iawards,istatus;
    /**
     * Neither constructor sets these, so they stay null until setEname or setStatus is called.
     */
    private String ename,status;

    /**
     * Twenty-argument form without ecode, which stays null. Arguments run id, positi, locationi,
     * depti, reportingtoi, expireddateij, postedbyij, jobcodei, idate, then iopns through istatus.
     * That order differs from the field declaration, so positions at call sites matter.
     */
    public IjpostingHr_model(String id, String positi, String locationi, String depti, String reportingtoi, String expireddateij, String postedbyij, String jobcodei, String idate, String iopns, String itech, String iops, String ibeha, String iedu, String iexp, String iskill, String ispl, String inature, String iawards, String istatus) {
        this.id = id;
        this.positi = positi;
        this.locationi = locationi;
        this.depti = depti;
        this.reportingtoi = reportingtoi;
        this.postedbyij = postedbyij;
        this.expireddateij = expireddateij;
        this.jobcodei = jobcodei;
        this.idate = idate;
        this.iopns = iopns;
        this.itech = itech;
        this.iops = iops;
        this.ibeha = ibeha;
        this.iedu = iedu;
        this.iexp = iexp;
        this.iskill = iskill;
        this.ispl = ispl;
        this.inature = inature;
        this.iawards = iawards;
        this.istatus = istatus;
    }



    /**
     * Same as the twenty-argument form with ecode prepended; for example new
     * IjpostingHr_model(code, id, ...) stores code in ecode and shifts every other argument one
     * place right.
     */
    public IjpostingHr_model(String ecode, String id,  String positi, String locationi, String depti, String reportingtoi, String expireddateij, String postedbyij, String jobcodei, String idate, String iopns, String itech, String iops, String ibeha, String iedu, String iexp, String iskill, String ispl, String inature, String iawards, String istatus) {
        this.ecode = ecode;
        this.id = id;
        this.positi = positi;
        this.locationi = locationi;
        this.depti = depti;
        this.reportingtoi = reportingtoi;
        this.postedbyij = postedbyij;
        this.expireddateij = expireddateij;
        this.jobcodei = jobcodei;
        this.idate = idate;
        this.iopns = iopns;
        this.itech = itech;
        this.iops = iops;
        this.ibeha = ibeha;
        this.iedu = iedu;
        this.iexp = iexp;
        this.iskill = iskill;
        this.ispl = ispl;
        this.inature = inature;
        this.iawards = iawards;
        this.istatus = istatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * status is separate from istatus: the constructors fill istatus only, so this returns null
     * unless setStatus ran.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null unless setEname was called, since no constructor takes a name.
     */
    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * Null for records built with the twenty-argument constructor.
     */
    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getDepti() {
        return depti;
    }

    public void setDepti(String depti) {
        this.depti = depti;
    }

    public String getPositi() {
        return positi;
    }

    public void setPositi(String positi) {
        this.positi = positi;
    }

    public String getReportingtoi() {
        return reportingtoi;
    }

    public void setReportingtoi(String reportingtoi) {
        this.reportingtoi = reportingtoi;
    }

    public String getPostedbyij() {
        return postedbyij;
    }

    public void setPostedbyij(String postedbyij) {
        this.postedbyij = postedbyij;
    }

    public String getLocationi() {
        return locationi;
    }

    public void setLocationi(String locationi) {
        this.locationi = locationi;
    }

    public String getExpireddateij() {
        return expireddateij;
    }

    public void setExpireddateij(String expireddateij) {
        this.expireddateij = expireddateij;
    }

    public String getJobcodei() {
        return jobcodei;
    }

    public void setJobcodei(String jobcodei) {
        this.jobcodei = jobcodei;
    }

    public String getIdate() {
        return idate;
    }

    public void setIdate(String idate) {
        this.idate = idate;
    }

    public String getIopns() {
        return iopns;
    }

    public void setIopns(String iopns) {
        this.iopns = iopns;
    }

    public String getItech() {
        return itech;
    }

    public void setItech(String itech) {
        this.itech = itech;
    }

    public String getIexp() {
        return iexp;
    }

    public void setIexp(String iexp) {
        this.iexp = iexp;
    }

    public String getIops() {
        return iops;
    }

    public void setIops(String iops) {
        this.iops = iops;
    }

    public String getIbeha() {
        return ibeha;
    }

    public void setIbeha(String ibeha) {
        this.ibeha = ibeha;
    }

    public String getIedu() {
        return iedu;
    }

    public void setIedu(String iedu) {
        this.iedu = iedu;
    }

    public String getIskill() {
        return iskill;
    }

    public void setIskill(String iskill) {
        this.iskill = iskill;
    }

    public String getIspl() {
        return ispl;
    }

    public void setIspl(String ispl) {
        this.ispl = ispl;
    }

    public String getInature() {
        return inature;
    }

    public void setInature(String inature) {
        this.inature = inature;
    }

    public String getIawards() {
        return iawards;
    }

    public void setIawards(String iawards) {
        this.iawards = iawards;
    }

    public String getIstatus() {
        return istatus;
    }

    public void setIstatus(String istatus) {
        this.istatus = istatus;
    }
}
