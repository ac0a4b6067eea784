package com.base.net;

import com.base.common.config.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client for the coin/promotion server: one OkHttpClient and one Retrofit (Gson replies) on the
 * endpoint it was built with. The endpoint is the setting {@link AppConfig} reads, never a fixed address.
 */
public final class NetClient {
    private final String endpoint;
    private final OkHttpClient client;
    private volatile Retrofit retrofit;

    private NetClient(String endpoint) {
        this.endpoint = endpoint;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public String getEndpoint() {
        return endpoint;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Made on first use, so that the app starts even before an endpoint is set. */
    public Retrofit getRetrofit() {
        Retrofit current = retrofit;
        if (current == null) {
            synchronized (this) {
                current = retrofit;
                if (current == null) {
                    current = new Retrofit.Builder()
                            .baseUrl(endpoint)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            // replies reach the callbacks on the main thread, as Retrofit does on Android itself
                            .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                            .build();
                    retrofit = current;
                }
            }
        }
        return current;
    }

    /** Collects the endpoint; build() makes the client. */
    public static final class Builder {
        public static final Builder INSTANCE = new Builder();

        private String endpoint;

        private Builder() {
        }

        public Builder setClientEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /** Without an endpoint set, the one of the setting is taken. */
        public NetClient build() {
            String url = endpoint == null || endpoint.isEmpty() ? AppConfig.Companion.getEndpoint() : endpoint;
            return new NetClient(url);
        }
    }
}
