/*
 * Builds the Api implementation on an OkHttp client whose interceptor adds a token header to every
 * request, with Gson for JSON bodies and RxJava 2 Observables for results.
 */
package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.db.UserDaoHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Api on Configuration's base URL; every request carries the user's token. */
public class ApiClient {

    /**
     * Nothing is cached: each call builds a new client and Retrofit instance. The token is read
     * inside the interceptor for every request, so a token saved after getApi still reaches later
     * requests of that same Api.
     */
    public static Api getApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", UserDaoHelper.getUserToken()).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Configuration.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }
}
