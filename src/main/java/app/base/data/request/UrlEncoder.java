package app.base.data.request;

import kotlin.jvm.internal.Intrinsics;

import NORVIVO.CCUCC.DOUOO0U.TORDEFEN.OQC0QQU0_2;

import app.util.RandomStrings;
import app.ads.text.base.StringTable;

import java.net.URLEncoder;

public abstract class UrlEncoder<T> extends BaseRequest<T> {

    // Transforms the number plus a random suffix twice and URL-encodes the result; "" on failure.
    public final String encode(double num) {
        String encoded;
        String token = OQC0QQU0_2.DOUOO0U(OQC0QQU0_2.DOUOO0U(num + "" + RandomStrings.generate(8),
                NORVIVO.CCUCC.DOUOO0U.TORDEFEN.CCQC_2.DOUOO0U()));
        try {
            encoded = URLEncoder.encode(token, StringTable.decode(""));
            Intrinsics.UCDQ(encoded, StringTable.decode(""));
        } catch (Exception e) {
            encoded = "";
        }
        return encoded;
    }


}
