// Stand-in for the media SDK's log-sink contract.
package owt.base.api;

public interface IFileRotatingLogSink {
    void dispose();
}
