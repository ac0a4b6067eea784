package NORVIVO.D0ODDDCC.request;

import sdk.network.Callback2;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public interface ApiRequest extends Interceptor {

  String getName();

  String getTag();

  String getUrl();

  void setCallback(Callback2 callback);

  void decorate(Context context, Request.Builder builder);

  void attachBody(Request.Builder builder);

  HttpUrl getHttpUrl() throws IOException;

  boolean isApplied();

  void reset();

  void prepare() throws IOException;
}
