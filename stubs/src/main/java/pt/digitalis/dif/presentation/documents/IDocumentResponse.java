/*
 * Stand-in for the maker's web framework's document handed back to a user
 * (pt.digitalis.dif.presentation.documents.IDocumentResponse).
 */
package pt.digitalis.dif.presentation.documents;

import java.io.IOException;
import java.io.OutputStream;

public interface IDocumentResponse {

	/** Writes the document's bytes. */
	void writeData(OutputStream out) throws IOException;
}
