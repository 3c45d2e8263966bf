// Stand-in for the meeting SDK's beauty filter config service of a session.
package com.alibaba.android.mozisdk.conf.beauty;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

public interface BeautyFilterConfigService {
    BeautyFilterConfig getBeautyFilterConfig(BeautyFilterFeature feature);

    class BeautyFilterConfig {
        public boolean enabled;
    }
}
