/*
 * Holds one record of sixteen string fields, with two constructors chosen by argument count.
 * Thirteen arguments fill the listing fields from id to rcategory_type, and fourteen arguments add
 * emp_code at the front. Neither constructor sets rstatus or emp_name, so they stay null until
 * their setters run. emp_code also stays null when the thirteen-argument form is used. Each field
 * has a matching getter and setter.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Referrral_model {
    private String id;
    private String rstatus;
    private String rjobcode;
    private String rjobname;
    private String rjobdescription;
    private String rqualify;
    private String rexperi;
    private String rjoblocation;
    private String rtodate;
    private String rfromdate;
    private String rjobopens;
    private String postedby;
    private String posteddate;
    private String rcategory_type;
    private String emp_code;
    private String emp_name;


    /**
     * Leaves emp_code, emp_name and rstatus null. rtodate comes before rfromdate in the parameter
     * list, and because every parameter is a String, passing them the other way round compiles and
     * silently swaps the two stored values.
     */
    public Referrral_model(String id, String rjobcode, String rjobname, String rjobdescription, String rqualify, String rexperi, String rjoblocation, String rtodate, String rfromdate, String rjobopens, String postedby, String posteddate, String rcategory_type) {
        this.id = id;
        this.rjobcode = rjobcode;
        this.rjobname = rjobname;
        this.rjobdescription = rjobdescription;
        this.rqualify = rqualify;
        this.rexperi = rexperi;
        this.rjoblocation = rjoblocation;
        this.rtodate = rtodate;
        this.rfromdate = rfromdate;
        this.rjobopens = rjobopens;
        this.postedby = postedby;
        this.posteddate = posteddate;
        this.rcategory_type = rcategory_type;

    }

    /**
     * Java picks this overload whenever fourteen Strings are passed. emp_code comes first and the
     * other thirteen shift right by one. Passing the id first here would store it in emp_code and
     * put every later value one field off.
     */
    public Referrral_model(String emp_code, String id, String rjobcode, String rjobname, String rjobdescription, String rqualify, String rexperi, String rjoblocation, String rtodate, String rfromdate, String rjobopens, String postedby, String posteddate, String rcategory_type) {
        this.emp_code = emp_code;
        this.id = id;
        this.rjobcode = rjobcode;
        this.rjobname = rjobname;
        this.rjobdescription = rjobdescription;
        this.rqualify = rqualify;
        this.rexperi = rexperi;
        this.rjoblocation = rjoblocation;
        this.rtodate = rtodate;
        this.rfromdate = rfromdate;
        this.rjobopens = rjobopens;
        this.postedby = postedby;
        this.posteddate = posteddate;
        this.rcategory_type = rcategory_type;

    }

    /**
     * Null for objects made with the thirteen-argument constructor until setEmp_code is called.
     */
    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    /**
     * No constructor assigns emp_name, so this returns null until setEmp_name has been called.
     */
    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null after either constructor; only setRstatus fills rstatus.
     */
    public String getRstatus() {
        return rstatus;
    }

    public void setRstatus(String rstatus) {
        this.rstatus = rstatus;
    }

    public String getPostedby() {
        return postedby;
    }

    public void setPostedby(String postedby) {
        this.postedby = postedby;
    }

    public String getPosteddate() {
        return posteddate;
    }

    public void setPosteddate(String posteddate) {
        this.posteddate = posteddate;
    }

    public String getRjobname() {
        return rjobname;
    }

    public void setRjobname(String rjobname) {
        this.rjobname = rjobname;
    }

    public String getRjobdescription() {
        return rjobdescription;
    }

    public void setRjobdescription(String rjobdescription) {
        this.rjobdescription = rjobdescription;
    }

    public String getRjoblocation() {
        return rjoblocation;
    }

    public void setRjoblocation(String rjoblocation) {
        this.rjoblocation = rjoblocation;
    }

    public String getRjobopens() {
        return rjobopens;
    }

    public void setRjobopens(String rjobopens) {
        this.rjobopens = rjobopens;
    }

    public String getRexperi() {
        return rexperi;
    }

    public void setRexperi(String rexperi) {
        this.rexperi = rexperi;
    }

    public String getRqualify() {
        return rqualify;
    }

    public void setRqualify(String rqualify) {
        this.rqualify = rqualify;
    }

    /**
     * Dates are kept as the raw strings passed in, and no code here compares rfromdate with
     * rtodate.
     */
    public String getRfromdate() {
        return rfromdate;
    }

    public void setRfromdate(String rfromdate) {
        this.rfromdate = rfromdate;
    }

    public String getRtodate() {
        return rtodate;
    }

    public void setRtodate(String rtodate) {
        this.rtodate = rtodate;
    }

    public String getRcategory_type() {
        return rcategory_type;
    }

    public void setRcategory_type(String rcategory_type) {
        this.rcategory_type = rcategory_type;
    }

    public String getRjobcode() {
        return rjobcode;
    }

    public void setRjobcode(String rjobcode) {
        this.rjobcode = rjobcode;
    }
}
