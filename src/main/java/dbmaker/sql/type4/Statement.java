/*
 * Keeps the per-statement settings of a Connection: result-set type and concurrency fixed at
 * construction, a fetch size and a closed flag. Every execution, batch, result, warning and
 * wrapper call throws the exception JdbcCommon.unsupported builds. close marks the statement and
 * removes it from the connection's statements collection, which ties a statement's life to the
 * Connection that created it. None of the getters or setters checks the closed flag, so they keep
 * answering after close.
 */
package dbmaker.sql.type4;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * A statement of a Connection: it keeps its own settings; running SQL is not served.
 */
public class Statement extends JdbcCommon implements java.sql.Statement {
	/**
	 * Set only by the constructors; the one-argument constructor supplies TYPE_FORWARD_ONLY and
	 * CONCUR_READ_ONLY.
	 */
	private final int resultSetType;
	private final int resultSetConcurrency;
	/**
	 * 0 until setFetchSize is called; stored without a range check, so a count such as -5 is kept
	 * and returned as -5.
	 */
	private int fetchSize = 0;
	private boolean closed = false;

	public Statement(Connection conn) {
		this(conn, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}

	public Statement(Connection conn, int resultSetType, int resultSetConcurrency) {
		super(conn);
		this.resultSetType = resultSetType;
		this.resultSetConcurrency = resultSetConcurrency;
	}

	public void setFetchSize(int rows) throws SQLException {
		this.fetchSize = rows;
	}

	public int getFetchSize() throws SQLException {
		return fetchSize;
	}

	/**
	 * Returns the Connection passed at construction, also after close.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		return _conn;
	}

	public int getResultSetType() throws SQLException {
		return resultSetType;
	}

	public int getResultSetConcurrency() throws SQLException {
		return resultSetConcurrency;
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	/**
	 * Not guarded by the flag: a second close sets it again and calls remove on the connection's
	 * collection for an object already removed.
	 */
	public void close() throws SQLException {
		closed = true;
		_conn.statements.remove(this);
	}

	/**
	 * Everything below throws at once, with the method name appended to the bundle's
	 * JERR_UNSUPPORT_OPERATION text after the driver prefix; closed or open, the outcome is the
	 * same.
	 */
	public void addBatch(String arg0) throws SQLException { throw unsupported("addBatch"); }
	public void cancel() throws SQLException { throw unsupported("cancel"); }
	public void clearBatch() throws SQLException { throw unsupported("clearBatch"); }
	/**
	 * clearWarnings and getWarnings throw as well, so a caller cannot read or reset warnings
	 * through a statement.
	 */
	public void clearWarnings() throws SQLException { throw unsupported("clearWarnings"); }
	public void closeOnCompletion() throws SQLException { throw unsupported("closeOnCompletion"); }
	public boolean execute(String arg0) throws SQLException { throw unsupported("execute"); }
	public boolean execute(String arg0, String[] arg1) throws SQLException { throw unsupported("execute"); }
	public boolean execute(String arg0, int arg1) throws SQLException { throw unsupported("execute"); }
	public boolean execute(String arg0, int[] arg1) throws SQLException { throw unsupported("execute"); }
	public int[] executeBatch() throws SQLException { throw unsupported("executeBatch"); }
	public ResultSet executeQuery(String arg0) throws SQLException { throw unsupported("executeQuery"); }
	public int executeUpdate(String arg0) throws SQLException { throw unsupported("executeUpdate"); }
	public int executeUpdate(String arg0, String[] arg1) throws SQLException { throw unsupported("executeUpdate"); }
	public int executeUpdate(String arg0, int arg1) throws SQLException { throw unsupported("executeUpdate"); }
	public int executeUpdate(String arg0, int[] arg1) throws SQLException { throw unsupported("executeUpdate"); }
	public int getFetchDirection() throws SQLException { throw unsupported("getFetchDirection"); }
	public ResultSet getGeneratedKeys() throws SQLException { throw unsupported("getGeneratedKeys"); }
	public int getMaxFieldSize() throws SQLException { throw unsupported("getMaxFieldSize"); }
	public int getMaxRows() throws SQLException { throw unsupported("getMaxRows"); }
	public boolean getMoreResults() throws SQLException { throw unsupported("getMoreResults"); }
	public boolean getMoreResults(int arg0) throws SQLException { throw unsupported("getMoreResults"); }
	public int getQueryTimeout() throws SQLException { throw unsupported("getQueryTimeout"); }
	public ResultSet getResultSet() throws SQLException { throw unsupported("getResultSet"); }
	public int getResultSetHoldability() throws SQLException { throw unsupported("getResultSetHoldability"); }
	public int getUpdateCount() throws SQLException { throw unsupported("getUpdateCount"); }
	public SQLWarning getWarnings() throws SQLException { throw unsupported("getWarnings"); }
	public boolean isCloseOnCompletion() throws SQLException { throw unsupported("isCloseOnCompletion"); }
	public boolean isPoolable() throws SQLException { throw unsupported("isPoolable"); }
	/**
	 * isWrapperFor throws instead of answering false, and unwrap throws for every class passed,
	 * including Statement itself.
	 */
	public boolean isWrapperFor(Class<?> arg0) throws SQLException { throw unsupported("isWrapperFor"); }
	public void setCursorName(String arg0) throws SQLException { throw unsupported("setCursorName"); }
	public void setEscapeProcessing(boolean arg0) throws SQLException { throw unsupported("setEscapeProcessing"); }
	public void setFetchDirection(int arg0) throws SQLException { throw unsupported("setFetchDirection"); }
	public void setMaxFieldSize(int arg0) throws SQLException { throw unsupported("setMaxFieldSize"); }
	public void setMaxRows(int arg0) throws SQLException { throw unsupported("setMaxRows"); }
	public void setPoolable(boolean arg0) throws SQLException { throw unsupported("setPoolable"); }
	public void setQueryTimeout(int arg0) throws SQLException { throw unsupported("setQueryTimeout"); }
	public <T> T unwrap(Class<T> arg0) throws SQLException { throw unsupported("unwrap"); }
}
