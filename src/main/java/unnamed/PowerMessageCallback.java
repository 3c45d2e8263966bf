package unnamed;

import com.alibaba.android.avbase.powermsg.sync.MessageWrapperModel;

import java.util.List;

/**
 * Takes the power-message sync's raw batches in place of the default decoding and publishing.
 */
public interface PowerMessageCallback {
    void onMessages(List<MessageWrapperModel> models);
}
