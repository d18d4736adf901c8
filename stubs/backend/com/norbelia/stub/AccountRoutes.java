package com.norbelia.stub;

/** The backend stand-in's paths for love accounts: login, register, WeChat open id, codes, users, real name, deletion (issue 4). */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendStub s) {
    }
}
