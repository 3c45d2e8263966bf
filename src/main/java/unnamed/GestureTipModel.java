package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * What the player's gesture tip shows: mode 0 brightness and 1 volume (level in percent), 2 the seek position of the
 * duration, 3 a message; the tip view follows it.
 */
public final class GestureTipModel {
    public int mode;
    public long duration;
    public final MutableLiveData<Integer> level = new MutableLiveData<>();
    public final MutableLiveData<Long> position = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVisible(boolean show) {
        visible.setValue(show);
    }
}
