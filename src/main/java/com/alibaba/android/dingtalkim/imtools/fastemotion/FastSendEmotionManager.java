package com.alibaba.android.dingtalkim.imtools.fastemotion;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.EmotionSearchResult;

/**
 * Offers emotions to send at once for the short text being typed, in a strip above the input: those sent before for
 * the same text (the cache) and those the emotion search finds. A tap sends the emotion, keeps it first in the cache
 * for that text and tells the listener.
 */
public class FastSendEmotionManager {

    public interface FastSendEmotionListener {
        void onSendEmotionSuccess();
    }

    private static final int MSG_SHOW = 2;
    private static final int MSG_HIDE = 3;

    public final RecommendSearchHelper searchHelper = new RecommendSearchHelper();
    /** Texts up to this length are looked up in the cache. */
    public final int cacheKeyMaxLength = 10;
    /** Emotions sent for a text, by the text typed when they were sent, the latest first. */
    public final Map<String, List<Object>> emotionCache = new HashMap<>();
    /** Message 2 shows the emotions it carries, message 3 hides the strip. */
    public final Handler handler;
    /** Sends the emotions; the chat sets it once it holds its conversation. */
    public ChatMessageSender sender;
    private final LinearLayout strip;
    private final FastSendEmotionListener listener;
    /** The input whose text the emotions shown are offered for. */
    private final TextView input;
    private boolean paused;

    public FastSendEmotionManager(LinearLayout strip, TextView input, FastSendEmotionListener listener) {
        this.strip = strip;
        this.input = input;
        this.listener = listener;
        strip.setVisibility(View.GONE);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MSG_SHOW) {
                show((List<?>) msg.obj);
            } else if (msg.what == MSG_HIDE) {
                strip.setVisibility(View.GONE);
            }
            return true;
        });
    }

    /** While the voice input shows, nothing is offered. */
    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void hideEmotions() {
        handler.removeMessages(MSG_SHOW);
        handler.sendEmptyMessage(MSG_HIDE);
    }

    /** Drops the empty items of a search result. */
    public static void prepareSearchResult(EmotionSearchResult result) {
        if (result.items == null) {
            return;
        }
        for (Iterator<Object> it = result.items.iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    private void show(List<?> emotions) {
        strip.removeAllViews();
        final String text = input.getText().toString();
        for (final Object emotion : emotions) {
            TextView item = new TextView(strip.getContext());
            item.setText(String.valueOf(emotion));
            item.setPadding(16, 8, 16, 8);
            item.setOnClickListener(v -> send(text, emotion));
            strip.addView(item);
        }
        strip.setVisibility(View.VISIBLE);
    }

    private void send(String text, Object emotion) {
        if (sender == null) {
            return;
        }
        sender.sendObjectMessage(emotion);
        List<Object> cached = emotionCache.get(text);
        if (cached == null) {
            cached = new ArrayList<>();
            emotionCache.put(text, cached);
        }
        cached.remove(emotion);
        cached.add(0, emotion);
        hideEmotions();
        listener.onSendEmotionSuccess();
    }
}
