/*
 * Base Request2 that keeps its RequestParams and one Callback, and forwards resolve and reject to
 * that callback until cancel is called. enqueue only stores the callback. Results that arrive
 * before enqueue, or after cancel sets cancelFlag to 1, are dropped without error.
 */
package app.ads.net.request.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.net.request.Callback;
import app.net.request.Request2;
import app.ads.text.base.StringTable;

public abstract class BaseRequest<T> implements Request2<T>
{
	static {
		new Defaults(null);
	}

	public RequestParams params;
	/**
	 * Only the latest callback passed to enqueue is kept; the field stays null until enqueue runs.
	 */
	public Callback<T> callback;
	/**
	 * Stays 0 while the request is live. cancel sets it to 1 and nothing resets it, so a cancelled
	 * request never delivers a result.
	 */
	public int cancelFlag;
	public BaseRequest(final RequestParams requestParams) {
		Intrinsics.checkNotNullParameter(requestParams, StringTable.get(""));
		this.params = requestParams;
	}

	@Override
	public void enqueue(final Callback<T> callback) {
		Intrinsics.checkNotNullParameter(callback, StringTable.get(""));
		this.callback = callback;
	}

	@Override
	public void resolve(final T t) {
		final Callback<T> callback = this.callback;
		if (callback != null) {
			final boolean b = this.cancelFlag != 1;
			final Callback<T> callback2 = b ? callback : null;
			if (callback2 != null) {
				final Callback<T> callback3 = callback2;
				if (callback3 != null) {
					callback3.onResult(t);
				}
			}
		}
	}

	@Override
	public void reject(final T t, final int n, final String s) {
		// The message must be non-null even when no callback will run.
		Intrinsics.checkNotNullParameter(s, StringTable.get(""));
		final Callback<T> callback = this.callback;
		final boolean b = this.cancelFlag != 1;
		final Callback<T> callback2 = b ? callback : null;
		if (callback2 != null) {
			final Callback<T> callback3 = callback2;
			if (callback3 != null) {
				// The value passed on is whatever the caller supplied; DefaultCall always passes
				// null here.
				callback3.onError(t, n, s);
			}
		}
	}

	@Override
	public void cancel() {
		this.cancelFlag = 1;
	}

	@Override
	public RequestParams getParams() {
		return this.params;
	}

	public static final class Defaults {
		public Defaults() {

		}

		public Defaults(final DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
