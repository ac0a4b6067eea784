/*
 * Holds string ids passed to getString. AgreementDialog styles privacyTitle at fixed offsets and
 * sends the two labels as route extras.
 */
package app.core.lifecycle;

public final class StringIds {
    public static final int privacyTitle;
    public static final int userAgreementLabel;
    public static final int privacyPolicyLabel;
    public static final int agreementMessage;

    static {
        privacyTitle = 2131755493;
        userAgreementLabel = 2131755490;
        privacyPolicyLabel = 2131755495;
        agreementMessage = 2131755491;
    }
}
