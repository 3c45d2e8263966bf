// Stand-in for the media client's cellular policy while on Wi-Fi.
package com.alibaba.android.mozisdk.mozi.client;

public enum CellularStrategy {
    DisabledInWifi, EnableAudioInWifi, EnableAllInWifi
}
