/*
 * Starts the real search window once through FileSearchFrame.main, on a temporary folder of three
 * files, and drives it on the Swing event thread. Typing fills the drop-down, and Enter and row
 * clicks open files through the desktop helper that logs to GETFILE_OPENED. A datagram shows the
 * window, and refresh and loadDatabase pick up new files. All tests share the one window, index
 * and folder, so a file added by one test stays there for the others.
 */
package j2se.filesearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The search window as FileSearchFrame.main starts it on a folder made here, under Xvfb.
 */
class FileSearchFrameTest {

	@TempDir
	static Path folder;

	private static Path files;

	/**
	 * What the desktop application of src/test/resources/xdg opened, a line each.
	 */
	private static final Path OPENED = Path.of(System.getenv("GETFILE_OPENED"));

	@BeforeAll
	static void start() throws Exception {
		// createDirectories makes files/docs, and its parent, the files folder, is the one the
		// application is told to index.
		files = Files.createDirectories(folder.resolve("files/docs")).getParent();
		Files.writeString(files.resolve("docs/report.txt"), "r");
		Files.writeString(files.resolve("docs/annual_report_2025.txt"), "a");
		Files.writeString(files.resolve("docs/notes.md"), "n");
		System.setProperty("getfile.folders", files.toString());
		System.setProperty("getfile.data", folder.resolve("data").toString());
		FileSearchFrame.main(new String[0]);
	}

	private static SearchComboBox box() {
		return (SearchComboBox) FileSearchFrame.getInstance().getContentPane().getComponent(0);
	}

	private static JTextField textField() {
		return (JTextField) box().getFocusComponent();
	}

	/**
	 * Types the text and returns the file names listed, in their order.
	 */
	private static List<String> type(final String text) throws Exception {
		final List<String> result = new ArrayList<>();
		// The field is cleared first so each call starts a fresh search. The items are read in the
		// same event-thread task, so the test expects the list to be filled by the time setText
		// returns.
		SwingUtilities.invokeAndWait(() -> {
			textField().setText("");
			textField().setText(text);
			for (int i = 0; i < box().getItemCount(); i++) {
				result.add(box().getItemAt(i).getFileName());
			}
		});
		return result;
	}

	private static void waitFor(final BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, then asserts once more so that a
		// timeout fails.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static void assertOpens(final Runnable action, final Path path) throws Exception {
		// Deleting the log first keeps an earlier test's open from satisfying the wait; the log
		// must then hold exactly this path and a newline.
		Files.deleteIfExists(OPENED);
		SwingUtilities.invokeAndWait(action);
		waitFor(() -> readOpened().equals(path + "\n"));
	}

	private static String readOpened() {
		try {
			return Files.readString(OPENED);
		} catch (final IOException e) {
			// A missing or unreadable log counts as empty, so waitFor keeps polling instead of
			// failing on the exception.
			return "";
		}
	}

	/**
	 * Clicks the first row of the drop-down, x pixels right of where the path's room ends.
	 */
	private static void clickRow(final int x) {
		final JList<?> list = ((BasicComboPopup) box().getUI().getAccessibleChild(box(), 0)).getList();
		// A single left-button release at y 5 in the first row, measured from widths[0], the x
		// where the path part ends.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, box().widths[0] + x, 5, 1, false,
				MouseEvent.BUTTON1));
	}

	@Test
	void startsWithItsIconAndSavesTheIndex() {
		assertEquals("GetFile", FileSearchFrame.getInstance().getTitle());
		assertNotNull(FileSearchFrame.getInstance().getIconImage());
		assertTrue(FileSearchFrame.getInstance().isVisible());
		assertTrue(Files.exists(folder.resolve("data/index.db")));
	}

	@Test
	void typingListsTheMatchingFilesBestFirst() throws Exception {
		assertEquals(List.of("report.txt", "annual_report_2025.txt"), type("Report"));
		assertTrue(box().isPopupVisible());
		// The drop-down is expected to be exactly as wide as computeWidth gives for the two listed
		// items.
		assertEquals(box().computeWidth(new FileNode[] {box().getItemAt(0), box().getItemAt(1)}), box().getListWidth());
		// Every word must match: 2025 keeps only the annual report, docs matches through the
		// folder in the path, and rep notes matches no file.
		assertEquals(List.of("annual_report_2025.txt"), type("rep 2025"));
		assertEquals(List.of("notes.md"), type("docs notes"));
		assertEquals(List.of(), type("rep notes"));
		assertEquals(List.of(), type(" "));
		assertFalse(box().isPopupVisible());
	}

	@Test
	void enterAndTheRowsPartsOpenMailAndShowTheFolder() throws Exception {
		final Path report = files.resolve("docs/report.txt");
		type("report");
		assertOpens(() -> textField().dispatchEvent(
				new KeyEvent(textField(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')), report);
		type("report");
		// A click 2 pixels past the path's end opens the file itself, while one 20 pixels past
		// opens its containing folder.
		assertOpens(() -> clickRow(2), report);
		type("report");
		assertOpens(() -> clickRow(20), report.getParent());
		type("report");
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final PrintStream standardOut = System.out;
		// The mail part prints through the COM stub to System.out, so the output is captured here
		// and restored in finally even if the click throws.
		System.setOut(new PrintStream(out, true));
		try {
			SwingUtilities.invokeAndWait(() -> clickRow(45));
		} finally {
			System.setOut(standardOut);
		}
		assertTrue(out.toString().contains("Display CreateItem[0] [Attachments [Add[" + report + ", 1]]]"), out.toString());
		assertEquals("report", textField().getText());
	}

	@Test
	void aDatagramCallsUpTheHiddenWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> FileSearchFrame.getInstance().setVisible(false));
		try (DatagramSocket socket = new DatagramSocket()) {
			// A one-byte packet to port 4401 on the local host is expected to show the window and
			// put focus in the text field.
			socket.send(new DatagramPacket(new byte[] {(byte) 255}, 1, InetAddress.getLocalHost(), 4401));
		}
		waitFor(() -> FileSearchFrame.getInstance().isVisible() && textField().isFocusOwner());
	}

	@Test
	void aRefreshFindsANewFileAndARestartLoadsTheDatabase() throws Exception {
		Files.writeString(files.resolve("budget_2026.xlsx"), "b");
		// The new file is not found until refresh rescans the folders.
		assertEquals(List.of(), type("budget"));
		FileSearchLoader.getInstance().refresh();
		assertEquals(List.of("budget_2026.xlsx"), type("budget"));
		// With the folders pointed at a missing directory, a later match on budget can only come
		// from the saved database; the setting is restored in finally.
		System.setProperty("getfile.folders", folder.resolve("none").toString());
		try {
			assertTrue(FileSearchLoader.getInstance().loadDatabase());
		} finally {
			System.setProperty("getfile.folders", files.toString());
		}
		assertEquals(List.of("budget_2026.xlsx"), type("budget"));
		assertEquals(List.of("report.txt", "annual_report_2025.txt"), type("report"));
	}
}
