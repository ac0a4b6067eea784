/*
 * Builds a PropertyConfig from the app-wide context with a null config name and no ConfigStore
 * registration.
 */
package sdk.common.core.config2;

import sdk.common.base.AppContextHolder;

@Deprecated
public class LegacyPropertyConfig extends PropertyConfig{
    protected LegacyPropertyConfig() {
        super(AppContextHolder.getContext(), null,null, false);
    }
}
