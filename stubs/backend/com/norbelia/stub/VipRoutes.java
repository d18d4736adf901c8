package com.norbelia.stub;

/** The backend stand-in's paths for VIP orders, phone-code login, SMS codes (issue 6). */
final class VipRoutes {
    private VipRoutes() {
    }

    static void register(BackendStub s) {
    }
}
