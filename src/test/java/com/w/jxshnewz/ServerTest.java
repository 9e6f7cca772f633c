package com.w.jxshnewz;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Tests of screens that talk to the backend stand-in: the server starts once, and each test ends
 * with no request of the app in flight.
 */
public abstract class ServerTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
