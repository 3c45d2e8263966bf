// Stand-in for the conference page framework's resume context.
package com.alibaba.android.teleconf.moban.interfaces;

public interface IResumeContext {
}
