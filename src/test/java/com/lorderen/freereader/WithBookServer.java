package com.lorderen.freereader;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose tests run against the stand-in book server, started once for the class. */
public abstract class WithBookServer {
    protected static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BookServer();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }
}
