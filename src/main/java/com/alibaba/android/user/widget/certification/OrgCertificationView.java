/*
 * Shows an organisation certification badge: an icon text and a description, inflated from the
 * layout of the current CertificationStyle. applyLevel maps an integer level to one of that
 * style's level styles and records it in currentStyle. applyStyle then sets the background, icon
 * text and colours, whether the description is shown, and the accessibility text. The layout is
 * inflated once in the constructor, so a style passed later through setStyle only changes which
 * level styles later applyLevel calls read. Levels outside 0–5 hide the view.
 */
package com.alibaba.android.user.widget.certification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

import unnamed.R;
import unnamed.BasicCertificationStyle;
import unnamed.CommonCertificationStyle;
import unnamed.DefaultCertificationStyle;

public class OrgCertificationView extends LinearLayout {
    protected IconFontTextView iconView;
    protected TextView descView;
    private CertificationStyle.CertificationLevelStyle currentStyle;

    //used for init view
    private CertificationStyle style;
    /**
     * Used by getViewStyle only while style is null. The public constructors always pass a
     * BasicCertificationStyle, so this fallback applies only when a subclass passes null to the
     * protected constructor.
     */
    private CertificationStyle defaultStyle = new DefaultCertificationStyle();

    /**
     * The layout comes from the given style, or from the fallback, and must contain the ids
     * if_icon and tv_des as CertificationStyle.getLayout documents. Both views are bound once
     * here.
     */
    protected OrgCertificationView(Context context, AttributeSet attrs, int defStyle, CertificationStyle style) {
        super(context, attrs, defStyle);
        this.style = style;
        View view = LayoutInflater.from(getContext()).inflate(getViewStyle().getLayout(), this);
        iconView = (IconFontTextView) view.findViewById(R.id.if_icon);
        descView = (TextView) view.findViewById(R.id.tv_des);
    }

    public OrgCertificationView(Context context) {
        this(context, null);
    }

    public OrgCertificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgCertificationView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, new BasicCertificationStyle());
    }

    /**
     * A null style is ignored, so the view always keeps a style. The new style affects later
     * applyLevel calls but does not re-inflate the layout.
     */
    public void setStyle(CertificationStyle style) {
        if (null != style) {
            this.style = style;
        }
    }

    /**
     * Makes the view visible again in case an earlier out-of-range level hid it. With
     * descBesideIcon false, the description is not shown but moves into the icon's content
     * description. The whole view's content description is always set to the description text, and
     * getTalkBackDescription returns it.
     */
    private void applyStyle(CertificationStyle.CertificationLevelStyle levelStyle, boolean descBesideIcon) {
        setVisibility(VISIBLE);
        setBackgroundResource(levelStyle.backgroundRes);
        iconView.setText(getContext().getText(levelStyle.textRes));
        iconView.setTextColor(getContext().getResources().getColor(levelStyle.textColor));
        if (descBesideIcon) {
            descView.setVisibility(VISIBLE);
            descView.setText(levelStyle.descRes);
            descView.setTextColor(getContext().getResources().getColor(levelStyle.descColor));
        } else {
            descView.setVisibility(GONE);
            iconView.setContentDescription(getContext().getString(levelStyle.descRes));
        }
        setContentDescription(getContext().getString(levelStyle.descRes));
    }

    private void setLevelAdvance(boolean descBesideIcon) {
        applyStyle(getViewStyle().getAdvanceStyle(), descBesideIcon);
    }

    private void setLevelMiddle(boolean descBesideIcon) {
        applyStyle(getViewStyle().getMiddleStyle(), descBesideIcon);
    }

    private void setLevelPrimary(boolean descBesideIcon) {
        applyStyle(getViewStyle().getPrimaryStyle(), descBesideIcon);
    }

    /**
     * Levels 4 and 5 exist only for CommonCertificationStyle. With any other style nothing is
     * applied, so the view keeps whatever it showed before.
     */
    private void setLevelCommon(boolean descBesideIcon) {
        if (getViewStyle() instanceof CommonCertificationStyle) {
            applyStyle(CommonCertificationStyle.getCommonStyle(), descBesideIcon);
        }
    }

    private void setLevelYear(boolean descBesideIcon) {
        if (getViewStyle() instanceof CommonCertificationStyle) {
            applyStyle(CommonCertificationStyle.getYearStyle(), descBesideIcon);
        }
    }

    private void setLevelNone(boolean descBesideIcon) {
        applyStyle(getViewStyle().getNoAuthStyle(), descBesideIcon);
    }

    private CertificationStyle getViewStyle() {
        if (null != style) {
            return style;
        } else {
            return defaultStyle;
        }
    }

    /**
     * Example: level 2 stores getMiddleStyle() in currentStyle and paints it. Level 4 with a
     * non-common style leaves both currentStyle and the display unchanged. A value such as -1 or 6
     * hides the view but does not change currentStyle. Every branch passes true, so the
     * description is always shown beside the icon.
     */
    public final void applyLevel(int level) {
        if (level == 1) {
            currentStyle = getViewStyle().getAdvanceStyle();
            setLevelAdvance(true);
        } else if (level == 2) {
            currentStyle = getViewStyle().getMiddleStyle();
            setLevelMiddle(true);
        } else if (level == 3) {
            currentStyle = getViewStyle().getPrimaryStyle();
            setLevelPrimary(true);
        } else if (level == 4) {
            if (getViewStyle() instanceof CommonCertificationStyle) {
                currentStyle = CommonCertificationStyle.getCommonStyle();
            }
            setLevelCommon(true);
        } else if (level == 5) {
            if (getViewStyle() instanceof CommonCertificationStyle) {
                currentStyle = CommonCertificationStyle.getYearStyle();
            }
            setLevelYear(true);
        } else if (level == 0) {
            currentStyle = getViewStyle().getNoAuthStyle();
            setLevelNone(true);
        } else {
            setVisibility(GONE);
        }
    }

    public final void setCertificationLevel(int level) {
        applyLevel(level);
    }

    /**
     * Returns the accessibility text set by the last level that was applied, or an empty string if
     * none has been set.
     */
    public String getTalkBackDescription() {
        if (getContentDescription() == null) {
            return "";
        }
        return getContentDescription().toString();
    }

    /**
     * Stays null until a level has been applied. It is not cleared when an out-of-range level
     * hides the view.
     */
    public CertificationStyle.CertificationLevelStyle getCertificationViewStyle() {
        return currentStyle;
    }
}
