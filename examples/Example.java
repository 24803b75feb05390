import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a connection, prints a few of its settings, commits and closes.
 * Arguments: URL USER PASSWORD, the URL as jdbc:type4://HOST:PORT/DBNAME. A failure prints the
 * SQLException's code and text.
 */
public class Example {
	public static void main(String[] args) {
		try {
			Connection conn = DriverManager.getConnection(args[0], args[1], args[2]);
			System.out.println("autocommit: " + conn.getAutoCommit());
			System.out.println("isolation: " + conn.getTransactionIsolation());
			System.out.println("catalog: " + conn.getCatalog());
			conn.commit();
			conn.close();
		} catch (SQLException e) {
			System.out.println("SQLException " + e.getErrorCode() + ": " + e.getMessage());
		}
	}
}
