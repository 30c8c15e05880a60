package j2se.mailsearch;

import j2se.mail.MailNode;

/**
 * A mail's attachment found by the mail search.
 */
public class AttachmentSearchNode extends MailNode {

	@Override
	public byte getType() {
		return 4;
	}
}
