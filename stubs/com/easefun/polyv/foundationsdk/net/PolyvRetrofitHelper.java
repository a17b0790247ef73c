// Stand-in for the vendor SDK's PolyvRetrofitHelper: Retrofit on OkHttp; requests go to "api.base.url" if set.
package com.easefun.polyv.foundationsdk.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PolyvRetrofitHelper {

    public static <T> T createApi(Class<T> api, String baseUrl) {
        return createApi(api, baseUrl, new OkHttpClient());
    }

    public static <T> T createApi(Class<T> api, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.newBuilder().addInterceptor(PolyvRetrofitHelper::toStandIn).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }

    public static OkHttpClient userAgentOkHttpClient(final String userAgent) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()))
                .build();
    }

    // the stand-in ImageApi uploads nothing, so there is no progress to report
    public static OkHttpClient progressOkhttpClient(final PolyvRfProgressListener listener) {
        return new OkHttpClient();
    }

    private static Response toStandIn(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty("api.base.url");
        if (base != null) {
            HttpUrl to = HttpUrl.get(base);
            request = request.newBuilder().url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
        }
        return chain.proceed(request);
    }
}
