package j2se.filesearch;

import j2se.common.base.model.BusinessObject;
import j2se.filefoldersearchcommon.IndexNode;
import j2se.index.store.AbstractNodeWriter;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the nodes to data output.
 *
 */
public final class NodeWriter extends AbstractNodeWriter {

	/**
	 * writes the node to the output stream.
	 *
	 * @param node  the node to write.
	 * @param dataOut The data output to write onto.
	 *
	 * @throws IOException if the node can't be written.
	 */
	@Override
	protected final void writeNode(final BusinessObject node,
			final DataOutputStream dataOut)
			throws IOException {

		// Only IndexNode instances are written. Null and other objects are skipped without error.
		if ((node != null) && (node instanceof IndexNode)) {
			IndexNode indexNode = (IndexNode) node;
			indexNode.write(dataOut);
		}

	}
}
