/*
 * A plain holder for the two strings a login reply carries. Both getters return null until they
 * are set.
 */
package com.cylero.yjfq.app.main.bean;

/**
 * 登录返回: the user's id (stored as cust_no) and phone number.
 */
public class LoginBean {

    private String id;	//	用户id
    private String phoneno;	//	手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
