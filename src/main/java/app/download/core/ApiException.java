/*
 * Exception that carries an integer status code next to the message and cause. Its static create
 * helper turns any code into a thrown instance, passing 4xx and 5xx codes through and folding
 * every other code into one of two fixed values.
 */
package app.download.core;

public class ApiException extends Exception{
    public int statusCode;

    public ApiException (int code, String message) {
        super(message);
        this.statusCode = code;
    }

    public ApiException (int code, String message, Throwable throwable) {
        super(message, throwable);
        this.statusCode = code;
    }

    public ApiException (int code, Throwable throwable) {
        super(throwable);
        this.statusCode = code;
    }

    // Never returns normally: the built exception is always thrown, unchecked
    public static ApiException create(int code, String context) {
        try {
            String message = app.ads.text.base.StringTable.get("") + code + " " + context;
            // Codes 400 through 599 keep their value, so create(404, ctx) throws with statusCode
            // 404.
            if (code >= 400 && code < 600) {
                throw new ApiException(code, message);
            }
            // A 3xx code such as 302 becomes 493; anything else, such as 200 or 600, becomes 494.
            if (code >= 300 && code < 400) {
                throw new ApiException(493, message);
            } else {
                throw new ApiException(494, message);
            }
        } catch (Throwable throwable) {
            // The ApiException built above lands here and leaves unchanged through rethrow, so no
            // throws clause is needed.
            throw rethrow(throwable);
        }
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
