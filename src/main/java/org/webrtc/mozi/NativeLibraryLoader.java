// Plain stand-in for the native WebRTC fork's library loader contract.
package org.webrtc.mozi;

public interface NativeLibraryLoader {
    boolean load(String name);
}
