package com.alibaba.android.dingtalkim.chat.toolbar.presenter;

/**
 * The chat's toolbar; its host tells it through the injector whether the chat's live view fills the screen.
 */
public class ToolbarView {

    public interface IToolbarInjector {
        boolean isLiveFullScreen();
    }
}
