package NORVIVO.D0ODDDCC.request;

import sdk.core.base.util.SimOperator;

import android.content.Context;

import java.util.List;

public class RequestBundle {

  public DeviceSettings deviceSettings;
  public RequestInfo request;
  public Options callback;

  public RequestBundle(DeviceSettings deviceSettings, RequestInfo request, Options callback) {
    this.deviceSettings = deviceSettings;
    this.request = request;
    this.callback = callback;
  }

  public static class DeviceSettings {
    public final String appId;
    public final String appKey;
    public final boolean debugEnabled;
    public final byte platform;
    public final byte platformVersion;
    public final String cpuAbi;
    public final String manufacturer;
    public final String brand;
    public final short screenDensity;
    public final int screenWidth;
    public final int screenHeight;
    public final boolean portrait;
    public final boolean tablet;

    public DeviceSettings(Context context, String appId, String appKey, boolean debugEnabled,
        byte platform, byte platformVersion, String cpuAbi, String manufacturer, String brand,
        long timestamp, short screenDensity, int screenWidth, int screenHeight, int dpi,
        String locale, boolean portrait, boolean tablet, long expiry, String carrier,
        String deviceId) {

      this.appId = appId;
      this.appKey = appKey;
      this.debugEnabled = debugEnabled;
      this.platform = platform;
      this.platformVersion = platformVersion;
      this.cpuAbi = cpuAbi;
      this.manufacturer = manufacturer;
      this.brand = brand;
      this.screenDensity = screenDensity;
      this.screenWidth = screenWidth;
      this.screenHeight = screenHeight;
      this.portrait = portrait;
      this.tablet = tablet;

      SimOperator.loadOperators(context);
    }
  }

  public static class RequestInfo {
    public final String url;
    public final String method;
    public final int timeout;
    public final String contentType;
    public final String accept;
    public final String userAgent;
    public final long startTime;
    public final long endTime;
    public final short priority;
    public final List<String> headers;
    public final String host;
    public final String path;
    public final String query;

    public RequestInfo(String url, String method, String body, String origin, int timeout, String contentType,
        String accept, String userAgent, long startTime, long endTime, short priority,
        List<String> headers, String host, String path, String query) {
      this.url = url;
      this.method = method;
      this.timeout = timeout;
      this.contentType = contentType;
      this.accept = accept;
      this.userAgent = userAgent;
      this.startTime = startTime;
      this.endTime = endTime;
      this.priority = priority;
      this.headers = headers;
      this.host = host;
      this.path = path;
      this.query = query;
    }
  }

  public static class Options {
    public boolean enabled;
    public boolean verbose;
    public int retryCount;

    public Options(String errorDomain, boolean enabled, boolean verbose, int retryCount) {
      this.enabled = enabled;
      this.verbose = verbose;
      this.retryCount = retryCount;
    }
  }
}
