package app.config.remote;

/** What a remote setting key stands for (SettingKeys.Resolver.resolve); OTHER for keys it does not know. */
public enum KeyKind {
    SESSION,
    USER,
    TOKEN,
    TIMEOUT,
    RETRY,
    HOST,
    PORT,
    SCHEME,
    LOCALE,
    REGION,
    THEME,
    OTHER
}
