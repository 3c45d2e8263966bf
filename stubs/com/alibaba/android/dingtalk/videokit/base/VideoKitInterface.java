// Stand-in for the video kit's entry (the player engine is not here): it creates plain players (MediaPlayCenter)
// and counts those of a biz that are not yet destroyed.
package com.alibaba.android.dingtalk.videokit.base;

import android.content.Context;

import com.taobao.dd.mediaplay.MediaPlayCenter;

import java.util.ArrayList;
import java.util.List;

public class VideoKitInterface {
    private static final VideoKitInterface INSTANCE = new VideoKitInterface();

    private final List<MediaPlayCenter> kits = new ArrayList<>();
    private final List<String> bizTypes = new ArrayList<>();

    public static VideoKitInterface a() {
        return INSTANCE;
    }

    public static VideoKitInterface getInstance() {
        return INSTANCE;
    }

    public IVideoKit createVideoKit(Context context, String bizType) {
        MediaPlayCenter kit = new MediaPlayCenter(context);
        kits.add(kit);
        bizTypes.add(bizType);
        return kit;
    }

    /** The number of live players of the biz ("" for all). */
    public int a(String bizType) {
        int count = 0;
        for (int i = 0; i < kits.size(); i++) {
            if (!kits.get(i).isDestroyed() && (bizType.isEmpty() || bizType.equals(bizTypes.get(i)))) {
                count++;
            }
        }
        return count;
    }

    public VideoSnapshotter createSnapshotter() {
        return new VideoSnapshotter();
    }
}
