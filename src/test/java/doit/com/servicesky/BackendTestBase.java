package doit.com.servicesky;

import doit.com.servicesky.backend.BackendServer;

import org.junit.After;
import org.junit.Before;

/**
 * The tests against the back-end stand-in: a fresh one before each test (BackendTestSupport.start), stopped
 * after it. A subclass's own @Before runs after the start, its own @After before the stop.
 */
abstract class BackendTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendTestSupport.start();
    }

    @After
    public void stopBackend() {
        BackendTestSupport.stop(server);
    }
}
