package com.alibaba.dingtalk.feedback;

/**
 * Plugin "module_feedback_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class FeedbackInterfaceImpl {
}
