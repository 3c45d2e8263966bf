package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

import java.util.List;

/** The result of preloading cards: the cards loaded, or the card server's error. */
public interface PreLoadCallback {

    void onSuccess(List<CardInfo> cards);

    void onFailure(String code, String reason);
}
