/*
 * Mutable record describing one distributor or dealer: identifiers, name, region, state, district,
 * address, served area and contact details, plus an error flag and a message. Every field is a
 * string except error. No accessor validates or transforms its value, so any formatting of phone,
 * fax or email comes from whoever fills the object.
 */
package com.jalbeno.drivesNautomation.model;

public class Distributor {
    /**
     * Nullable Boolean, so check for null before using it in a condition; unboxing null throws
     * NullPointerException.
     */
    private Boolean error;
    /**
     * Text stored alongside error. Nothing in this class ties the two together, so either may be
     * set without the other.
     */
    private String message;
    private String distributorCode;
    /**
     * A single string rather than an enum, so any value passed to the setter is kept as it is.
     */
    private String distributorOrDealer;
    private String distributorName;
    private String distributorRegion;
    private String distributorState;
    /**
     * Identifier held as a string, separate from distributorCode; the class never checks that
     * either is present or unique.
     */
    private String distributorId;
    private String distributorAddress;
    private String areaServing;
    private String contactPerson;
    /**
     * contactNo and faxNo are strings, which keeps leading zeros, plus signs and separators that a
     * numeric type would drop.
     */
    private String contactNo;
    private String emailId;
    private String faxNo;
    private String district;

    public String getAreaServing() {
        return areaServing;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getDistributorAddress() {
        return distributorAddress;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDistributorOrDealer() {
        return distributorOrDealer;
    }

    public String getDistributorRegion() {
        return distributorRegion;
    }

    public String getDistributorState() {
        return distributorState;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmailId() {
        return emailId;
    }

    public Boolean getError() {
        return error;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public String getMessage() {
        return message;
    }

    public void setAreaServing(String areaServing) {
        this.areaServing = areaServing;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setDistributorAddress(String distributorAddress) {
        this.distributorAddress = distributorAddress;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setDistributorOrDealer(String distributorOrDealer) {
        this.distributorOrDealer = distributorOrDealer;
    }

    public void setDistributorRegion(String distributorRegion) {
        this.distributorRegion = distributorRegion;
    }

    public void setDistributorState(String distributorState) {
        this.distributorState = distributorState;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
