package dbmaker.sql.type4;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.HENVI;

/**
 * Opens a Connection for a URL jdbc:type4://HOST:PORT/DBNAME; user and password come from the
 * properties "user" and "password".
 */
public class Driver implements java.sql.Driver {
	public static final String DM_ERROR_PREFIX = "[type4] ";
	private static final Pattern URL = Pattern.compile("jdbc:type4://([^:/]+):(\\d+)/(.*)");
	private static final HENVI henvi = new HENVI(); // the driver's environment

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * The new handle is linked into the environment once its connection is open, so that a
	 * failed connect leaves nothing behind.
	 */
	public java.sql.Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		Matcher m = URL.matcher(url);
		m.matches();

		HDBCI_t hdbc = new HDBCI_t();
		hdbc.henvi = henvi;
		hdbc.dcbp = new CDCB_t();
		Connection conn = new Connection(hdbc, url, m.group(1), m.group(2), m.group(3),
				info.getProperty("user"), info.getProperty("password"), info);
		conn.setURL(url);
		synchronized (henvi) {
			hdbc.next = henvi.envp.hdbci;
			henvi.envp.hdbci = hdbc;
			henvi.conn++;
		}
		return conn;
	}

	public boolean acceptsURL(String url) {
		return url != null && URL.matcher(url).matches();
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() {
		return JdbcCommon.logger;
	}
}
