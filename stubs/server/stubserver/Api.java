package stubserver;

import java.util.Map;

/** One area's endpoints and the state they keep. */
public abstract class Api {

    /** Puts this area's endpoints into routes, by key (see StubServer). */
    protected abstract void register(Map<String, StubServer.Handler> routes);
}
