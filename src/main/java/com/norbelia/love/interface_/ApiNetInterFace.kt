/*
 * Declares an empty interface with no members for implementers to satisfy.
 */
package com.norbelia.love.interface_

interface ApiNetInterFace {

}
