package com.norbelia.stub;

/** The backend stand-in's paths for points, points orders, exchange for VIP, withdrawals (issue 7). */
final class PointsRoutes {
    private PointsRoutes() {
    }

    static void register(BackendStub s) {
    }
}
