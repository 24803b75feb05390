package dbmaker.sql.type4.internal;

import java.sql.SQLException;

import dbmaker.sql.type4.Connection;

/**
 * A connection handle: ties a Connection to its DCB and to the environment that lists it.
 */
public class HDBCI_t {
	public CDCB_t dcbp = null;
	public short rc = 0;
	public int hSess = -1; // -1: no session
	public int mark = 1212432963; // valid handle
	public HDBCI_t next = null;
	public HENVI henvi = null;
	public Connection conn = null;

	public void setConnection(Connection conn) {
		this.conn = conn;
	}

	/**
	 * No call of this driver runs asynchronously, so a handle never has an operation pending.
	 */
	public static void checkAsyncOp(HDBCI_t hdbc) throws SQLException {
	}
}
