/*
 * A serializable account bean that carries the profile fields together with the server's error
 * flag and message, so one object serves both as a call's reply and as the stored profile. All
 * fields have plain getters and setters with no checks.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;

/**
 * The account the server returns on register, login, OTP and profile calls; stored as JSON under
 * "user" and passed as an intent extra.
 */
public class User implements Serializable {
    /**
     * error and message are ordinary fields, so they are kept along with the profile when the
     * object is stored or passed as an extra.
     */
    private boolean error;
    private String message;
    /**
     * The user id is an int here, unlike the string ids in the other models; RateApp passes it
     * straight to submitReview.
     */
    private int userId;
    private String userName;
    private String userEmailId;
    private String userMobile;
    /**
     * The date of birth stays a raw string, with no parsing or format check here.
     */
    private String userDob;
    private String userImage;
    private String companyName;
    private String cityName;
    private String countryCode;

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserDob() {
        return userDob;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserDob(String userDob) {
        this.userDob = userDob;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
