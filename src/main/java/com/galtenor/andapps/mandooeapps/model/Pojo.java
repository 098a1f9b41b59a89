/*
 * Models one notice as strings that Gson can fill from JSON. Fields with @SerializedName take
 * their values from the keys named in the annotations. Unannotated fields such as starttime,
 * expiretime and dateof map by their own field names under Gson's default naming. An instance can
 * also be built by hand through the thirteen-argument constructor, after which getters and setters
 * read or replace single fields. toString gives a readable dump of ten of the fields.
 */
package com.galtenor.andapps.mandooeapps.model;

import com.google.gson.annotations.SerializedName;

public class Pojo {

    private String desstatus;

    /**
     * Each annotation key must match the JSON key character for character. When no key matches,
     * Gson does not fail; it leaves the field null after parsing. Renaming the Java field is
     * harmless, but editing the annotation string changes which JSON key fills it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("ntitle")
    private String ntitle;

    @SerializedName("ndescription")
    private String ndescription;

    /**
     * The JSON key here is npostdate, which differs from the nposteddate field name used in
     * Noticies1_model, so the two classes cannot be filled from the same key names.
     */
    @SerializedName("npostdate")
    private String npostdate;


    @SerializedName("nstartdate")
    private String nstartdate;

    private String starttime;

    @SerializedName("nexpierdate")
    private String nexpierdate;

    private String expiretime;

    @SerializedName("nattachment")
    private String nattachment;

    @SerializedName("nattachmenttype")
    private String nattachmenttype;

    @SerializedName("nstatus")
    private String nstatus;

    private String dateof;


    @SerializedName("postedby")
    private String postedby;

    /**
     * All thirteen parameters are String, so their order is the only guard. The order is id,
     * ntitle, ndescription, npostdate, nstartdate, starttime, nexpierdate, expiretime,
     * nattachment, nattachmenttype, nstatus, dateof, postedby. The class has no no-argument
     * constructor, so Gson writes fields directly without running this one, and any logic added
     * here would not apply to parsed objects.
     */
    public Pojo(String id, String ntitle, String ndescription, String npostdate, String nstartdate, String starttime, String nexpierdate, String expiretime,String nattachment, String nattachmenttype, String nstatus, String dateof, String postedby) {


        this.id = id;
        this.ntitle = ntitle;
        this.ndescription = ndescription;
        this.npostdate = npostdate;
        this.nstartdate = nstartdate;
        this.starttime = starttime;
        this.nexpierdate = nexpierdate;
        this.expiretime = expiretime;
        this.nattachment = nattachment;
        this.nattachmenttype = nattachmenttype;
        this.nstatus = nstatus;
        this.dateof = dateof;
        this.postedby = postedby;
    }
    public void setPostedby(String postedby) {
        this.postedby = postedby;
    }

    public String getPostedby() {
        return postedby;
    }

    public void setNpostdate(String npostdate) {
        this.npostdate = npostdate;
    }

    public String getNpostdate() {
        return npostdate;
    }



    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setNdescription(String ndescription) {
        this.ndescription = ndescription;
    }

    public String getNdescription() {
        return ndescription;
    }

    public void setNattachmenttype(String nattachmenttype) {
        this.nattachmenttype = nattachmenttype;
    }

    public String getNattachmenttype() {
        return nattachmenttype;
    }

    public void setNexpierdate(String nexpierdate) {
        this.nexpierdate = nexpierdate;
    }

    public String getNexpierdate() {
        return nexpierdate;
    }

    public void setNstartdate(String nstartdate) {
        this.nstartdate = nstartdate;
    }

    public String getNstartdate() {
        return nstartdate;
    }



    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setNstatus(String nstatus) {
        this.nstatus = nstatus;
    }

    public String getNstatus() {
        return nstatus;
    }


    public void setNattachment(String nattachment) {
        this.nattachment = nattachment;
    }

    public String getNattachment() {
        return nattachment;
    }

    /**
     * Prints ten fields as name = 'value' pairs joined by commas with no space after the comma,
     * and a null field prints as 'null'. For example, id "7" with a null nstatus yields ",id =
     * '7',nstatus = 'null'". starttime, expiretime and dateof are not included, so reading them
     * needs their getters.
     */
    @Override
    public String toString() {
        return
                "Pojo{" +
                        "postedby = '" + postedby + '\'' +
                        ",npostdate = '" + npostdate + '\'' +
                        ",ntitle = '" + ntitle + '\'' +
                        ",ndescription = '" + ndescription + '\'' +
                        ",nattachmenttype = '" + nattachmenttype + '\'' +
                        ",nexpierdate = '" + nexpierdate + '\'' +
                        ",nstartdate = '" + nstartdate + '\'' +
                        ",id = '" + id + '\'' +
                        ",nstatus = '" + nstatus + '\'' +
                        ",nattachment = '" + nattachment + '\'' +
                        "}";
    }

    public String getDateof() {
        return dateof;
    }

    public void setDateof(String dateof) {
        this.dateof = dateof;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }
}
