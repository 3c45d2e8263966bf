/*
 * Describes how a certification badge looks: a layout resource, plus one CertificationLevelStyle
 * of resource ids for each certification level, which OrgCertificationView reads to paint itself.
 */
package com.alibaba.android.user.widget.certification;

import unnamed.DefaultCertificationStyle;

public interface CertificationStyle {
    /**
     * Declared in an interface, so this shared instance is implicitly public static final.
     */
    DefaultCertificationStyle defaultStyle = new DefaultCertificationStyle();


    public final class CertificationLevelStyle {
        public int descColor;
        public int textColor;
        /**
         * 背景图资源
         */
        public int backgroundRes;
        /**
         * 标签图文字
         **/
        public int textRes;
        /**
         * 描述文字
         */
        public int descRes;

        /**
         * The parameter order differs from the field order: the text colour id comes before the
         * description id and the description colour comes last. All values are resource ids that
         * are resolved later against a Context.
         */
        public CertificationLevelStyle(int bgRes, int textRes,
                                       int textColorRes, int desc, int descColor) {
            this.backgroundRes = bgRes;
            this.textRes = textRes;
            this.descRes = desc;
            this.textColor = textColorRes;
            this.descColor = descColor;
        }
    }

    /**
     * 布局资源
     * 布局里需要iconfont显示资源，iconfont id 为 if_icon， 说明文字id 为 tv_des
     *
     * @return 布局资源
     */
    int getLayout();


    CertificationLevelStyle getAdvanceStyle();

    CertificationLevelStyle getMiddleStyle();

    CertificationLevelStyle getPrimaryStyle();

    CertificationLevelStyle getNoAuthStyle();


}
