package com.test.demoexample.api;

import c.d.a.a.a.g_2;

import com.test.demoexample.utils.AppConfig;

import f.c0;
import f.u;
import f.x;

import i.s;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static s client;

    /**
     * Builds a new instance on every call and overwrites the stored field.
     */
    public static s getClient() {
        f.i0.a_2 loggingInterceptor = new f.i0.a_2();
        loggingInterceptor.a(f.i0.a_2.a_3.BODY);
        x.b_2 httpClient = new x.b_2();
        httpClient.a(loggingInterceptor);
        httpClient.a();
        s.b_2 builder = new s.b_2();
        builder.a(AppConfig.BASE_URL);
        builder.a(buildHttpClient());
        builder.a(i.x.a.a_2.a());
        builder.a(g_2.a());
        client = builder.a();
        return client;
    }

    private static x buildHttpClient() {
        x.b_2 httpClient = new x.b_2();
        // 6000 with TimeUnit.SECONDS is 100 minutes for each of these three settings.
        httpClient.b(6000, TimeUnit.SECONDS);
        httpClient.d(6000, TimeUnit.SECONDS);
        httpClient.c(6000, TimeUnit.SECONDS);
        f.i0.a_2 logging = new f.i0.a_2();
        logging.a(f.i0.a_2.a_3.NONE);
        httpClient.b().add(logging);
        httpClient.b().add(new u() {
            @Override
            public c0 a(u.a_2 chain) {
                // The request is passed on as received.
                c0 response = chain.a(chain.n());
                c0.a_2 responseBuilder = response.r();
                responseBuilder.b("Cache-Control", "only-if-cached");
                responseBuilder.a();
                // Returns the original response object.
                return response;
            }
        });
        return httpClient.a();
    }
}
