package app.ads.net.call.retrofit.adapter;

import D0DU.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DUUQCCC_2;

import D0ODDDCC.DODOUCCD_2;
import D0ODDDCC.ODQ0U_2;

import app.ads.net.call.Call;
import app.net.request.Request2;
import app.ads.text.base.StringTable;

public abstract class BaseCall<T> implements Call<T>
{

	public DODOUCCD_2 httpRequest;
	public Request2<T> request;
	public final DUUQCCC_2 lazyCall;

	public BaseCall() {

		class CallInitializer extends QCD0_2<ODQ0U_2<T>> implements D0DU.D0CDCQ.CD.DOUOO0U<ODQ0U_2<T>> {

			public CallInitializer(){
				super(0);
			}
			@Override
			public final ODQ0U_2<T> invoke() {
				final BaseCall<T> baseCall = BaseCall.this;
				final DODOUCCD_2 cached = BaseCall.getHttpRequest(baseCall);
				return baseCall.createCall(cached == null ? RequestFactory.BUILDER.build(BaseCall.this.getRequest()) : cached);
			}
		}

		this.lazyCall = CCQC_2.DOUOO0U(new CallInitializer());
	}

	public static final DODOUCCD_2 getHttpRequest(final BaseCall baseCall) {
		return baseCall.httpRequest;
	}

	public abstract ODQ0U_2<T> createCall(final DODOUCCD_2 retrofit);

	public abstract void start();

	@Override
	public void enqueue(final Request2<T> request) {
		D0DU_2.CD(request, StringTable.get(""));
		this.setRequest(request);

		// 缓存请求数据
		this.httpRequest = RequestFactory.BUILDER.build(request);
		this.start();
	}

	public final Request2<T> getRequest() {
		final Request2<T> request;
		if ((request = this.request) != null) {
			return request;
		}
		D0DU_2.DC0QCCQ(StringTable.get(""));
		throw null;
	}

	public final ODQ0U_2<T> getCall() {
		return (ODQ0U_2<T>) this.lazyCall.getValue();
	}

	public final void setRequest(final Request2<T> request) {
		D0DU_2.CD(request, StringTable.get(""));
		this.request = request;
	}

	@Override
	public void cancel() {

		this.httpRequest = null;
		getRequest().cancel();
		final ODQ0U_2<T> call = this.getCall();
		if (!call.isCanceled()) {
			final ODQ0U_2<T> call2 = call;
			if (call2 == null) {
				return;
			}
			call2.cancel();
		}
	}


}
