package unnamed;

/**
 * A decoded message with where it came from (sub-biz, biz type) and what decoding it cost.
 */
public final class MessageEnvelope<T> {
    public final String subBiz;
    public final String bizType;
    public final T payload;
    public long costMs;

    public MessageEnvelope(String subBiz, String bizType, T payload) {
        this.subBiz = subBiz;
        this.bizType = bizType;
        this.payload = payload;
    }
}
