/*
 * Sizes a chat image view from the image's pixel dimensions while keeping its aspect ratio. The
 * longer side is set to a limit, and the shorter side is scaled by short over long. The limit
 * comes from the view's max width or height, or from the chat_item_max_width dimension.
 * limitImageMaxSize uses an explicit limit for images whose longer side is more than three times
 * the shorter. clampToMaxSize resizes views whose layout params exceed their max size.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageSizeUtils {
    public static void applyAspectRatio(ImageView imageView, int width, int height) {
        // Non-positive sizes make the call a no-op, including MATCH_PARENT or WRAP_CONTENT values
        // taken from layout params.
        if (imageView == null || width <= 0 || height <= 0) {
            return;
        }
        Context context = imageView.getContext();
        if (!DisplayUtils.isContextValid(context)) {
            return;
        }
        float minSize = Math.min(width, height);
        float maxSize = (float) (Math.max(width, height) * 1.0d);
        // Short side over long side, so at most 1. For example, 400x200 gives 0.5.
        float ratio = (float) (minSize / maxSize);
        int imageWidth = 0;
        int imageHeight = 0;
        // For a landscape image the width takes the limit, so 400x200 with max width 600 becomes
        // 600x300. Square and portrait images put the limit on the height instead.
        if (width > height) {
            // getMaxWidth needs API 16. Below that level, or when no max is set, the dimension
            // resource is used.
            imageWidth = Build.VERSION.SDK_INT >= 16 ? imageView.getMaxWidth() : 0;
            if (imageWidth <= 0) {
                imageWidth = context.getResources().getDimensionPixelOffset(R.dimen.chat_item_max_width);
            }
            imageHeight = (int) (imageWidth * ratio);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                imageHeight = imageView.getMaxHeight();
            }
            if (imageHeight <= 0) {
                imageHeight = context.getResources().getDimensionPixelOffset(R.dimen.chat_item_max_width);
            }
            imageWidth = (int) (imageHeight * ratio);
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Skips requestLayout when the size is unchanged. The params object is changed in place.
        if (params == null || (params.width == imageWidth && params.height == imageHeight)) {
            return;
        }
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.requestLayout();
    }

    /**
     * Same computation as applyAspectRatio, but it uses caller-given limits instead of the view's
     * max sizes. A non-positive limit falls back to the dimension resource.
     */
    private static void applyAspectSize(ImageView imageView, int width, int height, int maxWidth, int maxHeight) {
        if (imageView == null || width <= 0 || height <= 0) {
            return;
        }
        Context context = imageView.getContext();
        if (!DisplayUtils.isContextValid(context)) {
            return;
        }
        float minSize = Math.min(width, height);
        float maxSize = (float) (Math.max(width, height) * 1.0d);
        float ratio = (float) (minSize / maxSize);
        int imageWidth = 0;
        int imageHeight = 0;
        if (width > height) {
            imageWidth = maxWidth;
            if (imageWidth <= 0) {
                imageWidth = context.getResources().getDimensionPixelOffset(R.dimen.chat_item_max_width);
            }
            imageHeight = (int) (imageWidth * ratio);
        } else {
            imageHeight = maxHeight;
            if (imageHeight <= 0) {
                imageHeight = context.getResources().getDimensionPixelOffset(R.dimen.chat_item_max_width);
            }
            imageWidth = (int) (imageHeight * ratio);
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null || (params.width == imageWidth && params.height == imageHeight)) {
            return;
        }
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.requestLayout();
    }

    public static void limitImageMaxSize(ImageView imageView, int width, int height, int maxSize, boolean applyCornerRadius) {
        if (imageView == null || width <= 0 || height <= 0) {
            return;
        }
        float maxSide = (float) (Math.max(width, height) * 1.0d);
        float ratio = maxSide / ((float) (Math.min(width, height) * 1.0d));
        // For example, 1000x200 has ratio 5 and takes this branch, while 600x300 has ratio 2 and
        // uses the view's own max sizes.
        if (ratio > 3.0f) {
            if (applyCornerRadius) {
                // Leaves room for the image padding on both sides when corners are applied.
                maxSize -= LayoutConstants.imagePadding * 2;
            }
            imageView.setMaxWidth(maxSize);
            imageView.setMaxHeight(maxSize);
            applyAspectSize(imageView, width, height, maxSize, maxSize);
            return;
        }
        applyAspectRatio(imageView, width, height);
    }

    public static void clampToMaxSize(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null && (params.width > imageView.getMaxWidth() || params.height > imageView.getMaxHeight())) {
                int width = params.width;
                int height = params.height;
                // A layout wider than 3:1 is narrowed to 16:9 of its height before resizing. For
                // example, 900x200 becomes 355x200.
                if (height > 0 && (width * 1.0f) / height > 3.0f) {
                    width = (height * 16) / 9;
                }
                applyAspectRatio(imageView, width, height);
            }
        }
    }
}
