/*
 * Models one policy record that Gson can fill from JSON, reusing notice-style field names. The
 * annotations bind ntitle, npostdate, nattachment, nattachmenttype, nstatus and postedby to JSON
 * keys that begin with p, while id keeps its own name. The remaining fields map by field name
 * under Gson's default naming. Each of the thirteen fields has its own getter and setter, and the
 * thirteen-argument constructor fills them all when an instance is built by hand.
 */
package com.galtenor.andapps.mandooeapps.model;

import com.google.gson.annotations.SerializedName;

public class PojoPolicy {

    @SerializedName("id")
    private String id;

    /**
     * The Java name differs from the JSON key: Gson fills ntitle from the key ptitle, so code
     * reads it with getNtitle even though the payload says ptitle.
     */
    @SerializedName("ptitle")
    private String ntitle;

    /**
     * This field has no annotation, so it is filled from a JSON key literally named ndescription.
     * The same holds for startdate, starttime, expiredate, expiretime and desstatus. A payload
     * using other key names leaves these fields null.
     */
    private String ndescription;

    @SerializedName("ppostdate")
    private String npostdate;

    private String startdate;

    private String starttime;

    private String expiredate;

    private String expiretime;


    @SerializedName("pattachment")
    private String nattachment;

    @SerializedName("pattachmenttype")
    private String nattachmenttype;

    @SerializedName("pstatus")
    private String nstatus;
    private String desstatus;

    @SerializedName("ppostedby")
    private String postedby;

    /**
     * The order is id, ntitle, ndescription, npostdate, startdate, starttime, expiredate,
     * expiretime, nattachment, nattachmenttype, nstatus, desstatus, postedby. Unlike Pojo's
     * constructor, the twelfth slot is desstatus rather than dateof. Because every parameter is a
     * String, a misplaced argument compiles and lands in the wrong field.
     */
    public PojoPolicy(String id, String ntitle, String ndescription, String npostdate, String startdate, String starttime, String expiredate, String expiretime, String nattachment, String nattachmenttype, String nstatus, String desstatus, String postedby) {
        this.id = id;
        this.ntitle = ntitle;
        this.ndescription = ndescription;
        this.npostdate = npostdate;
        this.startdate = startdate;
        this.starttime = starttime;
        this.expiredate = expiredate;
        this.expiretime = expiretime;
        this.nattachment = nattachment;
        this.nattachmenttype = nattachmenttype;
        this.nstatus = nstatus;
        this.desstatus = desstatus;
        this.postedby = postedby;

    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getDesstatus() {
        return desstatus;
    }

    public void setDesstatus(String desstatus) {
        this.desstatus = desstatus;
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



    public void setNattachmenttype(String nattachmenttype) {
        this.nattachmenttype = nattachmenttype;
    }

    public String getNattachmenttype() {
        return nattachmenttype;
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
     * Lists seven fields as name='value' pairs separated by ", ", and a null field prints as
     * 'null'. ndescription, desstatus and the start and expiry date and time fields are left out,
     * so inspecting them needs their getters.
     */
    @Override
    public String toString() {
        return
                "PojoPolicy{" +
                        "postedby='" + postedby + '\'' +
                        ", npostdate='" + npostdate + '\'' +
                        ", ntitle='" + ntitle + '\'' +
                        ", nattachmenttype='" + nattachmenttype + '\'' +
                        ", id='" + id + '\'' +
                        ", nstatus='" + nstatus + '\'' +
                        ", nattachment='" + nattachment + '\'' +
                        '}';
    }

    public String getNdescription() {
        return ndescription;
    }

    public void setNdescription(String ndescription) {
        this.ndescription = ndescription;
    }
}
