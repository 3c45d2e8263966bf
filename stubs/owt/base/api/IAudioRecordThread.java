// Stand-in for the media SDK's screen-cast audio record thread contract.
package owt.base.api;

public interface IAudioRecordThread {
    void enable(boolean enable);

    void stopThread();
}
