/*
 * Runs one request round trip. A subclass supplies a PostToServer bound to the servlet path, the
 * request and the response. The request is then sent and the reply parsed into that same response
 * object, which is returned.
 */
package com.zalnolia.enjoy.http;

import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * @description 发送数据到服务器返回数据解析逻辑处理类
 */
public abstract class GatewayProcessor {
    public BaseResponse processing(String servletName,
                                   BaseRequest bRequest,
                                   BaseResponse baseResponse) {
        PostToServer postToServer = createProcessInterface(servletName, bRequest, baseResponse);
        String resultStr = postToServer.sendRequest();
        // parseResponse fills baseResponse in place. A null or empty reply leaves it unchanged,
        // and the caller still gets it back.
        postToServer.parseResponse(resultStr);
        return baseResponse;
    }

    //创建相应发送数据到服务器的映射对象
    protected abstract PostToServer createProcessInterface(String servletName,
                                                           BaseRequest bRequest,
                                                           BaseResponse baseResponse);
}
