package unnamed;

/**
 * The dynamic data of one key of a card: what the server sent, the card version it was asked for
 * and when that request was sent (elapsedRealtime).
 */
public class CardDynamicData {
    public String uniqueKey;
    public long cardInstanceId;
    public String data;
    public long version;
    public long lastUpdateTime;

    @Override
    public String toString() {
        return "CardDynamicData{uniqueKey=" + uniqueKey + ", cardInstanceId=" + cardInstanceId + ", version=" + version
                + ", lastUpdateTime=" + lastUpdateTime + ", data=" + data + "}";
    }
}
