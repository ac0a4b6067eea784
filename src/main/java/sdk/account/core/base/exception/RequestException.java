/*
 * Checked exception that RequestUtils throws when a signed account request string cannot be built.
 */
package sdk.account.core.base.exception;

public class RequestException extends Exception {

    public RequestException(String msg) {
        super(msg);
    }
}
