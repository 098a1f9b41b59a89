/*
 * Holds one record whose constructor assigns eighteen string fields in a single call, with a
 * getter and setter pair for each of those eighteen. Nothing is parsed, trimmed or validated, so
 * any argument may be null. Date-like values such as postdate and intdate keep whatever text
 * format the caller used. No annotations are present, so any mapping from external data relies on
 * the field names as written.
 */
package com.galtenor.andapps.mandooeapps.model;

public class PojoReferApply {

    private String ecode;
    private String ename;
    private String id;
    /**
     * Fields from autono down to sstatus are declared in the same order as the constructor's
     * parameters, so this list doubles as a reference when writing a call.
     */
    private String autono;
    private String empName;
    private String empPlant;
    private String empCont;
    private String refName;
    private String refContact;
    private String refMail;
    private String refQualification;
    private String attachment;
    private String fileType;
    private String postdate;
    private String empCode;
    private String jobCode;
    private String intdate;
    private String intComments;
    private String processedBy;
    private String refStatus;
    private String sstatus;

    /**
     * Takes eighteen String arguments in declaration order: autono, empName, empPlant, empCont,
     * refName, refContact, refMail, refQualification, attachment, fileType, postdate, empCode,
     * jobCode, intdate, intComments, processedBy, refStatus, sstatus. Because the types are
     * identical, a swap such as refContact with refMail compiles and silently stores each value in
     * the other field.
     */
    public PojoReferApply(String autono, String empName, String empPlant, String empCont, String refName, String refContact, String refMail, String refQualification, String attachment, String fileType, String postdate, String empCode, String jobCode, String intdate, String intComments, String processedBy, String refStatus, String sstatus) {
        this.autono = autono;
        this.empName = empName;
        this.empPlant = empPlant;
        this.empCont = empCont;
        this.refName = refName;
        this.refContact = refContact;
        this.refMail = refMail;
        this.refQualification = refQualification;
        this.attachment = attachment;
        this.fileType = fileType;
        this.postdate = postdate;
        this.empCode = empCode;
        this.jobCode = jobCode;
        this.intdate = intdate;
        this.intComments = intComments;
        this.processedBy = processedBy;
        this.refStatus = refStatus;
        this.sstatus = sstatus;
    }

    public String getAutono() {
        return autono;
    }

    public void setAutono(String autono) {
        this.autono = autono;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPlant() {
        return empPlant;
    }

    public void setEmpPlant(String empPlant) {
        this.empPlant = empPlant;
    }

    public String getEmpCont() {
        return empCont;
    }

    public void setEmpCont(String empCont) {
        this.empCont = empCont;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefContact() {
        return refContact;
    }

    public void setRefContact(String refContact) {
        this.refContact = refContact;
    }

    public String getRefMail() {
        return refMail;
    }

    public void setRefMail(String refMail) {
        this.refMail = refMail;
    }

    public String getRefQualification() {
        return refQualification;
    }

    public void setRefQualification(String refQualification) {
        this.refQualification = refQualification;
    }

    /**
     * attachment and fileType are independent strings, and nothing here keeps them consistent.
     * Setting one without the other can leave a stale value in the second.
     */
    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    /**
     * Returns intdate exactly as stored, with no conversion to a date type. Any ordering a caller
     * does on it is string ordering unless the caller parses it first.
     */
    public String getIntdate() {
        return intdate;
    }

    public void setIntdate(String intdate) {
        this.intdate = intdate;
    }

    public String getIntComments() {
        return intComments;
    }

    public void setIntComments(String intComments) {
        this.intComments = intComments;
    }

    public String getProcessedBy() {
        return processedBy;
    }

    public void setProcessedBy(String processedBy) {
        this.processedBy = processedBy;
    }

    /**
     * refStatus and sstatus are separate fields with separate setters, so updating one leaves the
     * other unchanged.
     */
    public String getRefStatus() {
        return refStatus;
    }

    public void setRefStatus(String refStatus) {
        this.refStatus = refStatus;
    }

    public String getSstatus() {
        return sstatus;
    }

    public void setSstatus(String sstatus) {
        this.sstatus = sstatus;
    }
}
