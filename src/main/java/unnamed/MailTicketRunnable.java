/*
 * Requests a mail ticket for the account derived from the given email, and MailTicketListener
 * handles the reply. The callback and forceLogin values stay on this object, where the listener
 * chain reads them later.
 */
package unnamed;

final class MailTicketRunnable implements Runnable {
	final String email;
	final MailTicketCallback callback;
	final boolean forceLogin;

	@Override public void run() {
		// The later login uses this derived account name, not the raw email.
		String accountName = AccountUtils.getAccountName(email);
		MailRpcManager mtMailRPC = MailRpcManager.getInstance();
		MailTicketListener ticketListener = new MailTicketListener(this, accountName);
		LogUtil.log("MailRPC", "getDingTalkMailTicket");
		// wraps the listener for the RPC service call
		MailRpcCallback rpcCallback = new MailRpcCallback(mtMailRPC, "getDingTalkMailTicket", ticketListener);
		mtMailRPC.rpcService.getMailTicketV2(rpcCallback);
	}

	MailTicketRunnable(String email, MailTicketCallback callback, boolean forceLogin) {
		this.email = email;
		this.callback = callback;
		this.forceLogin = forceLogin;
	}
}
