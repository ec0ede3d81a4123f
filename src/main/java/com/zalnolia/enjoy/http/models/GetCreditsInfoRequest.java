/*
 * Request carrying a credits_id string, with package access, alongside the common BaseRequest
 * fields.
 */
package com.zalnolia.enjoy.http.models;

public class GetCreditsInfoRequest extends BaseRequest {
    String credits_id;

    public String getCredits_id() {
        return credits_id;
    }

    public void setCredits_id(String credits_id) {
        this.credits_id = credits_id;
    }
}
