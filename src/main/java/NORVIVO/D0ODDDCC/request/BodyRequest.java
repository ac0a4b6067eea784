package NORVIVO.D0ODDDCC.request;

import app.veltavan.XorRequestBody;

import app.transport.payload.RequestPayload;

import okio.BufferedSink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

public abstract class BodyRequest extends BaseRequest implements RequestPayload {

  public final XorRequestBody body = new XorRequestBody(this);

  public abstract MediaType contentType();

  public abstract void writeTo(BufferedSink out);

  @Override
  public void prepare() throws IOException {}

  public long getContentLength() {
    return -1;
  }

  @Override
  public final void attachBody(Request.Builder builder) {
    builder.post(body);
  }

  @Override
  public final String fetchUrl() {
    return getUrl();
  }
}
