/*
 * Runs the actual host transfer for the session and member held by its TransferHostCallback once
 * the user confirms.
 */
package unnamed;

final class TransferConfirmRunnable implements Runnable {
    final TransferHostCallback outer;

    TransferConfirmRunnable(TransferHostCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        ViewActionHelper.transferHost(this.outer.session, this.outer.member);
    }
}
