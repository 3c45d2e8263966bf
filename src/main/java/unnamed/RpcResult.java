package unnamed;

/** The outcome of an RPC task's call: success with its data, or the error code; timeout when the call timed out. */
public final class RpcResult {
    public boolean success;
    public Object data;
    public String errorCode;
    public String errorMsg;
    public boolean timeout;
}
