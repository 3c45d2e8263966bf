package unnamed;

import com.alibaba.android.moziapp.ui.BaseMemberDecorView;

/**
 * The app's factory of member decor views, handed to the meeting UI library.
 */
public class MemberDecorViewFactory implements BaseMemberDecorView.ViewFactory {
}
