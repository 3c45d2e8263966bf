/*
 * Each factory returns a fresh CertificationLevelStyle built from fixed resources. The common and
 * yearly styles share the icon_certification string, and each passes its own background drawable,
 * its own label string and its own colour, the colour given twice.
 */
package unnamed;

import com.alibaba.android.user.widget.certification.CertificationStyle;

/** The default levels plus the common (basic) and yearly certifications of the org tag. */
public class CommonCertificationStyle extends DefaultCertificationStyle {

    public static CertificationStyle.CertificationLevelStyle getCommonStyle() {
        return new CertificationStyle.CertificationLevelStyle(R.drawable.bg_certification_common, R.string.icon_certification,
                R.color.certification_common, R.string.dt_org_certification_common, R.color.certification_common);
    }

    public static CertificationStyle.CertificationLevelStyle getYearStyle() {
        return new CertificationStyle.CertificationLevelStyle(R.drawable.bg_certification_year, R.string.icon_certification,
                R.color.certification_year, R.string.dt_org_certification_year, R.color.certification_year);
    }
}
