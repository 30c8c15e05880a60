package j2se.index.store;

import j2se.common.base.model.BusinessObject;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

/**
 * Writes a set of nodes to a file: their count, then each node.
 */
public abstract class AbstractNodeWriter {

	/**
	 * Writes one node.
	 *
	 * @param node the node
	 * @param dataOut the data output
	 * @throws IOException if it can't be written
	 */
	protected abstract void writeNode(BusinessObject node, DataOutputStream dataOut) throws IOException;

	/**
	 * Writes the nodes to the file.
	 *
	 * @param nodes the nodes
	 * @param file the file to write over
	 * @throws IOException if it can't be written
	 */
	public final void write(final Collection<? extends BusinessObject> nodes, final File file) throws IOException {
		try (DataOutputStream dataOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			dataOut.writeInt(nodes.size());
			for (final BusinessObject node : nodes) {
				writeNode(node, dataOut);
			}
		}
	}
}
