/*
 * Holds one kaizen suggestion as eleven strings set once by the constructor and read through
 * getters. There are no setters and no validation, so dates and status stay in whatever text form
 * the caller supplied.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Kaizen_model {
    private String id, ecode, ename, dept, deptcode, incharge, plant, description, posteddate, status, comments;

    /**
     * Argument order matches field order: id first, dept fourth, deptcode fifth, description
     * eighth and comments last. Both department values are kept side by side with no check that
     * they agree.
     */
    public Kaizen_model(String id, String ecode, String ename, String dept, String deptcode, String incharge,
                        String plant, String description, String posteddate, String status, String comments) {
        this.id = id;
        this.ecode = ecode;
        this.ename = ename;
        this.dept = dept;
        this.deptcode = deptcode;
        this.incharge = incharge;
        this.plant = plant;
        this.description = description;
        this.posteddate = posteddate;
        this.status = status;
        this.comments = comments;
    }

    public String getId() {
        return id;
    }

    public String getEcode() {
        return ecode;
    }

    public String getEname() {
        return ename;
    }

    public String getDept() {
        return dept;
    }

    public String getDeptcode() {
        return deptcode;
    }

    public String getIncharge() {
        return incharge;
    }

    public String getPlant() {
        return plant;
    }

    public String getDescription() {
        return description;
    }

    public String getPosteddate() {
        return posteddate;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }
}
