/*
 * Builds one shared HttpParams and one thread-safe connection pool when the class loads, then
 * hands out DefaultHttpClient instances that all draw connections from that pool. Every client
 * gets a UTF-8 content charset and 15-second timeouts for connecting, reading and waiting for a
 * pooled connection. The pool allows 10 connections in total and 10 per route.
 */
package com.zalnolia.enjoy.http;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpConnectionManager {

	public static final int WAIT_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECT_TIMEOUT = 15000;
    public static final int MAX_TOTAL_CONNECTIONS = 10;
    public static final int MAX_ROUTE_CONNECTIONS = 10;
    public static final String CHARSET = HTTP.UTF_8;
    private static HttpParams httpParams;
    private static ClientConnectionManager connectionManager;
 
    static {
        httpParams = new BasicHttpParams();

        HttpProtocolParams.setContentCharset(httpParams, CHARSET);
        
        ConnManagerParams.setMaxTotalConnections(httpParams, MAX_TOTAL_CONNECTIONS);
        // This is how long a request may wait for a free pooled connection. It is taken from
        // CONNECT_TIMEOUT, so it is 15000 ms.
        ConnManagerParams.setTimeout(httpParams, HttpConnectionManager.CONNECT_TIMEOUT);
        // The per-route cap equals the total cap, so requests to a single host can use all 10
        // connections.
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(MAX_ROUTE_CONNECTIONS);
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams, connPerRoute);
        
        HttpConnectionParams.setConnectionTimeout(httpParams, HttpConnectionManager.CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, HttpConnectionManager.READ_TIMEOUT);
 
        // Maps each URL scheme to a socket factory and a default port, so an http URL with no port
        // uses 80 and an https URL uses 443.
        SchemeRegistry schR = new SchemeRegistry();
        schR.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schR.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
 
        connectionManager = new ThreadSafeClientConnManager(httpParams, schR);
    }
 
    /**
     * Each call makes a new client object, but the connection manager and params are shared.
     * Connections are therefore reused across clients and threads.
     */
    public static DefaultHttpClient getHttpClient() {
        return new DefaultHttpClient(connectionManager, httpParams);
    }
}
