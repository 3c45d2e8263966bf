// Stand-in for the meeting SDK's dynamic native-library contract; the app hands in DynamicSoManagerImpl.
package com.alibaba.android.mozisdk.utils;

import java.util.List;

public interface IDynamicSoManager {
    void checkDynamicSo(String soName, DDCallback<Object> callback);

    void checkDynamicSoList(List<String> soNames, DDCallback<Object> callback);
}
