package NORVIVO.D0ODDDCC.request;

import sdk.core.base.util.PackageUtils;

import sdk.network.AbortException;
import sdk.network.Callback2;
import sdk.network.UploadStats;
import app.veltavan.XorOutputStream;
import sdk.network.errors.RequestException;

import sdk.common.lang.io.StreamCloser;

import app.ads.text.base.StringTable;

import okio.BufferedSink;
import okio.Okio;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

import org.json.JSONException;

public abstract class DeflatedPayload extends BodyRequest {

  public final String name;
  public final Context context;
  public ByteArrayOutputStream buffer;
  public boolean measuring;
  public long encodedSize = -1;

  public DeflatedPayload(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  public abstract byte[] getRawData() throws JSONException;

  public abstract byte getFormat();

  public abstract byte getCodec();

  public boolean needsSizing() {
    return false;
  }

  public void writeHeader(BufferedSink out) {}

  public boolean hasPackageChecksum() {
    return false;
  }

  public boolean hasExtraByte() { return false; }

  /**
   * Optional subclass hook: write extra data after required fields.
   */
  public void writeExtras(BufferedSink out) {}

  @Override
  public MediaType contentType() {
    return MediaType.parse(StringTable.decode(""));
  }

  @Override
  public long getContentLength() {
    return encodedSize;
  }

  /** Encodes the body once into a buffer so that its length is known before sending. */
  @Override
  public void prepare() throws IOException {
    if (!needsSizing()) {
      return;
    }

    measuring = true;
    buffer = new ByteArrayOutputStream();
    final BufferedSink out = Okio.buffer(Okio.sink(buffer));
    try {
      writeTo(out);
    } catch (Exception exception) {
      // writeTo rethrows I/O failures unchecked; only aborts and non-I/O failures propagate
      if (exception instanceof AbortException || !(exception instanceof IOException)) {
        throw exception;
      }
    }

    measuring = false;
    encodedSize = buffer.size();
  }

  @Override
  public void writeTo(BufferedSink out) {
    try {
      if (!measuring && buffer != null) {
        buffer.writeTo(out.outputStream());
        return;
      }

      final byte[] encoded = compress();
      if (encoded == null) {
        throw new RequestException(StringTable.decode(""));
      }

      final CRC32 crc = new CRC32();
      crc.update(encoded);
      final int checksum = (int) crc.getValue();
      writeHeader(out);
      out.writeByte(getFormat());
      if (hasExtraByte()) {
        out.writeByte(0);
      }

      out.writeInt(encoded.length);
      out.writeInt(checksum);
      if (hasPackageChecksum()) {
        writePackageChecksum(out);
      }

      writeExtras(out);
      out.write(encoded);

      long bytesWritten = out.getBuffer().size();
      Callback2 callbackInfo = getCallback();
      if (callbackInfo != null) {
        final UploadStats stats = callbackInfo.getUploadStats();
        if (stats != null) {
          stats.recordUpload(getHttpUrl().toString(), bytesWritten);
        }
      }
      out.flush();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public final byte[] compress() throws JSONException {
    final byte[] raw = getRawData();
    final byte codec = getCodec();
    final Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
    final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    final XorOutputStream xorOut =
        new XorOutputStream(byteOut, codec);
    final DeflaterOutputStream stream = new DeflaterOutputStream(xorOut, deflater);
    try {
      stream.write(raw);
      stream.flush();
      stream.finish();
      return byteOut.toByteArray();
    } catch (Exception exception) {
      return null;
    } finally {
      StreamCloser.closeQuietly(stream);
      deflater.end();
    }
  }

  public final void writePackageChecksum(BufferedSink out) {
    try {
      final CRC32 crc = new CRC32();
      crc.update(getContext().getPackageName().getBytes());

      out.writeInt((int) crc.getValue());
      out.writeInt(PackageUtils.getVersionCode(getContext()));
    } catch (IOException ignored) {
    }
  }

  public Context getContext() {
    return context;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
