package com.alibaba.dingtalk.feedback;

/**
 * The registry's built form of FeedbackInterfaceImpl ("module_feedback_impl").
 */
public final class FeedbackInterfaceImpl$$Impl extends FeedbackInterfaceImpl {
}
