// Plain stand-in for the running conference's bottom info sheet (meeting details panel): an empty dialog fragment.
package com.alibaba.android.teleconf.mozi.v3.video;

import android.support.v4.app.DialogFragment;

public class TeleVideoConfRunningBottomInfoFragmentV2 extends DialogFragment {
}
