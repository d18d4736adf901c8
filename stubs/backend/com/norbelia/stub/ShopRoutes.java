package com.norbelia.stub;

/** The backend stand-in's paths for gifts, gift orders, addresses, express tracking (issue 8). */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(BackendStub s) {
    }
}
