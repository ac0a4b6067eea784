package NORVIVO.D0ODDDCC.request;

import sdk.network.Callback2;
import sdk.network.Metadata;
import sdk.network.RequestHeaders;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.ads.text.base.StringTable;

public abstract class BaseRequest implements ApiRequest {

  public Callback2 callback;
  public Metadata metadata;
  public boolean applied;
  public String url;

  public Callback2 getCallback() {
    return callback;
  }

  @Override
  public String getTag() {
    return null;
  }

  public Metadata defaultMetadata() {
    return Metadata.DEFAULT;
  }

  public final Metadata getMetadata() {
    if (metadata == null) {
      metadata = defaultMetadata();
      if (metadata == null) {
        metadata = Metadata.DEFAULT;
      }
    }

    return metadata;
  }

  @Override
  public void setCallback(Callback2 info) {
    callback = info;
  }

  @Override
  public void decorate(Context context, Request.Builder builder) {
    applied = true;
    if ((getFlags() & 1L) == 1L) {
      RequestHeaders.apply(context, builder);
    }

    decorate(builder);
  }

  public long getFlags() {
    return 0;
  }

  public abstract String fetchUrl();

  @Deprecated
  public void decorate(Request.Builder builder) {}

  @NonNull
  @Override
  public final HttpUrl getHttpUrl() throws IOException {
    if (TextUtils.isEmpty(url)) {
      url = fetchUrl();
    }

    if (TextUtils.isEmpty(url)) {
      throw new IllegalStateException(StringTable.decode(""));
    }

    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl == null) {
      throw new IOException(StringTable.decode("") + url);
    }

    return httpUrl;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) {
    try {
      try {
        return chain.proceed(chain.request());
      } catch (Exception exception) {
        throw new IOException(exception);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final boolean isApplied() {
    return applied;
  }

  @Override
  public final void reset() {
    applied = false;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
