package unnamed;

/**
 * A step the user must take before starting a live: 1 create or join a team, 2 certify the organisation,
 * 3 certify the real name; url is the page that does it.
 */
public class GuideItem {
    public int type;
    public String title;
    public String url;
}
