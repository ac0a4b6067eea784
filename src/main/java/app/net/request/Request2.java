/*
 * Request contract that BaseCall executes and BaseRequest implements. enqueue registers the
 * callback, resolve and reject deliver the outcome, cancel stops delivery, and getParams exposes
 * the RequestParams that RequestFactory reads. The nested classes hold those parameters: a
 * per-request config with tag, query parameters, headers and url, a client slot and a Message
 * slot.
 */
package app.net.request;

import android.util.ArrayMap;

public interface Request2<T> {

	void enqueue(Callback<T> callback);

	void resolve(T anything);

	void reject(T anything, int code, String message);

	void cancel();

	RequestParams getParams();

	final class RequestConfig {

		public String tag;

		/**
		 * Starts empty rather than null, so buildUrl can copy it straight into a TreeMap.
		 */
		public ArrayMap<String, Object> params = new ArrayMap<>();

		/**
		 * Non-empty headers make RequestFactory build a dedicated client for this request.
		 */
		public ArrayMap<String, String> headers = new ArrayMap<>();

		public boolean enabled = true;

		public RequestConfig() {
			new ArrayMap<>();
		}

		public final String getTag() {
			return tag;
		}

		public final void setTag(String value) {
			tag = value;
		}

		public final boolean isEnabled() {
			return enabled;
		}

		public final ArrayMap<String, String> getHeaders() {
			return headers;
		}

		public final ArrayMap<String, Object> getParams2() {
			return params;
		}

		public String url;

		public final void setUrl(String value) {
			url = value;
		}

		// The request as one text (its tag, then its parameters sorted by name), e.g. to key a cached reply.
		public final String buildUrl() {
			java.util.TreeMap<String, Object> sorted = new java.util.TreeMap<>(params);
			StringBuilder sb = new StringBuilder(tag == null ? "" : tag).append(sorted.isEmpty() ? "" : "?");
			for (java.util.Map.Entry<String, Object> entry : sorted.entrySet()) {
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			}
			// Drops the trailing "&". For example, tag "list" with params {b=2, a=1} gives
			// "list?a=1&b=2", and no params give just "list".
			return sorted.isEmpty() ? sb.toString() : sb.substring(0, sb.length() - 1);
		}
	}

	final class RequestClient {

		public boolean isReady() {
			throw null;
		}
	}

	final class Message {

		public boolean cancelled;

		public boolean enabled = true;

		public String message;

		public Object data;

		public String url;

		public final boolean isCancelled() {
			return cancelled;
		}

		public final String getMessage() {
			return message;
		}

		public final boolean isEnabled() {
			return enabled;
		}

		public final Object getData() {
			return data;
		}

		public final void setData(Object value) {
			this.data = value;
		}

		public final String getUrl() {
			return url;
		}

		public final void setUrl(String value) {
			this.url = value;
		}
	}

	final class RequestParams {

		/**
		 * May be null, in which case RequestFactory treats the request as having no headers.
		 */
		public RequestConfig config;

		public RequestClient client;

		/**
		 * Read and written through getCacheConfig and setCacheConfig.
		 */
		public Message response;

		public final RequestConfig getConfig() {
			return config;
		}

		public final void setConfig(RequestConfig value) {
			config = value;
		}

		public final RequestClient getClient() {
			return client;
		}

		public final void setClient(RequestClient value) {
			client = value;
		}

		public final Message getCacheConfig() {
			return response;
		}

		public final void setCacheConfig(Message value) {
			response = value;
		}
	}
}
