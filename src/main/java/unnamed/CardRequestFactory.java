package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.wukong.im.Message;

/** The card request of a chat message's card: the card by its id, shown for the message on platform "im". */
public final class CardRequestFactory {

    private CardRequestFactory() {
    }

    public static CardRequestObject create(long cardId, Message message) {
        return CardRequestObject.createObject(cardId, message == null ? null : String.valueOf(message.messageId()), "im");
    }
}
