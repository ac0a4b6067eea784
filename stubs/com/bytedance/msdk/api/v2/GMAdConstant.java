// Stand-in for GroMore's constants (com.bytedance.msdk.api.v2.GMAdConstant, not served by Maven Central).
package com.bytedance.msdk.api.v2;

public class GMAdConstant {
    public enum ADULT_STATE {
        AGE_ADULT,
        AGE_UNDER_ADULT
    }
}
