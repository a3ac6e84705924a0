/*
 * Serializable record of the signed-in user, cached whole through ACache. It declares no
 * serialVersionUID, so Java computes one from the class. Changing its fields can then make copies
 * cached earlier unreadable, and getAsObject returns null for them.
 */
package com.zalnolia.uilibrary.bean;

import java.io.Serializable;

/**
 * The signed-in user, stored in ACache under "user".
 */
public class UserBean implements Serializable {

    private long id;
    private String name;
    private String phone;
    private String pwd;
    private int isLogin;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }
}
