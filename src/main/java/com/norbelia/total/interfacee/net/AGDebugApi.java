package com.norbelia.total.interfacee.net;

/**
 * Retrofit service of the debug screen. It declares no request yet; NetModule still creates it
 * for AGDebugRepository.
 */
public interface AGDebugApi {
}
