package NORVIVO.D0ODDDCC.request;

import sdk.util.device.network.ConnectivityUtil;

import android.content.Context;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class DeviceInfoPayload extends DeflatedPayload {

  public Context appContext;
  public String networkAddress;
  public int networkType = 0;

  @Deprecated
  public DeviceInfoPayload(Context context) {
    super(context, "");

    appContext = context;
  }

  public abstract List<String> listItems(Context context);

  public abstract byte[] getPayload();

  @Override
  public final Context getContext() {
    return appContext;
  }

  public abstract String getDeviceId(Context context);

  public abstract String getAndroidId(Context context);

  public abstract String getDeviceModel();

  public abstract String getCarrier();

  public abstract String getLocale(Context context);

  public abstract String getSerial();

  public abstract String getAppVersion();

  // what InfoCollector reads from the request it fingerprints the device for
  public abstract app.core.ConfigManager getConfig();

  public abstract String getNetworkTypeName();

  public abstract String getAppId(Context context);

  public abstract String getChannel(Context context);

  public abstract String getSdkVersion();

  public abstract String getVersionName();

  public abstract byte[] getSignature();

  public abstract List<String> getPermissions(Context context);

  public abstract String getProcessName(Context context);

  public abstract String getUserId();

  public abstract String getLanguage();

  public abstract String getCountry();

  public final String getNetworkAddress() {
    return networkAddress;
  }

  public final int getNetworkType() {
    return networkType;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) {
    String address = null;
    int type = 0;

    try {
      Connection connection = chain.connection();
      if (connection != null) {
        Socket socket = connection.socket();
        if (socket != null) {
          InetAddress inetAddress = socket.getLocalAddress();
          if (inetAddress != null) {
            address = inetAddress.getHostAddress();
            type =
                ConnectivityUtil.getNetworkType(appContext, inetAddress);
          }
        }
      }
    } catch (Exception ignore) {
    }

    this.networkAddress = address;
    this.networkType = type;

    return super.intercept(chain);
  }
}
