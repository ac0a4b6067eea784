package app.net.api.task;

import java.io.IOException;

/**
 * A step a task's request and reply pass through: reverse() may rewrite the outgoing request (null keeps it),
 * transform() sees the reply (null when the task never reached the network).
 */
public interface Transformer<P, R> {

    P reverse(P request) throws IOException;

    R transform(R response) throws IOException;
}
