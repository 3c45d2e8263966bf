package unnamed;

import com.alibaba.wukong.Callback;

/** A step of the forward picker that only goes on when it succeeds; a failure is logged. */
public abstract class ForwardCallback implements Callback<Object> {

    @Override
    public void onException(String code, String reason) {
        AvLog.log("im", "MsgForwardActivity", "forward step fail " + code + " " + reason);
    }
}
