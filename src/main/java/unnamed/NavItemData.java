package unnamed;

/** One entry of a page's title drop list, as the nav bar shows it. */
public class NavItemData {
    public String id;
    public String url;
    public String iconId;
    public String mediaId;
    public String iconName;
    public String text;
    public boolean checked;
    public boolean badgeJustRedDot;
    public String badge;
}
