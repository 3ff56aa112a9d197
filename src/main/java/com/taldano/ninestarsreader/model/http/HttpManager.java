/*
 * Builds one Retrofit service for the app and runs each request that a BaseEntity describes
 * through it. The entity supplies the Observable from the service, serves itself as the map
 * function from response to result, and supplies the subscriber. Gson decodes BaseResultEntity and
 * its subtypes through a custom deserializer, so refusals arrive with their message as data.
 */
package com.taldano.ninestarsreader.model.http;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldano.ninestarsreader.model.entity.BaseEntity;
import com.taldano.ninestarsreader.model.entity.BaseResultEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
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
    /**
     * Retrofit requires a base URL that ends in "/", and relative endpoint paths resolve against
     * it.
     */
    public static final String BASE_URL = "http://reader.example:6680/reader/";
    /**
     * Only the connect timeout is set; the read and write timeouts keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private final HttpServiceUtil httpService;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        httpService = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeHierarchyAdapter(BaseResultEntity.class, new ResultDeserializer())
                        .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpServiceUtil.class);
    }

    /**
     * The holder class is initialised on the first call, so the client is built once and lazily,
     * and the JVM makes that thread-safe.
     */
    public static HttpManager getInstance() {
        return HttpManagerHolder.INSTANCE;
    }

    /**
     * Because map comes after observeOn, the entity's mapping runs on the main thread, not the IO
     * thread.
     */
    public void doHttpDeal(BaseEntity entity) {
        entity.getObservable(httpService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(entity)
                .subscribe(entity.getSubscirber());
    }

    /**
     * Reads the envelope's data as the request's result type, or as the refusal's message text
     * when error is 1, so that BaseEntity can hand the message on.
     */
    private static class ResultDeserializer implements JsonDeserializer<BaseResultEntity<?>> {
        @Override
        public BaseResultEntity<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            int error = object.get("error").getAsInt();
            JsonElement data = object.get("data");
            if (data == null || data.isJsonNull()) {
                return new BaseResultEntity<>(error, null);
            }
            // Here data stays a String even when T is another type: {"error":1,"data":"msg"} gives
            // "msg" and an object gives its JSON text, so callers must check error before using
            // data as T.
            if (error == 1) {
                return new BaseResultEntity<>(error, data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            // The declared type must be parameterised, such as BaseResultEntity<BookResponse>,
            // whose argument then decodes data; a raw type fails the cast.
            Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
            return new BaseResultEntity<>(error, context.deserialize(data, dataType));
        }
    }

    private static class HttpManagerHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }
}
