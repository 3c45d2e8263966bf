package com.alibaba.wukong.im.message.transfer.state;

public abstract class BaseTransferState implements IState<TransferEvent> {
    /**
     * Values do not follow ordinal(): LOADING is 0, INITIALIZING is 1. Persist
     * and compare getValue(), never ordinal().
     */
    public enum State {

        INITIALIZING(1), /*初始化*/
        LOADING(0), /*初始化*/
        INVALID(2), /*开关关闭*/
        IDLE(3), /*就绪*/
        RUNNING(4), /*转库中*/
        END(5), /* 稳定 */
        PRE_TRANSFER(6), /* 前台预转库 */
        ROLLBACK(7),//回滚
        ;

        private int value;

        State(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
