// Stand-in for the IM engine's parameters of a message to build: its text and the open ids it mentions.
package com.alibaba.wukong.im.message;

import java.util.Map;

public class MessageBuilderParam {
    public String text;
    public Map<Long, String> atOpenIds;
}
