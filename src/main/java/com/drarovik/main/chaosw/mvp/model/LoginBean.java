/*
 * Holds the logged-in user's profile, token and agency, filled from the login reply. Id, token,
 * user name and agency fields have no setters. Email, real name, head picture, mobile and
 * first_evaluation can be changed after login. No field has a default, so any value the reply
 * leaves out reads as null, or as false for first_evaluation.
 */
package com.drarovik.main.chaosw.mvp.model;

/** The logged-in user; UserDaoHelper stores it. */
public class LoginBean {

    private String id;
    private String token;
    private String user_name;
    private String email;
    private String real_name;
    private String agency_name;
    private String agency_id;
    private String head_pic;
    private String mobile;
    private String agency_contact;
    private boolean first_evaluation;
    /**
     * A nested JSON object carrying a logo field. It is null when the reply has none, so a caller
     * must check getAgency_icon before calling getLogo.
     */
    private AgencyIconBean agency_icon;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAgency_contact() {
        return agency_contact;
    }

    public boolean getFirst_evaluation() {
        return first_evaluation;
    }

    public void setFirst_evaluation(boolean first_evaluation) {
        this.first_evaluation = first_evaluation;
    }

    public AgencyIconBean getAgency_icon() {
        return agency_icon;
    }

    public static class AgencyIconBean {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
