// Stand-in for the media SDK's beauty-filter version choice.
package owt.conference.api;

public enum BeautifyStrategy {
    PreferV2, PreferV2P1
}
