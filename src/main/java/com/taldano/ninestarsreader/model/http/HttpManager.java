package com.taldano.ninestarsreader.model.http;

import com.taldano.ninestarsreader.model.entity.BaseEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends each entity's request on the IO thread and delivers its mapped result to the entity's
 * subscriber on the main thread.
 */
public class HttpManager {
    public static final String BASE_URL = "http://reader.example:6680/reader/";
    private static final int DEFAULT_TIMEOUT = 10;
    private final HttpServiceUtil httpService;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        httpService = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpServiceUtil.class);
    }

    public static HttpManager getInstance() {
        return HttpManagerHolder.INSTANCE;
    }

    public void doHttpDeal(BaseEntity entity) {
        entity.getObservable(httpService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity)
                .subscribe(entity.getSubscirber());
    }

    private static class HttpManagerHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }
}
