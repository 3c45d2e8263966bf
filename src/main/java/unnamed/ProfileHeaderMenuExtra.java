package unnamed;

/** Extra display options of a profile-header entry (an entry with none returns null). */
public class ProfileHeaderMenuExtra {
}
