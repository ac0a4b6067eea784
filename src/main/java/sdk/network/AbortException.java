package sdk.network;

import java.io.IOException;

/** An upload given up on purpose (not a network failure): it is passed on, never swallowed. */
public class AbortException extends IOException {
    public AbortException(String message) {
        super(message);
    }
}
