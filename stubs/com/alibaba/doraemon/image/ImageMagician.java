// Stand-in for the Doraemon image artifact ("IMAGE"): loads the images the device holds (file, content and
// android.resource uris, plain paths) and those put in its cache; there is no network image service, so web urls
// fail through the callback.
package com.alibaba.doraemon.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.doraemon.Doraemon;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageMagician {

    public interface DrawableLoadCallback {
        void onSuccess(Drawable drawable);

        void onException(String code, String reason);
    }

    public static final String ERROR_NOT_LOADED = "image_not_loaded";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Drawable> cache = new ConcurrentHashMap<>();

    public boolean hasImageCache(String key) {
        return key != null && cache.containsKey(key);
    }

    /** Keeps the image under the key: the image is a local uri or path, or Base64 of the image's bytes. */
    public void fillImage2Cache(String key, String image) {
        Drawable drawable = load(image);
        if (drawable == null && image != null) {
            try {
                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                drawable = bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
            } catch (IllegalArgumentException ignored) {
                // not Base64 either: nothing to keep
            }
        }
        if (key != null && drawable != null) {
            cache.put(key, drawable);
        }
    }

    /** Views are not held by this loader, so there is nothing to let go. */
    public void unBindViews(Object owner) {
    }

    /** The image of the url as a Drawable: the cached one, else a local image; null otherwise. */
    Drawable load(String url) {
        Context context = Doraemon.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Drawable cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"file".equals(scheme) && !"content".equals(scheme) && !"android.resource".equals(scheme)) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : Drawable.createFromStream(in, url);
        } catch (Exception e) {
            return null;
        }
    }

    public void loadImageDrawable(final String url, int sizeType, boolean gif, Map<String, String> headers,
                                  Map<String, String> extras, final DrawableLoadCallback callback) {
        final Drawable drawable = load(url);
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (drawable != null) {
                    callback.onSuccess(drawable);
                } else {
                    callback.onException(ERROR_NOT_LOADED, "cannot load " + url);
                }
            }
        });
    }

    /** Sets the url's image on the view; the view keeps what it shows when the url gives none. */
    public void setImageDrawable(ImageView view, String url, Object options, Object listener, Object extras) {
        Drawable drawable = load(url);
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    public void setImageDrawable(ImageView view, String url, Object options, int sizeType, boolean round,
                                 boolean gif, Object listener) {
        setImageDrawable(view, url, options, listener, null);
    }
}
