package unnamed;

/** A page's track record: the name of the mini app it belongs to. */
public class TrackModel {
    public String name;
}
