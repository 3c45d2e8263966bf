package com.alibaba.wukong.im.message.transfer.state;

/**
 * A state of the transfer state machine: its key (a BaseTransferState.State value), what it does on entry, and the
 * events it takes.
 */
public interface IState<E> {

    int getKey();

    void enter();

    /** False when the state does not take the event. */
    boolean handle(E event);
}
