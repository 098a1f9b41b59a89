/*
 * Plain holder for one record with an employee id, a job id and two status strings, all set by the
 * constructor and changeable through setters.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Already_Applied_model {
    private String job_id;
    private String employee_id,str_fullstatus,str_status;


    /**
     * Arguments come employee id first, then job id, the reverse of the field order, so call sites
     * must follow this order.
     */
    public Already_Applied_model(String employee_id, String job_id,String str_fullstatus, String str_status) {
        this.employee_id = employee_id;
        this.job_id = job_id;
        this.str_fullstatus = str_fullstatus;
        this.str_status = str_status;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getStr_fullstatus() {
        return str_fullstatus;
    }

    public void setStr_fullstatus(String str_fullstatus) {
        this.str_fullstatus = str_fullstatus;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }
}
