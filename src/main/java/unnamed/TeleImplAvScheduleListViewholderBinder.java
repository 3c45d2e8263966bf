package unnamed;

/**
 * Plugin "tele_impl_av_schedule_list_viewholder_binder" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleImplAvScheduleListViewholderBinder {
}
