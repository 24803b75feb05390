/*
 * Starts one StandInServer for the whole class and opens a new connection for each test through
 * DriverManager, with the user and password that server was built with. Each test drives one area
 * of Connection and checks what comes back: the server's option and info tables, its answer codes,
 * and the driver's own defaults and errors. The tests share only the static url, so they can run
 * in any order.
 */
package dbmaker.sql.type4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.net.ServerSocket;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import dbmaker.sql.type4.xa.Xid;
import standin.StandInServer;

/**
 * Each job of Connection as a caller runs it: DriverManager, Driver, Connection, the channel and
 * the stand-in server on a free loopback port.
 */
public class ConnectionTest {
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server take any free loopback port; it stores its database name
		// upper-cased as DEMO.
		StandInServer server = new StandInServer(0, "DEMO", "sysadm", "secret");
		Thread thread = new Thread(server);
		// A daemon thread, so the endless accept loop does not keep the JVM running after the last
		// test.
		thread.setDaemon(true);
		thread.start();
		// The socket is bound in the constructor, so the port is known here before the thread
		// accepts anyone.
		url = "jdbc:type4://localhost:" + server.getPort() + "/demo";
	}

	private static Connection connect(Properties props) throws SQLException {
		// These overwrite any user or password a test put in props, so each login matches the
		// server's.
		props.setProperty("user", "sysadm");
		props.setProperty("password", "secret");
		// The cast to the driver's own Connection gives access to getOptionInt, dbname and
		// statements.
		return (Connection) DriverManager.getConnection(url, props);
	}

	private static Connection connect() throws SQLException {
		return connect(new Properties());
	}

	@Test
	public void connectTakesItsProperties() throws SQLException {
		Properties props = new Properties();
		// The server answers login with a connInfo_t of zeros, which overrides nothing, so these
		// client values stand.
		props.setProperty("ATCMT", "0");
		props.setProperty("CTIMO", "5");
		props.setProperty("NETZC", "1");
		props.setProperty("STRSZ", "64");
		props.setProperty("STROP", "1");
		props.setProperty("LTIMO", "30");
		props.setProperty("DSCMT", "1");
		props.setProperty("fetchSize", "50");
		Connection conn = connect(props);
		assertFalse(conn.getAutoCommit());
		// Each option read returns the value its property set: 1417 gives STRSZ 64, 1420 gives
		// STROP 1, 1107 gives LTIMO 30.
		assertEquals(64, conn.getOptionInt(1417));
		assertEquals(1, conn.getOptionInt(1420));
		assertEquals(30, conn.getOptionInt(1107));
		assertEquals(50, conn.createStatement().getFetchSize());
		assertEquals("DEMO", conn.dbname);
		conn.close();
		Connection plain = connect();
		// Without a fetchSize property, a statement's fetch size is 120.
		assertEquals(120, plain.createStatement().getFetchSize());
		plain.close();
	}

	@Test
	public void autoCommit() throws SQLException {
		Connection conn = connect();
		// atcmt starts at 1 and the server's zero does not override it, so autocommit is on.
		assertTrue(conn.getAutoCommit());
		conn.setAutoCommit(false);
		assertFalse(conn.getAutoCommit());
		conn.close();
	}

	@Test
	public void transactionIsolation() throws SQLException {
		Connection conn = connect();
		// The server accepts only isolation values 1, 2, 4 and 8; SERIALIZABLE is 8.
		conn.setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);
		assertEquals(java.sql.Connection.TRANSACTION_SERIALIZABLE, conn.getTransactionIsolation());
		conn.setAutoCommit(false);
		// Setting TRANSACTION_NONE switches autocommit back on.
		conn.setTransactionIsolation(java.sql.Connection.TRANSACTION_NONE);
		assertTrue(conn.getAutoCommit());
		// READ_UNCOMMITTED is 1: the server stores 2 instead and answers with code 79, so the
		// level reads back as READ_COMMITTED and a warning with code 79 is left.
		conn.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_UNCOMMITTED);
		assertEquals(java.sql.Connection.TRANSACTION_READ_COMMITTED, conn.getTransactionIsolation());
		assertEquals(79, conn.getWarnings().getErrorCode());
		conn.close();
	}

	@Test
	public void holdability() throws SQLException {
		Connection conn = connect();
		assertEquals(ResultSet.CLOSE_CURSORS_AT_COMMIT, conn.getHoldability());
		conn.setHoldability(ResultSet.HOLD_CURSORS_OVER_COMMIT);
		assertEquals(ResultSet.HOLD_CURSORS_OVER_COMMIT, conn.getHoldability());
		conn.close();
	}

	@Test
	public void readOnlyCatalogSchema() throws SQLException {
		Connection conn = connect();
		assertFalse(conn.isReadOnly());
		// The catalog is the upper-cased DEMO, while the schema keeps the user name as typed.
		assertEquals("DEMO", conn.getCatalog());
		assertEquals("sysadm", conn.getSchema());
		conn.close();
	}

	@Test
	public void rawOptions() throws SQLException {
		Connection conn = connect();
		// Option 5000 is not in the server's starting table; once set, a read returns the stored
		// 7.
		conn.setOptionInt(5000, 7);
		assertEquals(7, conn.getOptionInt(5000));
		conn.setOption(5001, new Xid(1, new byte[] { 1 }, new byte[] { 2 }));
		assertThrows(SQLException.class, () -> conn.setOption(5003, null));
		// 5002 was never set, so the server answers code 2004, which becomes the exception's error
		// code.
		SQLException e = assertThrows(SQLException.class, () -> conn.getOptionInt(5002));
		assertEquals(2004, e.getErrorCode());
		conn.close();
	}

	@Test
	public void metaData() throws SQLException {
		Connection conn = connect();
		java.sql.DatabaseMetaData meta = conn.getMetaData();
		assertSame(conn, meta.getConnection());
		assertEquals(url, meta.getURL());
		// This user name is upper-cased, unlike Connection.getUserName, which returns sysadm.
		assertEquals("SYSADM", meta.getUserName());
		// The name comes from SQLAPI.DM_GetProductName, and the version from the server's info
		// type 18.
		assertEquals("type4", meta.getDatabaseProductName());
		assertEquals("1.0 stand-in", meta.getDatabaseProductVersion());
		assertFalse(meta.isReadOnly());
		assertTrue(meta.storesUpperCaseIdentifiers());
		assertFalse(meta.storesLowerCaseIdentifiers());
		assertTrue(meta.storesUpperCaseQuotedIdentifiers());
		assertFalse(meta.supportsMixedCaseQuotedIdentifiers());
		assertEquals(4088, meta.getMaxCharLiteralLength());
		assertEquals(8176, meta.getMaxBinaryLiteralLength());
		// The driver answers info type 29 from its own odbcginf table, without asking the server.
		assertEquals("\"", meta.getIdentifierQuoteString());
		// This matches the server's info type 105.
		assertEquals(65536, meta.getMaxStatementLength());
		assertTrue(meta.supportsLikeEscapeClause());
		assertThrows(SQLFeatureNotSupportedException.class, () -> meta.getTables(null, null, null, null));
		conn.close();
	}

	@Test
	public void commitAndRollback() throws SQLException {
		Connection conn = connect();
		conn.setAutoCommit(false);
		// Both end the transaction through request 6. On success the server closes the reply with
		// CLOSE and 0 instead of END.
		conn.commit();
		conn.rollback();
		conn.close();
	}

	@Test
	public void statements() throws SQLException {
		Connection conn = connect();
		// Covers each way of making a statement; all of them must report this connection and the
		// default fetch size.
		java.sql.Statement[] made = { conn.createStatement(),
				conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE),
				conn.prepareStatement("select 1"),
				conn.prepareStatement("select 1", java.sql.Statement.RETURN_GENERATED_KEYS),
				conn.prepareStatement("select 1", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY),
				conn.prepareCall("call p()"),
				conn.prepareCall("call p()", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE) };
		for (java.sql.Statement stmt : made) {
			assertSame(conn, stmt.getConnection());
			assertEquals(120, stmt.getFetchSize());
			assertFalse(stmt.isClosed());
		}
		assertEquals(ResultSet.TYPE_SCROLL_INSENSITIVE, made[1].getResultSetType());
		assertEquals(ResultSet.CONCUR_UPDATABLE, made[1].getResultSetConcurrency());
		assertEquals(ResultSet.TYPE_FORWARD_ONLY, made[0].getResultSetType());
		// 7 is neither RETURN_GENERATED_KEYS nor NO_GENERATED_KEYS, so the call is refused as
		// unsupported.
		assertThrows(SQLFeatureNotSupportedException.class, () -> conn.prepareStatement("select 1", 7));
		assertThrows(SQLFeatureNotSupportedException.class, () -> made[0].executeQuery("select 1"));
		made[2].close();
		// Closing a statement removes it from the connection's list.
		assertFalse(conn.statements.contains(made[2]));
		// Closing the connection also closes every statement, including made[2], which was already
		// closed.
		conn.close();
		for (java.sql.Statement stmt : made)
			assertTrue(stmt.isClosed());
	}

	@Test
	public void warnings() throws SQLException {
		Connection conn = connect();
		assertNull(conn.getWarnings());
		// Isolation 1 comes back with answer code 79, and that is kept as a warning.
		conn.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_UNCOMMITTED);
		assertTrue(conn.getWarnings() instanceof SQLWarning);
		conn.clearWarnings();
		assertNull(conn.getWarnings());
		conn.close();
	}

	@Test
	public void close() throws SQLException {
		Connection conn = connect();
		assertTrue(conn.isValid(0));
		conn.close();
		assertTrue(conn.isClosed());
		assertFalse(conn.isValid(0));
		// A second close throws an SQLWarning. Any other call afterwards fails with error code -2.
		assertThrows(SQLWarning.class, conn::close);
		assertEquals(-2, assertThrows(SQLException.class, conn::getCatalog).getErrorCode());
	}

	@Test
	public void timeoutUrlUser() throws SQLException {
		Connection conn = connect();
		conn.setNetworkTimeout(null, 15000);
		assertEquals(15000, conn.getNetworkTimeout());
		assertEquals(url, conn.getURL());
		assertEquals("sysadm", conn.getUserName());
		conn.close();
	}

	@Test
	public void unsupportedCalls() throws SQLException {
		Connection conn = connect();
		SQLException e = assertThrows(SQLFeatureNotSupportedException.class, conn::createBlob);
		// The message is the driver prefix, "Unsupported operation: ", then the method's
		// signature.
		assertEquals(Driver.DM_ERROR_PREFIX + "Unsupported operation: Blob createBlob()", e.getMessage());
		assertThrows(SQLFeatureNotSupportedException.class, conn::setSavepoint);
		assertThrows(SQLFeatureNotSupportedException.class, () -> conn.unwrap(Connection.class));
		assertThrows(SQLClientInfoException.class, () -> conn.setClientInfo("a", "b"));
		conn.close();
	}

	@Test
	public void connectErrors() throws Exception {
		int freePort;
		// The socket is bound and then closed at once, so nothing listens on that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		String nowhere = "jdbc:type4://localhost:" + freePort + "/";
		// An empty database name fails with 5337, before any network use.
		assertEquals(5337, assertThrows(SQLException.class,
				() -> DriverManager.getConnection(nowhere, "sysadm", "secret")).getErrorCode());
		// A database name of 129 characters fails with 5334.
		assertEquals(5334, assertThrows(SQLException.class,
				() -> DriverManager.getConnection(nowhere + "D".repeat(129), "sysadm", "secret")).getErrorCode());
		SQLException refused = assertThrows(SQLException.class,
				() -> DriverManager.getConnection(nowhere + "DEMO", "sysadm", "secret"));
		// A valid name on the closed port fails with 5120, and the message names the
		// ConnectException.
		assertEquals(5120, refused.getErrorCode());
		assertTrue(refused.getMessage(), refused.getMessage().contains("ConnectException"));
		SQLException wrong = assertThrows(SQLException.class,
				() -> DriverManager.getConnection(url, "sysadm", "wrong"));
		// The server answers login with 2001 and its refusal text. apiErr adds that text after ":
		// ", so the message ends with it.
		assertEquals(2001, wrong.getErrorCode());
		assertTrue(wrong.getMessage(), wrong.getMessage().endsWith("wrong user or password"));
	}
}
