// Stand-in for the H5 container's event (a JSAPI call of a page): its action, the page it targets and its params.
package dingtalk.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public class H5Event {
    private final String action;
    private final H5Page target;
    private final JSONObject param;

    public H5Event(String action, H5Page target, JSONObject param) {
        this.action = action;
        this.target = target;
        this.param = param;
    }

    public String getAction() {
        return action;
    }

    /** The page the event targets. */
    public H5Page b() {
        return target;
    }

    public JSONObject getParam() {
        return param;
    }
}
