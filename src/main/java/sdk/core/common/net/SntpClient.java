/*
 * Asks an NTP server for the time with a single UDP exchange and records a corrected local time.
 * requestTime builds a 48-byte client packet, stamps the local send time with writeTimestamp, and
 * reuses the same buffer for the reply. It then decodes the server's timestamps with readTimestamp
 * and readUInt32 and checks them with validatePacket. Only on success does it update clockOffset,
 * which getClockOffset returns.
 */
package sdk.core.common.net;

import app.ads.text.base.StringTable;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class SntpClient {
    /**
     * Holds the local response time plus the computed server offset from the last successful
     * requestTime; stays 0 until one succeeds.
     */
    public long clockOffset;

    public long getClockOffset() {
        return this.clockOffset;
    }

    public final long readUInt32(byte[] buffer, int offset) {
        int b0 = buffer[offset];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];
        // Maps a negative signed byte back to 0..255, so for example a byte of -1 becomes 128 +
        // 127 = 255 before the big-endian combine.
        if ((b0 & 128) == 128) b0 = 128 + (b0 & 127);
        if ((b1 & 128) == 128) b1 = 128 + (b1 & 127);
        if ((b2 & 128) == 128) b2 = 128 + (b2 & 127);
        if ((b3 & 128) == 128) b3 = 128 + (b3 & 127);
        return ((long)b0 << 24) + ((long)b1 << 16) + ((long)b2 << 8) + (long)b3;
    }

    public final void writeTimestamp(byte[] buffer, int offset, long time) {
        // Zero is written as eight zero bytes, matching readTimestamp's reading of an all-zero
        // field as 0.
        if (time == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte)0);
            return;
        }
        long seconds = time / 1000L;
        // seconds between the NTP epoch (1900) and the Unix epoch (1970)
        long ntpSeconds = seconds + 2208988800L;
        buffer[offset++] = (byte)(ntpSeconds >> 24);
        buffer[offset++] = (byte)(ntpSeconds >> 16);
        buffer[offset++] = (byte)(ntpSeconds >> 8);
        buffer[offset++] = (byte)(ntpSeconds >> 0);
        // Milliseconds become a 32-bit binary fraction; for time 1500 the remainder 500 gives 500
        // * 2^32 / 1000 = 0x80000000. Only its top three bytes are stored, and the last byte is
        // filled with a random value.
        long fraction = (time - seconds * 1000L) * 0x100000000L / 1000L;
        buffer[offset++] = (byte)(fraction >> 24);
        buffer[offset++] = (byte)(fraction >> 16);
        buffer[offset++] = (byte)(fraction >> 8);
        long randomByte = (long) (Math.random() * 255.0);
        buffer[offset] = (byte)randomByte;
    }

    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);
        // An all-zero timestamp is reported as 0 so callers can detect an unset field, as
        // validatePacket does for the transmit time.
        if (seconds == 0L && fraction == 0L) {
            return 0L;
        }
        long unixSeconds = seconds - 2208988800L;
        // The inverse of the fraction encoding, so a fraction of 0x80000000 gives 500 ms.
        long millis = fraction * 1000L / 0x100000000L;
        return unixSeconds * 1000L + millis;
    }

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[48];
            // Port 123 is the standard NTP port. The reply is later received into this same
            // buffer, overwriting the request bytes.
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            // LI = 0, version 3, mode 3 (client)
            buffer[0] = 0x1b;
            long clientTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, clientTime);
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long elapsed = responseTicks - requestTicks;
            // Advancing by monotonic elapsed time gives the local receive time without being
            // affected by wall-clock changes during the wait.
            clientTime += elapsed;
            byte leap = (byte)((buffer[0] >> 6) & 3);
            byte mode = (byte)(buffer[0] & 7);
            int stratum = buffer[1] & 255;
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            validatePacket(leap, mode, stratum, transmitTime);
            // Example: send 1000, elapsed 10 (arrival 1010), server receive 1504 and transmit 1506
            // give round trip 10 - 2 = 8, offset (504 + 496) / 2 = 500, and clockOffset 1510.
            long roundTrip = elapsed - (transmitTime - receiveTime);
            long offset = (receiveTime - originateTime + (transmitTime - clientTime)) / 2L;
            Log.d(StringTable.decode(""), StringTable.decode("") + address + StringTable.decode("") + roundTrip);
            Log.d(StringTable.decode(""), StringTable.decode("") + roundTrip + StringTable.decode("") + offset + StringTable.decode(""));
            this.clockOffset = clientTime + offset;
            return true;
        } catch (Exception e) {
            Log.e(StringTable.decode(""), StringTable.decode("") + e.getMessage());
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public static void validatePacket(byte leap, byte mode, int stratum, long transmitTime) throws SntpException {
        // Rejects leap indicator 3 (server not synchronised), modes other than server (4) or
        // broadcast (5), stratum outside 1..15, and an unset transmit timestamp.
        if (leap == 3) throw new SntpException(StringTable.decode(""));
        if (mode != 4 && mode != 5) throw new SntpException(StringTable.decode("") + mode);
        if (stratum == 0 || stratum > 15) throw new SntpException(StringTable.decode("") + stratum);
        if (transmitTime == 0L) throw new SntpException(StringTable.decode(""));
    }

    public static class SntpException extends Exception {
        public SntpException(String message) { super(message); }
    }
}
