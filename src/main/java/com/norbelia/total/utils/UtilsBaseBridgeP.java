/*
 * Empty abstract base class; it declares no members to inherit.
 */
package com.norbelia.total.utils;

public abstract class UtilsBaseBridgeP {
}
