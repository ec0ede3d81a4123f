/*
 * Sends the user's feedback text in the result field.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 意见反馈
 */
public class ReferAdviceFeedbackRequest extends BaseRequest {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
