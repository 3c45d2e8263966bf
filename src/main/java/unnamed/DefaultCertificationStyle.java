/*
 * Supplies the certification view's layout and builds one CertificationLevelStyle per level. Each
 * getter returns a new object on every call.
 */
package unnamed;

import com.alibaba.android.user.widget.certification.CertificationStyle;

/**
 * The certification badge's look per level: an icon-font label on a coloured background, and its description
 * (advance: gold, middle: blue, primary: green, none: grey).
 */
public class DefaultCertificationStyle implements CertificationStyle {

    @Override
    public int getLayout() {
        return R.layout.org_certification_view;
    }

    @Override
    public CertificationLevelStyle getAdvanceStyle() {
        // All four levels share the same icon string and pass their single colour resource in both
        // colour slots; only the background drawable, the description string and the colour differ
        // from level to level.
        return new CertificationLevelStyle(R.drawable.bg_certification_advance, R.string.icon_certification,
                R.color.certification_advance, R.string.dt_org_certification_advance, R.color.certification_advance);
    }

    @Override
    public CertificationLevelStyle getMiddleStyle() {
        return new CertificationLevelStyle(R.drawable.bg_certification_middle, R.string.icon_certification,
                R.color.certification_middle, R.string.dt_org_certification_middle, R.color.certification_middle);
    }

    @Override
    public CertificationLevelStyle getPrimaryStyle() {
        return new CertificationLevelStyle(R.drawable.bg_certification_primary, R.string.icon_certification,
                R.color.certification_primary, R.string.dt_org_certification_primary, R.color.certification_primary);
    }

    @Override
    public CertificationLevelStyle getNoAuthStyle() {
        return new CertificationLevelStyle(R.drawable.bg_certification_none, R.string.icon_certification,
                R.color.certification_none, R.string.dt_org_certification_none, R.color.certification_none);
    }
}
