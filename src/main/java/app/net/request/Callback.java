/*
 * Receives a request's outcome: onResult with the value, or onError with a code and a message.
 */
package app.net.request;

public interface Callback<T> {

	void onError(T anything, int code, String message);

	void onResult(T anything);
}
