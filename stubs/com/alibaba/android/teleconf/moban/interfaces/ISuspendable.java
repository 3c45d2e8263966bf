// Stand-in for the conference page framework's contract of a part that follows the page's resume and pause.
package com.alibaba.android.teleconf.moban.interfaces;

public interface ISuspendable {
    void resume(IResumeContext ctx);

    void pause(IPauseContext ctx);
}
