package sdk.common.core.config2;

@Deprecated
public class LegacyPropertyConfig extends PropertyConfig{
    protected LegacyPropertyConfig() {
        super(null, null,null, false);
    }
}
