/*
 * Turns comments into barrage list rows. Plain comments become BarrageTextData keyed by their
 * time, and pinned ones become TopBarrageData with the label before the text. Both use text() for
 * the "nick: content" form.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.idl.model.InteractCommentModel;

/**
 * Builds the barrage rows of single comments.
 */
public final class BarrageDataFactory {

    /** A pinned comment: its label first, shown on its own background. */
    public static final class TopBarrageData extends BarrageTextData {
        public final Drawable background;

        TopBarrageData(long id, String text, Drawable background) {
            super(id, text);
            this.background = background;
        }
    }

    public static IBarrageData createTextBarrage(String nick, String content, long commentTime) {
        return new BarrageTextData(commentTime, text(nick, content));
    }

    public static IBarrageData createTopBarrage(InteractCommentModel comment, String label, Drawable background) {
        // A comment without its own id falls back to its time in millis as the row's id.
        long id = comment.commentId == null ? comment.commentTimeMillis : comment.commentId;
        return new TopBarrageData(id, label + " " + text(comment.nick, comment.content), background);
    }

    static String text(String nick, String content) {
        // An empty or null nick leaves only the content; nick "a" with content "hi" gives "a: hi".
        return android.text.TextUtils.isEmpty(nick) ? content : nick + ": " + content;
    }
}
