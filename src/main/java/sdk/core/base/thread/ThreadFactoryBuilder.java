/*
 * Builds ThreadFactory instances whose threads are daemon threads named by a format with a
 * counter, so pool-%d gives pool-0, then pool-1.
 */
package sdk.core.base.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a thread factory whose threads are named by a format with one %d, numbered from 0.
 */
public class ThreadFactoryBuilder {

    private String nameFormat = "thread-%d";

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        // The format is captured now, so a later setNameFormat affects only factories built
        // afterwards, and each factory keeps its own counter.
        final String format = nameFormat;
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, String.format(format, count.getAndIncrement()));
                // Daemon threads do not keep the JVM running.
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
