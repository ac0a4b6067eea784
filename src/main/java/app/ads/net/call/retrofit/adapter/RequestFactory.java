/*
 * Chooses the Retrofit instance a Request2 runs on. build starts from the shared Retrofit held by
 * NetConfigHolder and returns it unchanged unless the request config carries a non-empty header
 * map. In that case it derives a new OkHttpClient from the shared one, adds the request's
 * HeaderInterceptor and a FixedHeaderInterceptor, and wraps the new client in a copy of the shared
 * Retrofit. BUILDER is the instance BaseCall uses.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import com.base.net.NetConfigHolder;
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

		public Builder(final DefaultConstructorMarker constructorMarker) {
			this();
		}

		public final Retrofit build(final Request2<?> request) {
			Intrinsics.checkNotNullParameter(request, StringTable.get(""));
			final Retrofit retrofit = NetConfigHolder.Companion.getClient().getRetrofit();
			final Request2.RequestClient client = request.getParams().getClient();
			final Request2.RequestConfig config = request.getParams().getConfig();
			Retrofit customRetrofit = null;
			if (client != null) {
				client.isReady();
				throw null;
			}
			boolean hasHeaders;
			if (config != null) {
				final Map<String, String> headers = config.getHeaders();
				// A null config, null headers or an empty map all leave hasHeaders false; for
				// example, headers {} returns the shared Retrofit itself.
				hasHeaders = headers != null && !headers.isEmpty();
			}
			else {
				hasHeaders = false;
			}
			// A request with headers gets its own client carrying the header interceptors
			Retrofit.Builder retrofitBuilder;
			if (hasHeaders) {
				final OkHttpClient baseClient = NetConfigHolder.Companion.getClient().getClient();
				// newBuilder copies the shared client's settings, so the shared client keeps its
				// own interceptor list untouched. A null shared client leads back to the shared
				// Retrofit.
				final OkHttpClient.Builder clientBuilder = (baseClient != null) ? baseClient.newBuilder() : null;
				if (hasHeaders && clientBuilder != null) {
					final List<Interceptor> interceptors = clientBuilder.interceptors();
					if (interceptors != null) {
						// Index 0 places the per-request header interceptor ahead of the shared
						// client's own application interceptors.
						interceptors.add(0, new HeaderInterceptor(request));
					}
				}
				if (clientBuilder != null) {
					// As a network interceptor it runs after all application interceptors, on the
					// request that is actually sent.
					clientBuilder.addNetworkInterceptor(new FixedHeaderInterceptor());
				}
				final OkHttpClient headerClient = (clientBuilder != null) ? clientBuilder.build() : null;
				if (headerClient != null) {
					retrofitBuilder = retrofit.newBuilder();
					retrofitBuilder.client(headerClient);
				}
				else {
					retrofitBuilder = null;
				}
			}
			else {
				retrofitBuilder = null;
			}
			if (retrofitBuilder != null) {
				customRetrofit = retrofitBuilder.build();
			}
			// Each call with headers builds a fresh client and Retrofit; every other call returns
			// the same shared instance.
			return (customRetrofit != null) ? customRetrofit : retrofit;
		}
	}
}
