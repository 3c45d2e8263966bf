package unnamed;

import com.alibaba.wukong.Callback;

/**
 * A live request's callback that takes the result and the failure only.
 */
public abstract class LiveCallback<T> implements Callback<T> {

    @Override
    public void onProgress(T data, int progress) {
    }
}
