/*
 * Holds one grievance record as strings: who raised it, its category and type, description,
 * location, start date, responsible party and status. It also holds the follow-up date, addresser,
 * remark, action plan, attachment reference and attachment type. Two constructors fill everything
 * at once, one with a rating and one without, and every field has a getter and setter. Nothing is
 * parsed or validated, so dates and ratings stay in whatever text form the caller passed.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Grievances_model {
    /**
     * The core grievance fields; rating is the only one the sixteen-argument constructor leaves
     * unset.
     */
    private String id, emp_code, emp_name, category_type, grievances_type, fromdate,description
            ,location,g_resposible,rating,g_status;
    /**
     * Follow-up fields describing how the grievance was handled, set through the constructors or
     * the setters below.
     */
    private String gtdate,addresssedby,gremark,gactionplan;
    /**
     * Attachment reference and its type as plain strings; this class does not open or check them.
     */
    private String griAttachment,griAttachment_type;

    public String getGriAttachment() {
        return griAttachment;
    }

    public void setGriAttachment(String griAttachment) {
        this.griAttachment = griAttachment;
    }

    public String getGriAttachment_type() {
        return griAttachment_type;
    }

    public void setGriAttachment_type(String griAttachment_type) {
        this.griAttachment_type = griAttachment_type;
    }

    /**
     * Sixteen-argument form without rating, which stays null until setRating is called. The order
     * puts g_resposible before grievances_type, unlike the field declaration, so swapping them at
     * a call site silently stores each value in the other field.
     */
    public Grievances_model(String id, String emp_code, String emp_name, String category_type, String g_resposible, String grievances_type, String description, String location, String fromdate, String g_status,String gtdate,String addresssedby,String gremark,String gactionplan,String griAttachment,String griAttachment_type) {
        this.id = id;
        this.emp_code = emp_code;
        this.emp_name = emp_name;
        this.category_type = category_type;
        this.g_resposible = g_resposible;
        this.grievances_type = grievances_type;
        this.description = description;
        this.location = location;
        this.fromdate = fromdate;
        this.g_status = g_status;
        this.gtdate = gtdate;
        this.addresssedby = addresssedby;
        this.gremark = gremark;
        this.gactionplan = gactionplan;
        this.griAttachment = griAttachment;
        this.griAttachment_type = griAttachment_type;

    }
    /**
     * Same as the sixteen-argument form with rating appended as the last argument; every other
     * argument keeps its position.
     */
    public Grievances_model(String id, String emp_code, String emp_name, String category_type, String g_resposible, String grievances_type, String description, String location, String fromdate, String g_status,String gtdate,String addresssedby,String gremark,String gactionplan,String griAttachment,String griAttachment_type,String rating) {
        this.id = id;
        this.emp_code = emp_code;
        this.emp_name = emp_name;
        this.category_type = category_type;
        this.g_resposible = g_resposible;
        this.grievances_type = grievances_type;
        this.description = description;
        this.location = location;
        this.fromdate = fromdate;
        this.g_status = g_status;
        this.gtdate = gtdate;
        this.addresssedby = addresssedby;
        this.gremark = gremark;
        this.gactionplan = gactionplan;
        this.griAttachment = griAttachment;
        this.griAttachment_type = griAttachment_type;
        this.rating = rating;

    }

    /**
     * Follow-up date as text, independent of fromdate; nothing keeps the two in order.
     */
    public String getGtdate() {
        return gtdate;
    }

    public void setGtdate(String gtdate) {
        this.gtdate = gtdate;
    }

    public String getAddresssedby() {
        return addresssedby;
    }

    public void setAddresssedby(String addresssedby) {
        this.addresssedby = addresssedby;
    }

    public String getGremark() {
        return gremark;
    }

    public void setGremark(String gremark) {
        this.gremark = gremark;
    }

    public String getGactionplan() {
        return gactionplan;
    }

    public void setGactionplan(String gactionplan) {
        this.gactionplan = gactionplan;
    }

    public String getG_status() {
        return g_status;
    }

    public void setG_status(String g_status) {
        this.g_status = g_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getG_resposible() {
        return g_resposible;
    }

    public void setG_resposible(String g_resposible) {
        this.g_resposible = g_resposible;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getGrievances_type() {
        return grievances_type;
    }

    public void setGrievances_type(String grievances_type) {
        this.grievances_type = grievances_type;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Null for records built with the sixteen-argument constructor unless setRating was called.
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
