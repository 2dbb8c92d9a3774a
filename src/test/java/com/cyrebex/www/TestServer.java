package com.cyrebex.www;

import standin.StandInServer;

/**
 * The server stand-in (stubs/server) for runs and tests: one per Robolectric sandbox, started
 * before the app reads its server setting, which then points at it.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = new StandInServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cyrebex.base_url", server.baseUrl());
            System.setProperty("cyrebex.statistic_url", server.baseUrl());
        }
        return server;
    }
}
