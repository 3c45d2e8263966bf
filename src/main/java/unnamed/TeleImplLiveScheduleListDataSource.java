package unnamed;

/**
 * Plugin "tele_impl_live_schedule_list_data_source" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleImplLiveScheduleListDataSource {
}
