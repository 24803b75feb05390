package dbmaker.sql.type4;

import java.sql.SQLException;

/**
 * A blob of a Connection; whatever creates one registers it with addBlob, so that commit,
 * rollback and close free it.
 */
public class Blob {
	/**
	 * Releases what the blob holds; none of this driver's blobs holds anything on the server yet.
	 */
	public void free() throws SQLException {
	}
}
