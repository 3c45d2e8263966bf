package unnamed;

/** An event that an RPC push carries: its name and data. */
public class RpcEvent {
    public String name;
    public Object data;
}
