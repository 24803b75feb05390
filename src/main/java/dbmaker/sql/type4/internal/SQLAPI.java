package dbmaker.sql.type4.internal;

import java.sql.SQLException;
import java.util.ResourceBundle;

import dbmaker.sql.type4.Connection;
import dbmaker.sql.type4.Driver;
import dbmaker.sql.type4.JdbcCommon;

/**
 * Builds the driver's SQLExceptions: the code's text from the message bundle, the code as vendor
 * code.
 */
public class SQLAPI {
	public static SQLException createException(int code) {
		return new SQLException(Driver.DM_ERROR_PREFIX + text(code), null, code);
	}

	public static SQLException apiErr(Connection conn, int code, int arg1, int arg2, int arg3) {
		return apiErr(conn.hdbc.dcbp, code, arg1, arg2, arg3);
	}

	/**
	 * The code's text, followed by the server's own text where the DCB holds one in errarg.
	 */
	public static SQLException apiErr(CDCB_t dcbp, int code, int arg1, int arg2, int arg3) {
		String text = text(code);
		if (dcbp.errarg != null)
			text += ": " + dcbp.errarg;
		return new SQLException(Driver.DM_ERROR_PREFIX + text, null, code);
	}

	public static String DM_GetProductName() {
		return "type4";
	}

	/**
	 * A code the bundle has no text for is named by its number.
	 */
	private static String text(int code) {
		ResourceBundle bundle = JdbcCommon.getResourceBundle();
		String key = "ERR" + code;
		return bundle.containsKey(key) ? bundle.getString(key) : "error " + code;
	}
}
