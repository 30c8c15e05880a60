package j2se.mail;

import j2se.common.util.Utilities;
import j2se.filesearch.FileNode;

import java.io.DataInput;
import java.io.DataOutput;

import lombok.SneakyThrows;

/**
 * A mail: its path, sender and recipients, scored also by features 6 (sender) and 7 (recipients).
 */
public class MailNode extends FileNode {

	/**
	 * The sender of the mail.
	 */
	protected String sender = "";

	/**
	 * The recipients of the mail.
	 */
	protected String recipients = "";

	@Override
	public byte getType() {
		return 2;
	}

	/**
	 * Holds 8 features, 0 to 7.
	 */
	@Override
	protected int getFeatureCount() {
		return 9;
	}

	@Override
	@SneakyThrows
	public void fillUpDOS(final DataOutput dos) {
		super.fillUpDOS(dos);
		Utilities.writeString(this.sender, dos);
		Utilities.writeString(this.recipients, dos);
	}

	@Override
	public void updateMyself(final DataInput dataInput) {
		super.updateMyself(dataInput);
		this.sender = Utilities.readString(dataInput);
		this.recipients = Utilities.readString(dataInput);
	}

	/**
	 * Scores feature 6: how many keywords occur in the sender.
	 *
	 * @param keywords the search words
	 */
	public void computeSenderFeature(final String[] keywords) {
		getFeatures()[6] = countIn(this.sender, keywords);
	}

	/**
	 * Scores feature 7: how many keywords occur in the recipients.
	 *
	 * @param keywords the search words
	 */
	public void computeRecipientFeature(final String[] keywords) {
		getFeatures()[7] = countIn(this.recipients, keywords);
	}

	private static int countIn(final String text, final String[] keywords) {
		int result = 0;
		for (final String keyword : keywords) {
			if (text.toLowerCase().contains(keyword)) {
				result++;
			}
		}
		return result;
	}
}
