/*
 * Declares an interface with no methods or constants.
 */
package com.selrovel.protocol.multiprocess;

public interface EmptyMarker {
}
