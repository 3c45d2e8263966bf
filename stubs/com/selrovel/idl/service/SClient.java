// Stand-in for the IDL RPC library's marker of a server's service interface.
package com.selrovel.idl.service;

public interface SClient {
}
