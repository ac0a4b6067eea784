/*
 * Holds a report's header and body byte arrays, both fixed at construction.
 */
package app.backup;

public class ReportPayload {

    public final byte[] body;    // Body
    public final byte[] header;  // Header

    public ReportPayload(byte[] header, byte[] body) {
        this.header = header;
        this.body = body;
    }
}
