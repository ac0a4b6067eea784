package app.ads.net.call.retrofit.adapter;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import D0ODDDCC.DODOUCCD_2;
import D0ODDDCC.ODQ0U_2;

import app.ads.net.call.Call;
import app.ads.text.base.StringTable;

public abstract class CallAdapter<T>
{
	public abstract ODQ0U_2<T> adapt(final DODOUCCD_2 retrofit);

	public Call<T> create() {
		return new DefaultCall<T>() {
			@Override
			public ODQ0U_2<T> createCall(final DODOUCCD_2 retrofit) {
				D0DU_2.CD(retrofit, StringTable.get(""));
				return CallAdapter.this.adapt(retrofit);
			}
		};
	}
}
