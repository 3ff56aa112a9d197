/*
 * Stand-in for the OkGo download library (com.lzy.okgo), which no registry serves. Requests run on
 * one shared OkHttp client; cancelAll cancels every call that is queued or running.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;
    private final OkHttpClient client = new OkHttpClient();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
