package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Sets the bitmap as the view's background. It touches the view, so it must run on the thread that
 * owns the view.
 */
final class IconResolver$1 implements Runnable {
    final View val$view;
    final Bitmap val$res;
    
    IconResolver$1(final View val$view, final Bitmap val$res) {
        this.val$view = val$view;
        this.val$res = val$res;
    }
    
    @Override
    public final void run() {
        this.val$view.setBackgroundDrawable(new BitmapDrawable(this.val$res));
    }
}
