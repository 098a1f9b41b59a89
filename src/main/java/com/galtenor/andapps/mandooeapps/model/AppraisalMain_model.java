/*
 * Plain holder for one appraisal entry, keeping the employee code, employee id and name, serial
 * number and appraisal date as unparsed strings, with a getter and setter for each.
 */
package com.galtenor.andapps.mandooeapps.model;

import android.support.annotation.NonNull;

public class AppraisalMain_model {
    private String employee_id;
    private String serno;
    /**
     * Date kept as the text received; no format is enforced.
     */
    private String dateofappraisal;
    private String employee_name;
    private  String ecode;

    /**
     * Argument order is ecode, employee id, name, serial number, date; nothing is checked, so null
     * or empty values are stored as given.
     */
    public AppraisalMain_model(String ecode, String employee_id, String employee_name, String serno, String dateofappraisal) {
       this.ecode = ecode;
        this.employee_id = employee_id;
        this.employee_name = employee_name;
        this.serno = serno;
        this.dateofappraisal = dateofappraisal;
    }

    /**
     * Debug text lists four fields but leaves out ecode, so two entries that differ only in ecode
     * print the same.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppraisalMain_model{" +
                "employee_id='" + employee_id + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", serno='" + serno + '\'' +
                ", dateofappraisal='" + dateofappraisal + '\'' +
                '}';
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getSerno() {
        return serno;
    }

    public void setSerno(String serno) {
        this.serno = serno;
    }

    public String getDateofappraisal() {
        return dateofappraisal;
    }

    public void setDateofappraisal(String dateofappraisal) {
        this.dateofappraisal = dateofappraisal;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }
}
