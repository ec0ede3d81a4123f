/*
 * Base for the request models here. Each instance copies the app version code, a message string
 * and the session token from EnjoyApplication when it is constructed, and marks itself as coming
 * from android. getJson turns the whole object into JSON.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.util.JsonUtil;

public class BaseRequest {
    /**
     * These field initializers run at construction, so EnjoyApplication.app must already be set. A
     * token that changes later is not seen by requests built earlier.
     */
    public int versionCode = EnjoyApplication.app.getVersion().getVersionCode();

    public String androidMessage = EnjoyApplication.app.getMessage();

    public String app = "android";

    public String token = EnjoyApplication.token;

    public boolean cache;

    public void setCache(boolean cache){
        this.cache = cache;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAndroidMessage() {
        return androidMessage;
    }

    public void setAndroidMessage(String androidMessage) {
        this.androidMessage = androidMessage;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getJson() {
        String s = null;
        // On any serialization failure the stack trace is printed and null is returned, so callers
        // must handle a null body.
        try {
            s = JsonUtil.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The serialized request carries the session token, so it is not logged.
        return s;
    }
}
