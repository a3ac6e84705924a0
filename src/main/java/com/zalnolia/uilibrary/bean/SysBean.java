package com.zalnolia.uilibrary.bean;

import java.io.Serializable;

/**
 * Serializable holder for the agree and yinsi texts that AgreeActivity and YinsiActivity display.
 * Both strings stay null until set.
 */
public class SysBean implements Serializable {

    private String agree;
    private String yinsi;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }
}
