package dbmaker.sql.type4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.msgpack.MessagePack;
import org.msgpack.unpacker.Unpacker;

import dbmaker.sql.type4.internal.CNET_t;
import dbmaker.sql.type4.internal.ERR;
import dbmaker.sql.type4.internal.SQLAPI;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

/**
 * What Connection, Statement and DatabaseMetaData share: the connection they belong to, the
 * logger, msgpack, the message bundle and the exchange of one request with the server.
 */
public class JdbcCommon {
	public static final String BUNDLE = "dbmaker.sql.type4.Messages";
	protected static final Logger logger = Logger.getLogger("dbmaker.sql.type4");
	protected static final MessagePack msgpack = new MessagePack();
	private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE);

	protected Connection _conn;
	protected boolean debug = false; // prints the payloads when set
	protected Integer errlcode = 0; // language code of the server's error texts, option 1145

	public JdbcCommon(Connection conn) {
		this._conn = conn;
	}

	public static ResourceBundle getResourceBundle() {
		return bundle;
	}

	public static ResourceBundle getResourceBundle(Locale locale) {
		bundle = ResourceBundle.getBundle(BUNDLE, locale);
		return bundle;
	}

	/**
	 * The text that Connection's unsupported methods build, for the method named.
	 */
	static SQLFeatureNotSupportedException unsupported(String method) {
		return new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + method);
	}

	protected void JDBCError(String key) throws SQLException {
		throw new SQLException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(key));
	}

	protected void checkClosed(boolean closed) throws SQLException {
		if (closed)
			throw SQLAPI.createException(-2);
	}

	protected static String bytesToHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes)
			hex.append(String.format("%02x", b));
		return hex.toString();
	}

	/**
	 * Reads the error entry that follows tag 1002, its code and the server's text: an SQLWarning
	 * for a code up to 99, else an SQLException, with the code as vendor code.
	 */
	protected SQLException processJMP_ERROR(short rc, Unpacker unpacker) throws IOException {
		int code = unpacker.readInt();
		String text = Driver.DM_ERROR_PREFIX + unpacker.readString();
		return ERR.isError(code) ? new SQLException(text, null, code) : new SQLWarning(text, null, code);
	}

	/**
	 * Sends one request the way Connection.sendOptionQuery does and reads the reply, whose error
	 * or warning entry is thrown. Returns the reply's rc.
	 */
	protected int simpleSend0(CNET_t neti, byte[] bytes) throws SQLException {
		rsql_t rqptr = new rsql_t();
		rqptr.mark = 1364414803;
		rqptr.func = 50;
		rqptr.dlen[0] = bytes.length;
		rqptr.iword[0] = bytes.length;
		rqptr.dword = -1;

		if (debug)
			System.out.println("send=" + bytesToHex(bytes));
		rmsg_t_full rpptr = new rmsg_t_full();
		byte[] data_buf;
		synchronized (neti) {
			neti.midSend(rqptr);
			neti.midSend(bytes, bytes.length);
			neti.midCall();
			neti.midRecv(rpptr);
			data_buf = new byte[rpptr.dlen[0]];
			neti.midRecv(data_buf, data_buf.length);
		}
		if (debug)
			MsgpackUtil.print(data_buf);

		Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(data_buf));
		try {
			unpacker.readInt();
			int tag;
			while ((tag = unpacker.readInt()) != 1296715082 && tag != 877278282) {
				if (tag == 1002)
					throw processJMP_ERROR(rpptr.rc, unpacker);
			}
			if (tag == 1296715082)
				unpacker.readInt();
		} catch (IOException e) {
			throw new SQLException(e);
		}
		return rpptr.rc;
	}
}
