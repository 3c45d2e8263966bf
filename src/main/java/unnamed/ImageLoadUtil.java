/*
 * Loads images from plain URLs or media id URIs through the image artifact that Doraemon provides
 * under "IMAGE". Media id URIs are first turned into HTTP URLs by MediaIdManager. loadImageInto
 * also passes them through TFSImageStrategy with the target size. The two drawable loaders differ
 * only in whether results go to a wukong Callback via CallbackUtils or straight to a
 * CalendarUICallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.calendarui.widget.base.CalendarUICallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.HashMap;

public final class ImageLoadUtil {

	public static void loadImageInto(ImageView imageView, final String url, int width, int height) {
		// A null view or an empty or null URL silently does nothing, and no callback is involved.
		if (imageView == null || TextUtils.isEmpty(url)) {
			return;
		}
		
		String realUrl = url;
		if (MediaIdManager.isMediaIdUri(url)) {
			try {
				realUrl = MediaIdManager.transferToHttpUrl(url);
				
				// Only media id URLs are rewritten for width and height; plain URLs are set
				// exactly as given.
				realUrl = TFSImageStrategy.a().a(realUrl, width, height, true);

				((ImageMagician)Doraemon.getArtifact("IMAGE")).setImageDrawable(imageView, realUrl, null, null, null);
			} catch (MediaIdEncodingException e) {
				// If the media id cannot be converted, no image is set on the view.
				e.printStackTrace();
			}
		} else {
			((ImageMagician)Doraemon.getArtifact("IMAGE")).setImageDrawable(imageView, realUrl, null, null, null);
		}
	}

	/*
	* 加载drawable
	* */
	public static void loadDrawable(String url, final Callback<Drawable> callback) {
		if (MediaIdManager.isMediaIdUri(url)) {
			try {
				// If conversion fails, url keeps the original media id string, and loading
				// continues with it.
				url = MediaIdManager.transferToHttpUrl(url);
			} catch (MediaIdEncodingException e) {
				e.printStackTrace();
			}
		}

		// An empty or null URL is reported to the callback with code "-1" instead of starting a
		// load.
		if (TextUtils.isEmpty(url)) {
			CallbackUtils.onException(callback, "-1", "invalid url");
			return;
		}

		((ImageMagician)Doraemon.getArtifact("IMAGE")).loadImageDrawable(url, 8, false, new HashMap<>(), new HashMap<>(), new ImageMagician.DrawableLoadCallback() {

			@Override
			public void onSuccess(Drawable drawable) {
				CallbackUtils.onSuccess(callback, drawable);
			}

			@Override
			public void onException(String s, String s2) {
				CallbackUtils.onException(callback, s, s2);
			}
		});
	}

	public static void loadDrawableForCalendar(String url, final CalendarUICallback<Drawable> callback) {
		if (com.selrovel.protocol.media.MediaIdManager.isMediaIdUri(url)) {
			try {
				url = com.selrovel.protocol.media.MediaIdManager.transferToHttpUrl(url);
			} catch (MediaIdEncodingException e) {
				e.printStackTrace();
			}
		}

		if (TextUtils.isEmpty(url)) {
			// The callback is called directly here and below, so it must not be null.
			callback.onException("-1", "invalid url");
			return;
		}

		((ImageMagician)Doraemon.getArtifact("IMAGE")).loadImageDrawable(url, 8, false, new HashMap<>(), new HashMap<>(), new ImageMagician.DrawableLoadCallback() {

			@Override
			public void onSuccess(Drawable drawable) {
				callback.onSuccess(drawable);
			}

			@Override
			public void onException(String s, String s2) {
				callback.onException(s, s2);
			}
		});
	}
}
