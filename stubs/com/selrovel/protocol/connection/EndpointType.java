// Stand-in for the long-link SDK's endpoint kinds.
package com.selrovel.protocol.connection;

public enum EndpointType {
    MASTER,
    SLAVER
}
