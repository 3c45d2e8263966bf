/*
 * Headless fragment that asks the system for screen capture consent as soon as its activity is
 * created. It then removes itself and hands the result to whichever host implements
 * PermissionCallback, checking the parent fragment first and the activity second.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ScreenCastPermissionFragment extends Fragment {

    public interface PermissionCallback {
        void onGranted(Intent intent);
        void onDenied();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(
                ((MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(),
                1
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // result received, remove this fragment
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            PermissionCallback callback = findCallback();
            if (callback != null) {
                // Consent needs both RESULT_OK and a non-null Intent; anything else counts as
                // denial. With no host callback found, the result is dropped.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    callback.onGranted(data);
                } else {
                    callback.onDenied();
                }
            }
        }
    }

    private PermissionCallback findCallback() {
        if (getParentFragment() instanceof PermissionCallback) {
            return (PermissionCallback) getParentFragment();
        }
        return getActivity() instanceof PermissionCallback ? (PermissionCallback) getActivity() : null;
    }

}
