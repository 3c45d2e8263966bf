package unnamed;

/** The org whose apps the dock shows. */
public class AppOrgModel {
}
