/*
 * OkHttp network interceptor that copies each outgoing request and sets one header on it before
 * passing it on; the header's name and value are both taken from StringTable.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class FixedHeaderInterceptor implements Interceptor
{
	@Override
	public final Response intercept(final Interceptor.Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, StringTable.get(""));
		final Request.Builder builder = chain.request().newBuilder();
		// header replaces any existing value under that name rather than adding a second header.
		builder.header(StringTable.get(""), StringTable.get(""));
		return chain.proceed(builder.build());
	}
}
