/*
 * Holds one employee appraisal as strings fixed at construction: the header details, nine criteria
 * scored three times (self, supervisor and HOT sets, each in the order quality, quantity, safety,
 * improve, attendance, training, drive, interpersonal, team work) and, optionally, nine HOT
 * remarks. Callers build it with one of two positional constructors, the longer one delegating to
 * the shorter, and then only read it through getters. There are no setters, so a row cannot change
 * once built. Nothing is parsed or validated, so a missing score stays whatever string or null the
 * caller passed.
 */
package com.galtenor.andapps.mandooeapps.model;

/**
 * One appraisal row of AppraisalNewView.php. The list screen passes the plant before the department,
 * and the HOT's row-2 remark (qualremark) before its row-1 remark (quaRemark); the parameters follow
 * that order, so each getter returns its own criterion.
 */
public class Appraisal_model {
    /**
     * The 24 header values arrive as the first 24 constructor arguments in exactly this
     * declaration order: serialno is argument 1, appsno argument 9 and status argument 24.
     */
    private String serialno, emp_id, emp_name, plant, dept, role, doj, exp, appsno, date, last_app, year,
            dofapp, rating, incharg_ecode, incharg_ename, incharg_date, hot_ecode, hot_ename,
            hot_date, hr_ecode, hr_ename, hr_date, status;
    /**
     * Scores occupy arguments 25 to 51: self in 25–33, supervisor in 34–42 and HOT in 43–51. Each
     * block keeps the same nine-criterion order, so super_safety, for example, is argument 36.
     */
    private String self_quality, self_quantity, self_safety, self_improve, self_attendance, self_training,
            self_drive, self_interpersonal, self_team_work, super_quality, super_quantity,
            super_safety, super_improve, super_attendance, super_training, super_drive,
            super_interpersonal, super_team_work, hot_quality, hot_quantity, hot_safety, hot_improve,
            hot_attendance, hot_training, hot_drive, hot_interpersonal, hot_team_work;
    /**
     * Only the 60-argument constructor sets these; after the 51-argument one they stay null, so
     * their getters can return null even when every score is present.
     */
    private String hot_qualityr, hot_quantityr, hot_safetyr, hot_improver, hot_attendancer, hot_trainingr,
            hot_driver, hot_interpersonalr, hot_team_workr;

    /**
     * Copies each argument into the field of the same name with no checks. Because every parameter
     * is a String, an argument passed one slot off still compiles and lands in the neighbouring
     * field.
     */
    public Appraisal_model(String serialno, String emp_id, String emp_name, String plant, String dept, String role, String
                            doj, String exp, String appsno, String date, String last_app, String year, String dofapp, String
                            rating, String incharg_ecode, String incharg_ename, String incharg_date, String hot_ecode,
                            String hot_ename, String hot_date, String hr_ecode, String hr_ename, String hr_date, String
                            status, String self_quality, String self_quantity, String self_safety, String self_improve,
                            String self_attendance, String self_training, String self_drive, String self_interpersonal,
                            String self_team_work, String super_quality, String super_quantity, String super_safety, String
                            super_improve, String super_attendance, String super_training, String super_drive, String
                            super_interpersonal, String super_team_work, String hot_quality, String hot_quantity, String
                            hot_safety, String hot_improve, String hot_attendance, String hot_training, String hot_drive,
                            String hot_interpersonal, String hot_team_work) {
        this.serialno = serialno;
        this.emp_id = emp_id;
        this.emp_name = emp_name;
        this.plant = plant;
        this.dept = dept;
        this.role = role;
        this.doj = doj;
        this.exp = exp;
        this.appsno = appsno;
        this.date = date;
        this.last_app = last_app;
        this.year = year;
        this.dofapp = dofapp;
        this.rating = rating;
        this.incharg_ecode = incharg_ecode;
        this.incharg_ename = incharg_ename;
        this.incharg_date = incharg_date;
        this.hot_ecode = hot_ecode;
        this.hot_ename = hot_ename;
        this.hot_date = hot_date;
        this.hr_ecode = hr_ecode;
        this.hr_ename = hr_ename;
        this.hr_date = hr_date;
        this.status = status;
        this.self_quality = self_quality;
        this.self_quantity = self_quantity;
        this.self_safety = self_safety;
        this.self_improve = self_improve;
        this.self_attendance = self_attendance;
        this.self_training = self_training;
        this.self_drive = self_drive;
        this.self_interpersonal = self_interpersonal;
        this.self_team_work = self_team_work;
        this.super_quality = super_quality;
        this.super_quantity = super_quantity;
        this.super_safety = super_safety;
        this.super_improve = super_improve;
        this.super_attendance = super_attendance;
        this.super_training = super_training;
        this.super_drive = super_drive;
        this.super_interpersonal = super_interpersonal;
        this.super_team_work = super_team_work;
        this.hot_quality = hot_quality;
        this.hot_quantity = hot_quantity;
        this.hot_safety = hot_safety;
        this.hot_improve = hot_improve;
        this.hot_attendance = hot_attendance;
        this.hot_training = hot_training;
        this.hot_drive = hot_drive;
        this.hot_interpersonal = hot_interpersonal;
        this.hot_team_work = hot_team_work;
    }

    /**
     * Adds the nine HOT remarks as arguments 52 to 60. Unlike the score blocks, this block starts
     * with quantity and then quality, so the 52nd argument becomes hot_quantityr and the 53rd
     * hot_qualityr. The rest follow the usual criterion order from safety to team work.
     */
    public Appraisal_model(String serialno, String emp_id, String emp_name, String plant, String dept, String role, String
                            doj, String exp, String appsno, String date, String last_app, String year, String dofapp, String
                            rating, String incharg_ecode, String incharg_ename, String incharg_date, String hot_ecode,
                            String hot_ename, String hot_date, String hr_ecode, String hr_ename, String hr_date, String
                            status, String self_quality, String self_quantity, String self_safety, String self_improve,
                            String self_attendance, String self_training, String self_drive, String self_interpersonal,
                            String self_team_work, String super_quality, String super_quantity, String super_safety, String
                            super_improve, String super_attendance, String super_training, String super_drive, String
                            super_interpersonal, String super_team_work, String hot_quality, String hot_quantity, String
                            hot_safety, String hot_improve, String hot_attendance, String hot_training, String hot_drive,
                            String hot_interpersonal, String hot_team_work, String hot_quantityr, String hot_qualityr,
                            String hot_safetyr, String hot_improver, String hot_attendancer, String hot_trainingr, String
                            hot_driver, String hot_interpersonalr, String hot_team_workr) {
        // Delegating first fills the 51 shared fields through the shorter constructor, which Java
        // requires to be the first statement; the remark fields can only be assigned after it
        // returns.
        this(serialno, emp_id, emp_name, plant, dept, role, doj, exp, appsno, date, last_app, year,
             dofapp, rating, incharg_ecode, incharg_ename, incharg_date, hot_ecode, hot_ename,
             hot_date, hr_ecode, hr_ename, hr_date, status, self_quality, self_quantity, self_safety,
             self_improve, self_attendance, self_training, self_drive, self_interpersonal,
             self_team_work, super_quality, super_quantity, super_safety, super_improve,
             super_attendance, super_training, super_drive, super_interpersonal, super_team_work,
             hot_quality, hot_quantity, hot_safety, hot_improve, hot_attendance, hot_training,
             hot_drive, hot_interpersonal, hot_team_work);
        // Assignments go by parameter name, so the quantity-before-quality positions in the
        // signature do not cross the stored values.
        this.hot_quantityr = hot_quantityr;
        this.hot_qualityr = hot_qualityr;
        this.hot_safetyr = hot_safetyr;
        this.hot_improver = hot_improver;
        this.hot_attendancer = hot_attendancer;
        this.hot_trainingr = hot_trainingr;
        this.hot_driver = hot_driver;
        this.hot_interpersonalr = hot_interpersonalr;
        this.hot_team_workr = hot_team_workr;
    }

    /**
     * Returns argument 3; getEmp_id below returns argument 2.
     */
    public String getEmp_name() {
        return emp_name;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getAppsno() {
        return appsno;
    }

    /**
     * Returns the fifth constructor argument, while getPlant below returns the fourth.
     */
    public String getDept() {
        return dept;
    }

    public String getPlant() {
        return plant;
    }

    public String getRole() {
        return role;
    }

    public String getDoj() {
        return doj;
    }

    public String getExp() {
        return exp;
    }

    public String getDate() {
        return date;
    }

    public String getLast_app() {
        return last_app;
    }

    public String getIncharg_ecode() {
        return incharg_ecode;
    }

    /**
     * Like every score getter, this returns the raw string, so any averaging or comparison of
     * scores must parse it first.
     */
    public String getSelf_quality() {
        return self_quality;
    }

    public String getSelf_quantity() {
        return self_quantity;
    }

    public String getSelf_safety() {
        return self_safety;
    }

    public String getSelf_improve() {
        return self_improve;
    }

    public String getSelf_attendance() {
        return self_attendance;
    }

    public String getSelf_training() {
        return self_training;
    }

    public String getSelf_drive() {
        return self_drive;
    }

    public String getSelf_interpersonal() {
        return self_interpersonal;
    }

    public String getSelf_team_work() {
        return self_team_work;
    }

    /**
     * Supervisor scores come from arguments 34 to 42 in the same criterion order as the self
     * block.
     */
    public String getSuper_quality() {
        return super_quality;
    }

    public String getSuper_quantity() {
        return super_quantity;
    }

    public String getSuper_safety() {
        return super_safety;
    }

    public String getSuper_improve() {
        return super_improve;
    }

    public String getSuper_attendance() {
        return super_attendance;
    }

    public String getSuper_training() {
        return super_training;
    }

    public String getSuper_drive() {
        return super_drive;
    }

    public String getSuper_interpersonal() {
        return super_interpersonal;
    }

    public String getSuper_team_work() {
        return super_team_work;
    }

    /**
     * HOT score getters return arguments 43 to 51. The remark for the same criterion comes from
     * the getter of the same name ending in r.
     */
    public String getHot_quality() {
        return hot_quality;
    }

    public String getHot_quantity() {
        return hot_quantity;
    }

    public String getHot_safety() {
        return hot_safety;
    }

    public String getHot_improve() {
        return hot_improve;
    }

    public String getHot_attendance() {
        return hot_attendance;
    }

    public String getHot_training() {
        return hot_training;
    }

    public String getHot_drive() {
        return hot_drive;
    }

    public String getHot_interpersonal() {
        return hot_interpersonal;
    }

    public String getHot_team_work() {
        return hot_team_work;
    }

    /**
     * Returns argument 53 of the longer constructor, or null when the shorter one built the
     * object.
     */
    public String getHot_qualityr() {
        return hot_qualityr;
    }

    /**
     * Returns argument 52, the first remark argument, or null after the shorter constructor.
     */
    public String getHot_quantityr() {
        return hot_quantityr;
    }

    public String getHot_safetyr() {
        return hot_safetyr;
    }

    public String getHot_improver() {
        return hot_improver;
    }

    public String getHot_attendancer() {
        return hot_attendancer;
    }

    public String getHot_trainingr() {
        return hot_trainingr;
    }

    public String getHot_driver() {
        return hot_driver;
    }

    public String getHot_interpersonalr() {
        return hot_interpersonalr;
    }

    public String getHot_team_workr() {
        return hot_team_workr;
    }
}
