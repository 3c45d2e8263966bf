package unnamed

/** The member counts between which the host may take a group photo: shown from min, refused above max. */
class GroupPhotoConfig {
    var min: Int = 2
    var max: Int = 100
}
