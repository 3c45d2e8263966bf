package unnamed;

/** The certification badge's look where no other style is set: the default levels. */
public class BasicCertificationStyle extends DefaultCertificationStyle {
}
