/*
 * Holds one employee profile as 31 strings fixed at construction: identity and joining dates,
 * personal and education details, contact and bank data, and plant and department. A caller passes
 * every value positionally to the single constructor and then reads it back through getters. There
 * are no setters, and no value is parsed, trimmed or checked.
 */
package com.galtenor.andapps.mandooeapps.model;

public class Employee_model {
    /**
     * Fields are declared in the same order as the constructor's parameters, so this list doubles
     * as the argument order: sno is argument 1, department 25, plant 30 and tadoj 31.
     */
    private String sno, empcode, empname, tacode, designation, doj, dob, state, address, gender, qualification, institute, yearpassing, percentage, additional, mail, contactno, emergency, hope, nonhope, atmac, adhaarno, bankname, baccountno, department, comments, status, relieving, blood, plant, tadoj;

    /**
     * Stores each argument unchanged. With 31 String parameters, values passed one position off
     * still compile and shift into neighbouring fields, so callers must keep this order.
     */
    public Employee_model(String sno, String empcode, String empname, String tacode, String designation, String doj, String
                          dob, String state, String address, String gender, String qualification, String institute, String
                          yearpassing, String percentage, String additional, String mail, String contactno, String emergency,
                          String hope, String nonhope, String atmac, String adhaarno, String bankname, String baccountno,
                          String department, String comments, String status, String relieving, String blood, String plant,
                          String tadoj) {
        this.sno = sno;
        this.empcode = empcode;
        this.empname = empname;
        this.tacode = tacode;
        this.designation = designation;
        this.doj = doj;
        this.dob = dob;
        this.state = state;
        this.address = address;
        this.gender = gender;
        this.qualification = qualification;
        this.institute = institute;
        this.yearpassing = yearpassing;
        this.percentage = percentage;
        this.additional = additional;
        this.mail = mail;
        this.contactno = contactno;
        this.emergency = emergency;
        this.hope = hope;
        this.nonhope = nonhope;
        this.atmac = atmac;
        this.adhaarno = adhaarno;
        this.bankname = bankname;
        this.baccountno = baccountno;
        this.department = department;
        this.comments = comments;
        this.status = status;
        this.relieving = relieving;
        this.blood = blood;
        this.plant = plant;
        this.tadoj = tadoj;
    }

    public String getSno() {
        return sno;
    }

    public String getEmpcode() {
        return empcode;
    }

    public String getEmpname() {
        return empname;
    }

    public String getTacode() {
        return tacode;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDoj() {
        return doj;
    }

    public String getDob() {
        return dob;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getQualification() {
        return qualification;
    }

    public String getInstitute() {
        return institute;
    }

    /**
     * Year of passing and percentage stay strings as received, so sorting or comparing them needs
     * parsing first; as strings, "72.5" and "72.50" are not equal.
     */
    public String getYearpassing() {
        return yearpassing;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getAdditional() {
        return additional;
    }

    public String getMail() {
        return mail;
    }

    public String getContactno() {
        return contactno;
    }

    public String getEmergency() {
        return emergency;
    }

    public String getAdhaarno() {
        return adhaarno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBaccountno() {
        return baccountno;
    }

    public String getDepartment() {
        return department;
    }

    public String getBlood() {
        return blood;
    }

    public String getPlant() {
        return plant;
    }

    public String getTadoj() {
        return tadoj;
    }

    /**
     * The getters do not follow field order: getHope and getAtmac come last, although those fields
     * sit at positions 19 and 21.
     */
    public String getHope() {
        return hope;
    }

    public String getAtmac() {
        return atmac;
    }
}
