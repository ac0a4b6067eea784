package sdk.account.core.net;

import android.content.Context;

import com.base.common.config.AppConfig;

import sdk.account.core.base.model.ParcelableInfo;
import sdk.core.account.auth.AuthManager;
import sdk.core.service.http.ApiResponseParser;
import sdk.core.service.http.HttpClientFactory;
import sdk.core.service.http.api.TaskBuilder;

/**
 * Where the account server is: the app's endpoint setting plus the host path the SDK's config names. Its builders
 * post there and, unless a request sets its own parser, read the reply as a {@link ParcelableInfo}.
 */
public final class ConfigManager {
    private static volatile ConfigManager instance;

    private final Context context;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    public String getUrl() {
        AuthManager manager = AuthManager.getInstance();
        String host = manager != null && manager.getConfig() != null ? manager.getConfig().getHost() : null;
        String endpoint = AppConfig.Companion.getEndpoint();
        return host == null ? endpoint : endpoint + host;
    }

    public TaskBuilder<?> newBuilder() {
        TaskBuilder<?> builder = HttpClientFactory.create(context).newBuilder();
        builder.url(getUrl());
        builder.requestType(17);
        builder.converter(new ApiResponseParser<ParcelableInfo>(context) {
            @Override
            public ParcelableInfo parseData(String body) {
                return ParcelableInfo.fromJson(json);
            }
        });
        return builder;
    }
}
