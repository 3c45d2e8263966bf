package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * A feed item that lists circles (content type 10006): the feed shows them in its layer above the videos.
 */
public class CircleListContentObject implements Serializable {
    public List<CircleObject> circles;

    public static class CircleObject implements Serializable {
        public long circleId;
        public String name;
    }
}
