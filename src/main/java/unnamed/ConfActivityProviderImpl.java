package unnamed;

import com.alibaba.android.mozisdk.bean.ConfActivityProvider;

/**
 * The app's conference activity provider, handed to the meeting SDK.
 */
public class ConfActivityProviderImpl implements ConfActivityProvider {
}
