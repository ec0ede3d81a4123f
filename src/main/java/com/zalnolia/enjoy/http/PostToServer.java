/*
 * Posts a request's JSON to a servlet path on a fixed host and feeds the reply back into a
 * response model. sendRequest builds the URL, Base64-encodes the JSON into a form field and reads
 * the body as UTF-8. When the request asks for caching, it looks up the reply in preferences
 * before sending and stores it afterwards, keyed by servlet path plus JSON. parseResponse then
 * hands a non-empty reply to the response's parseJSON. GatewayProcessor calls the two methods in
 * that order.
 */
package com.zalnolia.enjoy.http;

import android.util.Base64;
import android.util.Log;

import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;
import com.zalnolia.enjoy.util.PreferceHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description向服务器端发送请求的抽象类
 */
public abstract class PostToServer  {
    public static final String DOMAIN = "http://www.server.example";
    public static final int PORT = 80;

    protected String servletName;
    protected BaseRequest bRequest;
    protected BaseResponse baseResponse;

    public PostToServer(String servletName,
                        BaseRequest bRequest,
                        BaseResponse baseResponse) {
        this.servletName = servletName;
        this.bRequest = bRequest;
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

    public String sendRequest() {
        try {
            HttpClient httpclient = HttpConnectionManager.getHttpClient();            
            // servletName is appended as is, so it needs a leading slash. For example, "/login"
            // gives DOMAIN + ":80/login".
            String url = DOMAIN + ":" + PORT + servletName;
            BufferedReader br;
            StringBuffer buffer;
            String str;
            String resultStr = null;
            String json = bRequest.getJson();
            //若设置了所缓存用缓存控制
            if (bRequest.cache){
                PreferceHelper sh = new PreferceHelper(EnjoyApplication.getContext());
                String result = sh.getValue(servletName + json);
                if (result != null) {
                    return result;
                }
            }
            buffer = new StringBuffer();
            HttpPost request = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The JSON bytes use the platform default charset and are Base64-encoded with DEFAULT
            // flags, which insert line breaks. Form encoding then escapes those breaks inside the
            // single "info" field.
            params.add(new BasicNameValuePair("info", Base64.encodeToString(json.getBytes(), Base64.DEFAULT)));
            request.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            InputStream is = httpclient.execute(request).getEntity().getContent();
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            // Lines are joined without their terminators, so a multi-line body comes back as one
            // line.
            while (true) {
                str = br.readLine();
                if (str == null) {
                    break;
                }
                buffer.append(str);
            }

            try {
                resultStr = buffer.toString();
                // Only a reply that was read from the network reaches this point, so the cache is
                // written after every successful read, even when the body is empty.
                if (bRequest.cache){
                    PreferceHelper sh = new PreferceHelper(EnjoyApplication.getContext());
                    sh.putValue(servletName + json, resultStr);
                }
                Log.i("result",resultStr);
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
        // Any failure while building, sending or reading ends here with null, which parseResponse
        // ignores.
        return null;
    }

    public BaseRequest getbRequest() {
        return bRequest;
    }

    public void setbRequest(BaseRequest bRequest) {
        this.bRequest = bRequest;
    }

    public void parseResponse(String res) {
        // A null or empty reply leaves baseResponse untouched, so it keeps whatever state it had
        // before.
        if(res != null && !res.equals("")) {
            this.baseResponse.parseJSON(res);
        }
    }
}
