package com.seldadex.app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL. Every call keeps the path and query it is given and goes to the
 * scheme, host and port of the server_url setting (ScoreEleven reads it at start).
 */
public class ApiClient {

    public static String serverUrl = "http://127.0.0.1:18080/";

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(localUrl(request.url().toString())).build());
            })
            .build();

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks on the main thread, as Retrofit does on a device (also under Robolectric's JVM)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** The given URL with the scheme, host and port of the server_url setting. */
    public static String localUrl(String url) {
        HttpUrl server = HttpUrl.get(serverUrl);
        return HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .build().toString();
    }
}
