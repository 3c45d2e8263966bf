/*
 * Holds process-wide switches as public mutable static flags, starting at these defaults.
 */
package org.webrtc.mozi;

public class WebrtcGrayConfig {
    public static boolean sFallbackFramerateBitrateAdjuster = false;
    public static boolean sUseNewMethodForGetBufferFromCodec = false;
    public static boolean sFixHWEncoderDecoderLogic = false;
    public static boolean sEnableHardwareEncoderForMTKSoc = false;
    /**
     * Unlike the other flags, this one defaults to true.
     */
    public static boolean sAddHWEncoderStats = true;
    public static boolean sVideoEncoderBitrateChipAdjust = false;
}
