/*
 * Creates PriorityThread instances named from a prefix and a running counter, each holding this
 * factory so it can apply the stored priority when it starts.
 */
package sdk.common.core.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String namePrefix;
    public final int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    public static int getPriority(PriorityThreadFactory factory) {
        return factory.priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement gives concurrent calls distinct numbers, so prefix "pool" passes on
        // "pool-0", then "pool-1", and so on.
        return new PriorityThreadFactory$PriorityThread(this, r,namePrefix+ "-" +threadCount.getAndIncrement());
    }
}
