// Stand-in for the media SDK's beauty filter kinds.
package owt.conference.videoeffect.beautify;

public enum BeautyFilterFeature {
    Race
}
