/*
 * Checks that FileNode.computeFeatures ranks hits and reorders the given array in place. Also
 * checks the save and load round trip: nodes built by readNode from typed records are saved with
 * saveToFile, come back from loadFromFile as the same subclasses, and are then scored by
 * computeFeatures.
 */
package j2se.filesearch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import j2se.mail.MailNode;
import j2se.mailsearch.AttachmentSearchNode;
import j2se.mailsearch.MailSearchNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ranking and the node types that FileNode rests on.
 */
class FileNodeTest {

	@Test
	void aNameThatStartsWithTheKeywordOutranksAShorterPathThatHidesIt() {
		final FileNode inside = new FileNode(new File("/d/misreported.txt"));
		final FileNode start = new FileNode(new File("/data/archive/report.txt"));
		final FileNode nowhere = new FileNode(new File("/data/archive/old/misreports.txt"));
		// The hits are given worst first, so the assertion shows that computeFeatures sorts the
		// array itself: the name starting with report must beat misreported.txt even though that
		// path is shorter.
		final FileNode[] hits = {nowhere, inside, start};
		FileNode.computeFeatures(hits, new String[] {"report"});
		assertArrayEquals(new FileNode[] {start, inside, nowhere}, hits);
	}

	@Test
	void savedNodesComeBackOfTheirTypeAndMailsAreScoredBySenderAndRecipients(@TempDir final File folder)
			throws Exception {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);
		// Each record is a type byte followed by path, sender and recipients as UTF strings; bytes
		// 2, 3 and 4 must come back as MailNode, MailSearchNode and AttachmentSearchNode.
		for (int type = 2; type <= 4; type++) {
			out.writeByte(type);
			out.writeUTF("/mail/Item " + type);
			out.writeUTF("Alice");
			out.writeUTF("Bob, Carol");
		}
		final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		final File file = new File(folder, "files.db");
		FileNode.saveToFile(new FileNode[] {new FileNode(new File("/files/a.txt")), FileNode.readNode(in),
				FileNode.readNode(in), FileNode.readNode(in)}, file);

		final FileNode[] loaded = FileNode.loadFromFile(file);
		assertEquals(List.of(FileNode.class, MailNode.class, MailSearchNode.class, AttachmentSearchNode.class),
				Arrays.stream(loaded).map(Object::getClass).toList());
		// The name Item 3 under /mail is expected lowercased, with the slashes and the space
		// dropped.
		assertEquals("mailitem3", loaded[2].getNormalizedName());
		final MailNode[] mails = {(MailNode) loaded[1], (MailNode) loaded[3]};
		// Both mails share the sender and recipients, so features 6 and 7 must be 1.0 whatever
		// order computeFeatures leaves them in.
		FileNode.computeFeatures(mails, new String[] {"alice", "carol", "item"});
		assertEquals(1.0, mails[0].getFeatures()[6]);
		assertEquals(1.0, mails[1].getFeatures()[7]);
	}
}
