/*
 * Does the same POST round trip as PostToServer, but without caching or Base64. The JSON is sent
 * raw under a form field whose name the caller passes as paraName, to a different fixed host and
 * port. sendRequest returns the body text, or null on any failure, and parseResponse passes a
 * non-empty body to the response's parseJSON.
 */
package com.zalnolia.enjoy.http;

import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description向服务器端发送请求的抽象类
 */
public abstract class PostToServerCopy {
    public static final String DOMAIN = "http://192.168.1.70";
    public static final int PORT = 8080;

    protected String servletName;
    protected BaseRequest bRequest;
    protected BaseResponse baseResponse;
    //参数名称
    protected String paraName;

    public PostToServerCopy(String servletName,
                        BaseRequest bRequest,
                        String paraName,
                        BaseResponse baseResponse) {
        this.servletName = servletName;
        this.bRequest = bRequest;
        this.paraName = paraName;
        this.baseResponse = baseResponse;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    public String getServletName() {
        return servletName;
    }

    public void setServletName(String servletName) {
        this.servletName = servletName;
    }

    public static String getDomain() {
        return DOMAIN;
    }

    public static int getPort() {
        return PORT;
    }

    public String sendRequest(int server) {
        String resultStr = null;
        try {
            HttpClient httpclient = HttpConnectionManager.getHttpClient();
            BufferedReader br;
            StringBuffer buffer;
            String str;
            buffer = new StringBuffer();
            // As in PostToServer, servletName is appended directly after the port, here 8080, so
            // it needs a leading slash.
            String url = DOMAIN + ":" + PORT + servletName;
            HttpPost request = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // If either bRequest or paraName is null, no field is added and the POST goes out with
            // an empty form body.
            if(bRequest != null && paraName != null) {
                String json = bRequest.getJson();
                params.add(new BasicNameValuePair(paraName, json));
            }
            request.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            // execute does not throw on error statuses, so an error page's body is read the same
            // way and returned as the result string.
            HttpResponse response = httpclient.execute(request);
            InputStream is = response.getEntity().getContent();
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            // Lines are concatenated without line terminators, so the caller never sees the body's
            // original line breaks.
            while (true) {
                str = br.readLine();
                if (str == null) {
                    break;
                }
                buffer.append(str);
            }

            try {
                resultStr = buffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultStr;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception has been caught and its stack trace printed. The caller
        // then gets null, which parseResponse skips.
        return null;
    }

    public BaseRequest getbRequest() {
        return bRequest;
    }

    public void setbRequest(BaseRequest bRequest) {
        this.bRequest = bRequest;
    }

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public void parseResponse(String res) {
        // A null or empty body leaves baseResponse as it was, so callers cannot tell a failed
        // request from a response that was never filled.
        if(res != null && !res.equals("")) {
            this.baseResponse.parseJSON(res);
        }
    }
}
