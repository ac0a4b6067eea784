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

		public ArrayMap<String, Object> params = new ArrayMap<>();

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

		public RequestConfig config;

		public RequestClient client;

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

		public final Message getResponse() {
			return response;
		}

		public final void setResponse(Message value) {
			response = value;
		}
	}
}
