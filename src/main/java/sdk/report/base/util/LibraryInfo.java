package sdk.report.base.util;

import sdk.core.base.util.ProcessUtils;

public class LibraryInfo {
    public static String getProcessName() {
        return ProcessUtils.getProcessName();
    }
}
