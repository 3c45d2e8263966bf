// Plain stand-in for the native WebRTC fork's statistics observer contract.
package org.webrtc.mozi;

public interface McsStatsObserver {
}
