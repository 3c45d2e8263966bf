/*
 * Wraps a member render from the session's render service to show the local member's own video.
 * Factory methods return null when the context or session is null. The constructor creates the
 * render and binds it, either to the self member or to the self member's camera node. startPreview
 * then either opens the camera once under the media-control gray key or starts a session preview,
 * and it activates the render; stopPreview deactivates it and release frees it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfMemberRender;
import com.alibaba.android.mozisdk.conf.IConfRender;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;

import java.util.List;

import owt.base.OwtClientConfig;

/**
 * Renders the local member's video preview.
 */
public final class MemberVideoRender {

    private IConfSession session;

    private IConfMemberRender memberRender;

    /**
     * When true, the render is bound to the first node whose type is camera in the list from
     * MemberNodeManager; when false, it is bound to the self member.
     */
    private boolean useCameraNode;

    private boolean autoOpenCamera;

    /**
     * Ensures the camera is opened only once across repeated startPreview calls under the
     * media-control path.
     */
    private boolean cameraToggled;

    public static MemberVideoRender create(Context context, IConfSession session) {
        // The camera is set to auto-open only when getCameraOprationId() returns 0;
        // createOpenCamera always enables it.
        return newInstance(context, session, session != null && session.getMediaControl().getCameraOprationId() == 0, false);
    }

    public static MemberVideoRender createOpenCamera(Context context, IConfSession session) {
        return newInstance(context, session, true, false);
    }

    public static MemberVideoRender newInstance(Context context, IConfSession session, boolean open, boolean useCameraNode) {
        if (context == null || session == null) {
            return null;
        }
        return new MemberVideoRender(context, session, open, useCameraNode);
    }

    private MemberVideoRender(Context context, IConfSession session, boolean open, boolean useCameraNode) {
        this.session = session;
        this.useCameraNode = useCameraNode;
        if (session != null && session.getRenderService() != null) {
            memberRender = session.getRenderService().createMemberRender(context);
            // Binding happens only when a render service exists; without one, memberRender stays
            // null and every later call becomes a no-op.
            bindMember();
        }
        this.autoOpenCamera = open;
    }

    public void bindMember() {
        if (session == null || memberRender == null) {
            return;
        }
        if (useCameraNode) {
            List<MemberNode> list = MemberNodeManager.b(session).a(session.getSelf());
            if (list != null) {
                for (MemberNode node : list) {
                    // Only the first camera node is bound; if the list is null or has no camera
                    // node, nothing is bound.
                    if (StringUtils2.equals(node.getType(), "camera")) {
                        memberRender.setMemberNode(node, new MemberNodeCallback<>(null));
                        break;
                    }
                }
            }
        } else {
            memberRender.setMember(session.getSelf(), null);
        }
    }

    public void startPreview() {

        if (session != null) {
            // With the gray key on, the camera is opened instead of calling session.startPreview;
            // with it off, startPreview is called every time regardless of autoOpenCamera.
            if (OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.IS_MEDIA_CONTROL_OPT)) {
                if (autoOpenCamera && !cameraToggled) {
                    session.toggleCamera(true, ConfMember.StateCause.LocalOnly);
                    // The flag takes the camera's actual state, so if the camera did not open, the
                    // next startPreview tries again.
                    cameraToggled = session.isCameraOpen();
                }
            } else {
                session.startPreview(memberRender, null);
            }
        }
        if (memberRender != null) {
            // The render is activated even when the session is null, as long as a render exists.
            memberRender.setActivated(true);
        }
    }

    public void stopPreview() {
        if (memberRender != null) {
            memberRender.setActivated(false);
        }
    }

    public void release() {
        if (memberRender != null) {
            memberRender.release();
        }
    }

    public View getView() {
        return memberRender == null ? null : memberRender.getView();
    }

    public void setScaleType(IConfRender.ScaleType scaleType, IConfRender.ScaleType scaleMisMatchType) {
        if (memberRender != null) {
            memberRender.setScaleType(scaleType, scaleMisMatchType);
        }
    }

}
