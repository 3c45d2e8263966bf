// Stand-in for the long-link SDK's endpoint resolver: the server uri of an endpoint kind.
package com.selrovel.protocol.android;

import com.selrovel.protocol.connection.EndpointType;

import java.net.URI;

public interface UriResolver {
    URI resolve(EndpointType type);
}
