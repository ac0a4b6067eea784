package app.ads.net.call.retrofit.adapter;

import D0DU.D0CDCQ.CD.DOOOUQ0D_2;
import D0DU.D0CDCQ.CD.QU_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DCUD0DU_2;

import D0ODDDCC.ODQ0U_2;

import app.ads.text.base.StringTable;

public abstract class DefaultCall<T> extends BaseCall<T> {

	@Override
	public void start() {

		class SuccessHandler extends QCD0_2 implements DOOOUQ0D_2 {

			public SuccessHandler() {
				super(2);
			}

			public final void onSuccess(ODQ0U_2<T> call, final T anything) {
				D0DU_2.CD(call, StringTable.get(""));
				DefaultCall.this.getRequest().resolve(anything);
			}

			@Override
			public Object invoke(Object object, Object value) {
				this.onSuccess((ODQ0U_2) object, (T) value);
				return DCUD0DU_2.DOUOO0U;
			}
		}

		class ErrorHandler extends QCD0_2 implements QU_2 {

			public ErrorHandler() {
				super(3);
			}

			public final void onError(ODQ0U_2<T> call, int code, String message) {
				D0DU_2.CD(call, StringTable.get(""));
				D0DU_2.CD(message, StringTable.get(""));
				DefaultCall.this.getRequest().reject(null, code, message);
			}

			@Override
			public Object invoke(Object server, Object code, Object message) {
				this.onError((ODQ0U_2) server, ((Number) code).intValue(), (String) message);
				return DCUD0DU_2.DOUOO0U;
			}
		}
		getCall().DOUOO0U(new ResponseHandler<>(new SuccessHandler(), new ErrorHandler()));
	}
}
