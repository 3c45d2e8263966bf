package unnamed;

/** Service-group chats: the answer a reply is about. */
public final class ServiceGroupHelper {

    private ServiceGroupHelper() {
    }

    /** The answer message and answer id a service-group reply refers to, and whether it goes out at once. */
    public static final class AnswerInfo {
        public final long msgId;
        public final String answerId;
        public final boolean useDirectly;

        public AnswerInfo(long msgId, String answerId, boolean useDirectly) {
            this.msgId = msgId;
            this.answerId = answerId;
            this.useDirectly = useDirectly;
        }
    }
}
