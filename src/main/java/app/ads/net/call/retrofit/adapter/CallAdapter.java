/*
 * Turns a subclass's adapt, which maps a Retrofit to a retrofit2.Call, into a ready Call. create
 * returns a DefaultCall whose createCall delegates to adapt.
 */
package app.ads.net.call.retrofit.adapter;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.ads.net.call.Call;
import app.ads.text.base.StringTable;

public abstract class CallAdapter<T>
{
	public abstract retrofit2.Call<T> adapt(final Retrofit retrofit);

	public Call<T> create() {
		return new DefaultCall<T>() {
			@Override
			public retrofit2.Call<T> createCall(final Retrofit retrofit) {
				Intrinsics.checkNotNullParameter(retrofit, StringTable.get(""));
				return CallAdapter.this.adapt(retrofit);
			}
		};
	}
}
