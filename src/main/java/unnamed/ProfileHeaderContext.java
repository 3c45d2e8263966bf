package unnamed;

import android.app.Activity;
import android.view.View;

/** What the profile page hands its header entries: its activity, its views, and a call to lay the entries out again. */
public interface ProfileHeaderContext {
    Activity getActivity();

    View findViewById(int id);

    void refreshVisible();
}
