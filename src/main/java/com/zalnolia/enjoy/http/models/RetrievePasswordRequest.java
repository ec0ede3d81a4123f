/*
 * Request carrying two password strings, pwd and new_pwd. This class neither checks nor compares
 * them, so nothing here confirms that they match.
 */
package com.zalnolia.enjoy.http.models;

public class RetrievePasswordRequest extends BaseRequest{
    private  String pwd;//用户密码
    private String new_pwd;//重复密码

    public String getNew_pwd() {
        return new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
