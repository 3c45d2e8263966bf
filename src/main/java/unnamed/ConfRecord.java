package unnamed;

/**
 * One entry of the conference records that IConfRecordDataSource stores; its callers read none of its fields.
 */
public class ConfRecord {
}
