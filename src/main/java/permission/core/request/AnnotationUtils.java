package permission.core.request;

import android.content.Context;

import androidx.core.content.PermissionChecker;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import sdk.common.base.AppContextHolder;

/** Results to callers through their annotated methods; permission states. */
public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    /** Calls the target's methods marked with kind for this request code, with the result (or none). */
    public static void dispatchTo(Object target, int requestCode, Class<? extends Annotation> kind, Object result) {
        try {
            dispatch(target, requestCode, kind, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dispatch(Object target, int requestCode, Class<? extends Annotation> kind, Object result)
            throws ReflectiveOperationException {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation mark = method.getAnnotation(kind);
            if (mark == null || (int) kind.getMethod("value").invoke(mark) != requestCode) {
                continue;
            }
            method.setAccessible(true);
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, result);
            }
        }
    }

    /** 0 granted, -1 denied, -2 denied by its app-op. */
    public static int permissionState(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    /** The package that holds the permission screen (ActivityPool's activity): the app's own. */
    public static String hostPackage() {
        return AppContextHolder.getContext().getPackageName();
    }
}
