package app.ads.net.call.retrofit.adapter;

import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import D0ODDDCC.DODOUCCD_2;

import app.ads.net.NetworkProvider;
import net.jalvovia.logging.HeaderInterceptor;
import app.net.request.Request2;
import app.ads.text.base.StringTable;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RequestFactory
{
	public static final Builder BUILDER;

	static {
		BUILDER = new Builder(null);
	}

	public static final class Builder
	{
		public Builder() {
		}

		public Builder(final CCQC_2 constructorMarker) {
			this();
		}

		public final DODOUCCD_2 build(final Request2<?> request) {
			D0DU_2.CD(request, StringTable.get(""));
			final DODOUCCD_2 retrofit = NetworkProvider.Companion.getInstance().getRetrofit();
			final Request2.RequestClient client = request.getParams().getClient();
			final Request2.RequestConfig config = request.getParams().getConfig();
			DODOUCCD_2 customRetrofit = null;
			if (client != null) {
				client.isReady();
				throw null;
			}
			boolean hasHeaders;
			if (config != null) {
				final Map<String, String> headers = config.getHeaders();
				hasHeaders = headers != null && !headers.isEmpty();
			}
			else {
				hasHeaders = false;
			}
			// A request with headers gets its own client carrying the header interceptors
			DODOUCCD_2.UCDQ retrofitBuilder;
			if (hasHeaders) {
				final OkHttpClient baseClient = NetworkProvider.Companion.getInstance().getClient();
				final OkHttpClient.Builder clientBuilder = (baseClient != null) ? baseClient.newBuilder() : null;
				if (hasHeaders && clientBuilder != null) {
					final List<Interceptor> interceptors = clientBuilder.interceptors();
					if (interceptors != null) {
						interceptors.add(0, new HeaderInterceptor(request));
					}
				}
				if (clientBuilder != null) {
					clientBuilder.addNetworkInterceptor(new FixedHeaderInterceptor());
				}
				final OkHttpClient headerClient = (clientBuilder != null) ? clientBuilder.build() : null;
				if (headerClient != null) {
					retrofitBuilder = retrofit.DOUOO0U();
					retrofitBuilder.DOUOO0U(headerClient);
				}
				else {
					retrofitBuilder = null;
				}
			}
			else {
				retrofitBuilder = null;
			}
			if (retrofitBuilder != null) {
				customRetrofit = retrofitBuilder.DOUOO0U();
			}
			return (customRetrofit != null) ? customRetrofit : retrofit;
		}
	}
}
