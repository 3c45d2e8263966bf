package unnamed;

/** A plain RPC result of the calendar server. */
public class RpcResultObject {
    public boolean success;
}
