/*
 * Builds the Retrofit client for the app's API. It takes the base URL from AppConfig.selectedUrl,
 * uses Gson for bodies and RxJava2 call adapters, and runs over an OkHttp client with long
 * timeouts and two interceptors.
 */
package com.test.demoexample.api;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.test.demoexample.utils.AppConfig;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static Retrofit client;

    /**
     * Builds a new Retrofit on every call and overwrites the stored client, so a changed
     * selectedUrl takes effect on the next call.
     */
    public static Retrofit getClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AppConfig.selectedUrl);
        builder.client(buildHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        client = builder.build();
        return client;
    }

    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 6000 seconds is 100 minutes, applied to each of connect, write and read.
        httpClient.connectTimeout(6000, TimeUnit.SECONDS);
        httpClient.writeTimeout(6000, TimeUnit.SECONDS);
        httpClient.readTimeout(6000, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so this interceptor passes traffic through unchanged.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.interceptors().add(logging);
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Response response = chain.proceed(chain.request());
                Response.Builder responseBuilder = response.newBuilder();
                // header replaces any Cache-Control value the server sent, so the caller always
                // sees only-if-cached on the response.
                responseBuilder.header("Cache-Control", "only-if-cached");
                response = responseBuilder.build();
                // Returns the rebuilt response, which carries the header.
                return response;
            }
        });
        return httpClient.build();
    }
}
