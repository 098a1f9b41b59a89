/*
 * Holds one leave request as seventeen strings set once by the constructor and exposed through
 * getters, with no setters. Nothing is derived: the day count and the leave balances are stored
 * exactly as passed rather than computed from the dates.
 */
package com.galtenor.andapps.mandooeapps.model;

public class LeaveForm_model {
    /**
     * Three status-like values are kept: prostatus is argument 13, status argument 16 and lstatus
     * argument 17.
     */
    private String id, ecode, ename, fromdate, todate, posted_date, noofdays, type, description, manager,
            processedby, comments, prostatus, appleave, balleave, status, lstatus;

    public LeaveForm_model(String id, String ecode, String ename, String fromdate, String todate, String posted_date,
                           String noofdays, String type, String description, String manager, String processedby,
                           String comments, String prostatus, String appleave, String balleave, String status,
                           String lstatus) {
        this.id = id;
        this.ecode = ecode;
        this.ename = ename;
        this.fromdate = fromdate;
        this.todate = todate;
        this.posted_date = posted_date;
        // The day count is taken as given, so a request from one date to the next with noofdays
        // "5" is stored unchanged. Any check that the count matches the date range belongs to the
        // caller.
        this.noofdays = noofdays;
        this.type = type;
        this.description = description;
        this.manager = manager;
        this.processedby = processedby;
        this.comments = comments;
        this.prostatus = prostatus;
        this.appleave = appleave;
        this.balleave = balleave;
        this.status = status;
        this.lstatus = lstatus;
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

    public String getFromdate() {
        return fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public String getPosted_date() {
        return posted_date;
    }

    public String getNoofdays() {
        return noofdays;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getProcessedby() {
        return processedby;
    }

    public String getComments() {
        return comments;
    }

    public String getAppleave() {
        return appleave;
    }

    public String getBalleave() {
        return balleave;
    }

    /**
     * Returns argument 16 only; prostatus and lstatus are not returned here.
     */
    public String getStatus() {
        return status;
    }
}
