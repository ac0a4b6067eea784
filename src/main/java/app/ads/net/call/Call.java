/*
 * Contract for a cancellable network call that runs a Request2 and reports its outcome through
 * that request.
 */
package app.ads.net.call;

import app.net.request.Request2;

public interface Call<T> {
	void cancel();

	void enqueue(final Request2<T> request);
}
