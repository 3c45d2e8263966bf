// Plain stand-in for the Lottie renderer of the Beehive component (the renderer is not here): a view that loads the
// animation JSON from its URL and reports the animation's bounds ("w" and "h"); it draws nothing.
package com.alipay.mobile.beehive.lottie;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

public class CDPLottiePlayer extends FrameLayout {

    public interface LottieInitCallback {
        void onSuccess(boolean loaded, Rect bounds);

        void onFail(int code, String msg);
    }

    private final String url;
    private final String md5;
    public boolean playing;
    public boolean destroyed;

    public CDPLottiePlayer(Context context, String url, String md5) {
        super(context);
        this.url = url;
        this.md5 = md5;
    }

    public void initLottieAnimationAsync(final LottieInitCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                byte[] bytes = out.toByteArray();
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(String.format("%032x",
                        new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))))) {
                    main.post(() -> callback.onFail(2, "md5 mismatch"));
                    return;
                }
                JSONObject animation = JSON.parseObject(new String(bytes, "UTF-8"));
                Rect bounds = new Rect(0, 0, animation.getIntValue("w"), animation.getIntValue("h"));
                main.post(() -> callback.onSuccess(true, bounds));
            } catch (Exception e) {
                main.post(() -> callback.onFail(1, String.valueOf(e)));
            }
        }, "lottie-init").start();
    }

    public void play() {
        playing = true;
    }

    public void destroy() {
        playing = false;
        destroyed = true;
    }
}
