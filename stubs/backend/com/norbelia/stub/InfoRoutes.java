package com.norbelia.stub;

/** The backend stand-in's paths for contact, feedback, weather, other apps, pages (issue 9). */
final class InfoRoutes {
    private InfoRoutes() {
    }

    static void register(BackendStub s) {
    }
}
