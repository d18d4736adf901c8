package com.norbelia.stub;

/** The backend stand-in's paths for love screens: user lists, user info, profile updates, emotional status, old VIP, tips (issue 5). */
final class LoveRoutes {
    private LoveRoutes() {
    }

    static void register(BackendStub s) {
    }
}
