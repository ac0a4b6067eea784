package permission.core.request;

/** Resources of the permission request. */
public final class ResourceIds {
    public static final int toastText = 0x7f101500; // update_permission_settings_hint
}
