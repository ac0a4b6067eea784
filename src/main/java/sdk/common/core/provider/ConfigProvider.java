package sdk.common.core.provider;

/**
 * The provider of the SDK configuration that ComponentRegistry keeps (setConfigProvider / getConfigProvider).
 * No caller reads a member of it yet, so it declares none.
 */
public interface ConfigProvider {
}
