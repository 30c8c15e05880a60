package j2se.mailsearch;

import j2se.mail.MailNode;

/**
 * A mail found by the mail search.
 */
public class MailSearchNode extends MailNode {

	@Override
	public byte getType() {
		return 3;
	}
}
