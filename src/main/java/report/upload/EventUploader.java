package report.upload;

import android.content.Context;

import com.base.common.config.AppConfig;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

import NORVIVO.D0ODDDCC.request.DeflatedPayload;
import app.ads.text.base.StringTable;
import app.net.batch.RequestBatch;
import sdk.analytics.internal.reporting.ConfigJson;

/** Posts one event batch as JSON in the deflate + XOR + CRC frame to the endpoint's upload path. */
public final class EventUploader extends DeflatedPayload {
    private static final byte FORMAT = 3;
    private final ConfigJson config;
    private final RequestBatch batch;
    private final int priority;

    public EventUploader(Context context, ConfigJson config, RequestBatch batch, int priority) {
        super(context, StringTable.decode(""));
        this.config = config;
        this.batch = batch;
        this.priority = priority;
    }

    public String getRequestId() {
        return batch.id;
    }

    @Override
    public byte[] getRawData() throws JSONException {
        return batch.toJson().put("priority", priority).toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getFormat() {
        return FORMAT;
    }

    /** The XOR key: a byte of the batch's priority, so that the queues' frames differ. */
    @Override
    public byte getCodec() {
        return (byte) (0x51 + priority);
    }

    @Override
    public boolean hasPackageChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return AppConfig.Companion.getEndpoint() + (config != null ? config.getUploadPath() : "");
    }
}
