/*
 * Helpers for device reporting: FlatBuffers encoding of SIM operator data, reading a tagged
 * payload from an app-private file, reading one secure setting, building a URL that carries a
 * CRC32 of the package name and the version code, and finding the interface that owns an address.
 * buildOperatorData creates its strings through stringOffset, finishes an OperatorRecord and
 * copies the finished bytes out with toByteArray. Most methods catch their own exceptions and
 * return null.
 */
package app.deviceinfo;

import sdk.common.lang.io.StreamCloser;
import sdk.core.base.util.PackageUtils;
import sdk.core.base.util.SimOperator;
import NORVIVO.D0ODDDCC.request.DeviceInfoPayload;
import NORVIVO.D0ODDDCC.request.TaggedPayload;
import app.core.schema.generated.record.OperatorRecord;

import com.google.flatbuffers.FlatBufferBuilder;
import app.ads.text.base.StringTable;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.CRC32;

public class DeviceUtils {

    /**
     * Returning 0 leaves the FlatBuffers field absent for a null string. createString must run
     * before a table is started, and Java evaluates the arguments of OperatorRecord.create before
     * the call, which keeps that order.
     */
    public static int stringOffset(FlatBufferBuilder builder, String str) {
        if (str == null) {
            return 0;
        }
        return builder.createString(str);
    }

    /**
     * Reads the named file from the app's private files directory. The first byte is the tag and
     * the rest is copied in 1 KiB chunks. A missing file makes openFileInput throw
     * FileNotFoundException, and that and any read error give null. Example: with b = 2, tag 3
     * returns the payload and tag 2 returns null. An empty file reads -1 as its tag, so it is
     * returned only if b is below -1. The finally block closes both streams on every path.
     */
    @CheckResult
    @Nullable
    public static TaggedPayload readPayload(Context context, String str, byte b) {
        InputStream fileInputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            fileInputStream = context.openFileInput(str);
            outputStream = new ByteArrayOutputStream();
            if (fileInputStream == null) {
                return null;
            }
            // The first byte is a tag; data is only returned when the tag is above the given minimum
            byte tag = (byte) fileInputStream.read();
            if (b >= tag) {
                return null;
            }
            byte[] buffer = new byte[1024];
            while (true) {
                int count = fileInputStream.read(buffer);
                if (count < 0) {
                    return new TaggedPayload(tag, outputStream.toByteArray());
                }
                outputStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            return null;
        } finally {
            StreamCloser.closeQuietly(fileInputStream);
            StreamCloser.closeQuietly(outputStream);
        }
    }

    /**
     * Returns one Settings.Secure value for the key built inline; any exception, such as a missing
     * resolver, gives null. collectDeviceSettings calls it only when config bit 2 is set.
     */
    public static String getSecureSetting(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    new String(new byte[]{}, Charset.defaultCharset()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Chooses one of three format strings by where '?' falls. Example: "a/b?" has it last and
     * takes the first format, "a?x=1" has it inside and takes the second, and "a/b" (index -1) or
     * "?x" (index 0) takes the third. A lone "?" has index 0, which is also length - 1, so it
     * takes the first. Every format receives str, the CRC32 of the package name and the version
     * code, with Locale.US keeping the digits ASCII.
     */
    public static String buildUrl(Context context, String str) {
        String packageName = context.getPackageName();
        int versionCode = PackageUtils.getVersionCode(context);
        CRC32 crc32 = new CRC32();
        crc32.update(packageName.getBytes());
        // 63 is '?'
        int indexOf = str.indexOf(63);
        if (indexOf == str.length() - 1) {
            return String.format(Locale.US, StringTable.decode(""), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode));
        }
        return indexOf > 0 ? String.format(Locale.US, StringTable.decode(""), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode)) : String.format(Locale.US, StringTable.decode(""), str, Long.valueOf(crc32.getValue()), Integer.valueOf(versionCode));
    }

    /**
     * Scans every network interface and each of its addresses and returns the display name of the
     * first interface holding an address equal to inetAddress. It returns null if none matches or
     * if anything throws.
     */
    public static String getInterfaceName(InetAddress inetAddress) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                Iterator<InetAddress> it = Collections.list(networkInterface.getInetAddresses()).iterator();
                while (it.hasNext()) {
                    if (inetAddress.equals(it.next())) {
                        return networkInterface.getDisplayName();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes 0 into the first two record fields, then adds the carrier name and operator code
     * cached by SimOperator. A null string there becomes an absent field through stringOffset.
     */
    public static byte[] buildOperatorData(DeviceInfoPayload deviceInfoPayload) {
        deviceInfoPayload.getContext();
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        String operatorName = SimOperator.getCachedSimCarrier(deviceInfoPayload.getContext());
        String operatorCode = SimOperator.getCachedSimOperator();
        builder.finish(OperatorRecord.create(builder, 0, 0, stringOffset(builder, operatorName), stringOffset(builder, operatorCode)));
        return toByteArray(builder);
    }

    /**
     * FlatBuffers fills its buffer from the end backward, so after finish the buffer's position
     * marks the start of the data and offset() is its length. Copying offset() bytes from position
     * yields exactly the finished record. The builder must be finished first.
     */
    public static byte[] toByteArray(FlatBufferBuilder builder) {
        ByteBuffer buffer = builder.dataBuffer();
        byte[] array = buffer.array();
        int position = buffer.position();
        int size = builder.offset();
        byte[] result = new byte[size];
        System.arraycopy(array, position, result, 0, size);
        return result;
    }
}
