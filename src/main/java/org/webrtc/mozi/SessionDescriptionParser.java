// Plain stand-in for the native WebRTC fork's SDP parser: reads the audio/video sections' a=ssrc and a=rtpmap lines.
package org.webrtc.mozi;

public class SessionDescriptionParser {

    /**
     * type is not read; the index comes from the sdp text alone, split into lines at LF or CRLF.
     */
    public SdpStatsIndex parseSessionDescriptionWithStreamDetail(String type, String sdp) {
        SdpStatsIndex index = new SdpStatsIndex();
        // -1 marks lines outside an audio or video section, before any m= line or under another m=
        // kind, and their a= lines are skipped.
        int mediaType = -1;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                mediaType = line.startsWith("m=audio") ? SdpStatsIndex.MEDIA_AUDIO
                        : line.startsWith("m=video") ? SdpStatsIndex.MEDIA_VIDEO : -1;
            } else if (mediaType >= 0 && line.startsWith("a=ssrc:")) {
                // For a=ssrc:1234 cname:x this takes 1234; repeats of one SSRC overwrite its
                // entry.
                String ssrc = line.substring(7).split(" ")[0];
                index.getSsrcsWithMediaType().put(Long.parseLong(ssrc), mediaType);
            } else if (mediaType >= 0 && line.startsWith("a=rtpmap:")) {
                // For a=rtpmap:111 opus/48000/2 the parts are 111, opus, 48000, 2, giving payload
                // 111 with clock rate 48000.
                String[] parts = line.substring(9).split("[ /]");
                int payloadType = Integer.parseInt(parts[0]);
                index.getMediaCodecs().put(payloadType, new SdpMediaCodec(payloadType, parts[1], Integer.parseInt(parts[2])));
            }
        }
        return index;
    }
}
