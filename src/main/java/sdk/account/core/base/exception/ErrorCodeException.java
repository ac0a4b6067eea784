/*
 * Checked exception built from an int code and a message; only the message is handed to the
 * superclass.
 */
package sdk.account.core.base.exception;

public class ErrorCodeException extends Exception {
    public ErrorCodeException(int code, String msg) {
        super(msg);
    }
}
