/*
 * Wraps one Event value in an object that is passed to the transfer states, which
 * BaseTransferState declares as IState<TransferEvent>.
 */
package com.alibaba.wukong.im.message.transfer.state;

public final class TransferEvent {

    public enum Event {
        INIT_SUCC(0),
        INIT_FAIL(1),
        LOAD_SUCC(2),
        LOAD_FAIL(3),
        TO_FOREGROUND(4),
        TO_BACKGROUND(5),
        END(7),
        @Deprecated
        TABLE_TRANSFER_FINISH(8), /*表转库一条结束*/
        ROLLBACK(9), //表回滚
        ROLLBACK_END(10),  //回滚结束
        FTS_TASK_CALL_BACK(11), //fts 任务执行完成任务
        WAIT_FOR_FTS_TASK(12); //等待fts任务执行；


        private int value;

        Event(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns the number, so logs show 7 for END rather than its name. The values skip 6, so
         * past TO_BACKGROUND they do not match ordinal().
         */
        @Override
        public final String toString() {
            return String.valueOf(value);
        }
    }

    public Event event;

    public TransferEvent(Event event) {
        this.event = event;
    }
}
