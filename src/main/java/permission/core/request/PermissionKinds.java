package permission.core.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the methods of a caller (not a BaseTask) that take a permission result; value = the request code. */
public final class PermissionKinds {
    private PermissionKinds() {
    }

    /** Granted. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Granted {
        int value() default 0;
    }

    /** A single permission refused earlier. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Rank {
        int value() default 0;
    }

    /** Denied for good. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Priority {
        int value() default 0;
    }

    /** Denied. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Tier {
        int value() default 0;
    }
}
