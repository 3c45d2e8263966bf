package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the contact module's member picker of a conversation with the picker's extras; the picker sends its choice
 * back as the broadcast "com.workapp.choose.people.from.group.member".
 */
public final class RichTextReeditor {

    public static final String ACTION_PICK_GROUP_MEMBER = "com.workapp.action.PICK_GROUP_MEMBER";

    private RichTextReeditor() {
    }

    public static void startMemberPicker(Activity activity, Bundle extras) {
        Intent intent = new Intent(ACTION_PICK_GROUP_MEMBER);
        intent.setPackage(activity.getPackageName());
        intent.putExtras(extras);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The contact module that holds the picker is not in this app.
            android.util.Log.w("RichTextReeditor", "no member picker", e);
        }
    }
}
