/*
 * Builds the tag request: the SDK info JSON, as UTF-8 bytes, is handed to the DeflatedPayload base
 * as raw data under format 2 and codec 0x3C. The URL is the configured endpoint with a path from
 * the string table appended.
 */
package sdk.usertag.remote.api;

import android.content.Context;

import com.base.common.config.AppConfig;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

import NORVIVO.D0ODDDCC.request.DeflatedPayload;
import app.ads.text.base.StringTable;
import sdk.usertag.core.SdkInfoBase;

/** Asks the tag server for the user's tags: the SDK info as JSON in the deflate + XOR + CRC frame. */
public final class TagRequest extends DeflatedPayload {
    private static final byte FORMAT = 2;
    private static final byte CODEC = 0x3C;
    private final SdkInfoBase sdkInfo;

    public TagRequest(Context context, SdkInfoBase sdkInfo) {
        super(context, StringTable.decode(""));
        this.sdkInfo = sdkInfo;
    }

    @Override
    public byte[] getRawData() throws JSONException {
        // The JSON is built on each call, so the body carries the app key, channel, version code
        // and device key as they are when the body is made, not at construction.
        return sdkInfo.toJson().toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getFormat() {
        return FORMAT;
    }

    @Override
    public byte getCodec() {
        return CODEC;
    }

    @Override
    public String getUrl() {
        return AppConfig.Companion.getEndpoint() + StringTable.decode("");
    }
}
