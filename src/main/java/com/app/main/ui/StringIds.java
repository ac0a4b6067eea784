package com.app.main.ui;

/** String ids of the settings and legal pages: the labels of the two legal documents. */
public final class StringIds {
    public static final int privacy_policy = 2131755495; // 0x7f1001e7
    public static final int user_agreement = 2131755490; // 0x7f1001e2
}
