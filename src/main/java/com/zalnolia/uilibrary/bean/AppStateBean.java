package com.zalnolia.uilibrary.bean;

import java.io.Serializable;

/**
 * Serializable data holder for app state values: a status, two groups of ad fields (the start_ad_
 * group and the plain ad_ group), each with image URL, target URL, go type and a status flag, plus
 * a web URL, an app id and a force update URL. Getters and setters only store and return values,
 * with no checks or conversion. String fields stay null and int fields stay 0 until set. Default
 * Java serialization writes fields by name, so renaming or retyping a field stops older serialized
 * copies from reading back into it.
 */
public class AppStateBean implements Serializable {

    /**
     * An unset status reads 0, which cannot be told apart from a status that was set to 0.
     */
    private int status;
    /**
     * Shares the 0 default with status, so an unset flag and a flag set to 0 look the same.
     */
    private int start_ad_status;
    private String start_ad_img_url;
    private String start_ad_url;
    private String start_ad_go_type;
    /**
     * The plain ad_ fields form a second group, separate from the start_ad_ fields. Each group is
     * read and written on its own.
     */
    private String ad_img_url;
    private String ad_url;
    private String ad_go_type;
    private int ad_status;
    private String web_url;
    private String app_id;
    private String force_update_url;

    public String getAd_go_type() {
        return ad_go_type;
    }

    public void setAd_go_type(String ad_go_type) {
        this.ad_go_type = ad_go_type;
    }

    public String getAd_img_url() {
        return ad_img_url;
    }

    public void setAd_img_url(String ad_img_url) {
        this.ad_img_url = ad_img_url;
    }

    public int getAd_status() {
        return ad_status;
    }

    public void setAd_status(int ad_status) {
        this.ad_status = ad_status;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getForce_update_url() {
        return force_update_url;
    }

    public void setForce_update_url(String force_update_url) {
        this.force_update_url = force_update_url;
    }

    public String getStart_ad_go_type() {
        return start_ad_go_type;
    }

    public void setStart_ad_go_type(String start_ad_go_type) {
        this.start_ad_go_type = start_ad_go_type;
    }

    public String getStart_ad_img_url() {
        return start_ad_img_url;
    }

    public void setStart_ad_img_url(String start_ad_img_url) {
        this.start_ad_img_url = start_ad_img_url;
    }

    public int getStart_ad_status() {
        return start_ad_status;
    }

    public void setStart_ad_status(int start_ad_status) {
        this.start_ad_status = start_ad_status;
    }

    public String getStart_ad_url() {
        return start_ad_url;
    }

    public void setStart_ad_url(String start_ad_url) {
        this.start_ad_url = start_ad_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
