/*
 * Holds one SQL text on top of Statement's settings and connection, and answers every execute,
 * batch, metadata and parameter-setting call by throwing the SQLFeatureNotSupportedException that
 * JdbcCommon.unsupported builds. Construction goes through Statement's constructors, so result-set
 * type and concurrency, fetch size, close and getConnection behave as Statement defines them; only
 * the text is added here. No setter stores a value, so a caller cannot bind parameters, and each
 * refused call fails before anything is written to the connection's channel.
 */
package dbmaker.sql.type4;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A prepared statement of a Connection, for one SQL text.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {
	/**
	 * The SQL text, fixed at construction and kept as passed, null included, since neither
	 * constructor checks it.
	 */
	protected final String sql;

	/**
	 * Takes Statement's defaults, TYPE_FORWARD_ONLY and CONCUR_READ_ONLY, through the one-argument
	 * Statement constructor.
	 */
	public PreparedStatement(Connection conn, String sql) {
		super(conn);
		this.sql = sql;
	}

	/**
	 * Type and concurrency go to Statement unchecked, so any int values are stored and later
	 * returned as given by getResultSetType and getResultSetConcurrency.
	 */
	public PreparedStatement(Connection conn, String sql, int resultSetType, int resultSetConcurrency) {
		super(conn, resultSetType, resultSetConcurrency);
		this.sql = sql;
	}

	/**
	 * From here on each method throws at once, with Driver.DM_ERROR_PREFIX, then the bundle's
	 * JERR_UNSUPPORT_OPERATION entry, then the method name; the arguments are never read, so a
	 * null value or an index of 0 or -1 gives the same exception as a valid one.
	 */
	public void addBatch() throws SQLException { throw unsupported("addBatch"); }
	public void clearParameters() throws SQLException { throw unsupported("clearParameters"); }
	/**
	 * These three overload only by arity the inherited execute, executeQuery and executeUpdate
	 * that take a String; those forms throw too, with the same names, so neither path runs SQL.
	 */
	public boolean execute() throws SQLException { throw unsupported("execute"); }
	public ResultSet executeQuery() throws SQLException { throw unsupported("executeQuery"); }
	public int executeUpdate() throws SQLException { throw unsupported("executeUpdate"); }
	/**
	 * Throws rather than returning null, so a caller probing for column information gets an
	 * exception it must catch.
	 */
	public ResultSetMetaData getMetaData() throws SQLException { throw unsupported("getMetaData"); }
	public ParameterMetaData getParameterMetaData() throws SQLException { throw unsupported("getParameterMetaData"); }
	public void setArray(int arg0, Array arg1) throws SQLException { throw unsupported("setArray"); }
	/**
	 * The three setAsciiStream overloads pass the same name, so the message does not tell them
	 * apart; the same holds for every overloaded setter below.
	 */
	public void setAsciiStream(int arg0, InputStream arg1) throws SQLException { throw unsupported("setAsciiStream"); }
	public void setAsciiStream(int arg0, InputStream arg1, int arg2) throws SQLException { throw unsupported("setAsciiStream"); }
	public void setAsciiStream(int arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setAsciiStream"); }
	public void setBigDecimal(int arg0, BigDecimal arg1) throws SQLException { throw unsupported("setBigDecimal"); }
	public void setBinaryStream(int arg0, InputStream arg1) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBinaryStream(int arg0, InputStream arg1, int arg2) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBinaryStream(int arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBlob(int arg0, InputStream arg1) throws SQLException { throw unsupported("setBlob"); }
	public void setBlob(int arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setBlob"); }
	public void setBlob(int arg0, java.sql.Blob arg1) throws SQLException { throw unsupported("setBlob"); }
	public void setBoolean(int arg0, boolean arg1) throws SQLException { throw unsupported("setBoolean"); }
	public void setByte(int arg0, byte arg1) throws SQLException { throw unsupported("setByte"); }
	public void setBytes(int arg0, byte[] arg1) throws SQLException { throw unsupported("setBytes"); }
	public void setCharacterStream(int arg0, Reader arg1) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setCharacterStream(int arg0, Reader arg1, int arg2) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setClob(int arg0, Clob arg1) throws SQLException { throw unsupported("setClob"); }
	public void setClob(int arg0, Reader arg1) throws SQLException { throw unsupported("setClob"); }
	public void setClob(int arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setClob"); }
	public void setDate(int arg0, Date arg1) throws SQLException { throw unsupported("setDate"); }
	public void setDate(int arg0, Date arg1, Calendar arg2) throws SQLException { throw unsupported("setDate"); }
	public void setDouble(int arg0, double arg1) throws SQLException { throw unsupported("setDouble"); }
	public void setFloat(int arg0, float arg1) throws SQLException { throw unsupported("setFloat"); }
	public void setInt(int arg0, int arg1) throws SQLException { throw unsupported("setInt"); }
	public void setLong(int arg0, long arg1) throws SQLException { throw unsupported("setLong"); }
	public void setNCharacterStream(int arg0, Reader arg1) throws SQLException { throw unsupported("setNCharacterStream"); }
	public void setNCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setNCharacterStream"); }
	public void setNClob(int arg0, NClob arg1) throws SQLException { throw unsupported("setNClob"); }
	public void setNClob(int arg0, Reader arg1) throws SQLException { throw unsupported("setNClob"); }
	public void setNClob(int arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setNClob"); }
	public void setNString(int arg0, String arg1) throws SQLException { throw unsupported("setNString"); }
	/**
	 * setNull is refused like the typed setters, so no parameter, null or not, can be bound before
	 * an execute.
	 */
	public void setNull(int arg0, int arg1) throws SQLException { throw unsupported("setNull"); }
	public void setNull(int arg0, int arg1, String arg2) throws SQLException { throw unsupported("setNull"); }
	public void setObject(int arg0, Object arg1) throws SQLException { throw unsupported("setObject"); }
	public void setObject(int arg0, Object arg1, int arg2) throws SQLException { throw unsupported("setObject"); }
	public void setObject(int arg0, Object arg1, int arg2, int arg3) throws SQLException { throw unsupported("setObject"); }
	public void setRef(int arg0, Ref arg1) throws SQLException { throw unsupported("setRef"); }
	public void setRowId(int arg0, RowId arg1) throws SQLException { throw unsupported("setRowId"); }
	public void setSQLXML(int arg0, SQLXML arg1) throws SQLException { throw unsupported("setSQLXML"); }
	public void setShort(int arg0, short arg1) throws SQLException { throw unsupported("setShort"); }
	public void setString(int arg0, String arg1) throws SQLException { throw unsupported("setString"); }
	public void setTime(int arg0, Time arg1) throws SQLException { throw unsupported("setTime"); }
	public void setTime(int arg0, Time arg1, Calendar arg2) throws SQLException { throw unsupported("setTime"); }
	public void setTimestamp(int arg0, Timestamp arg1) throws SQLException { throw unsupported("setTimestamp"); }
	public void setTimestamp(int arg0, Timestamp arg1, Calendar arg2) throws SQLException { throw unsupported("setTimestamp"); }
	public void setURL(int arg0, URL arg1) throws SQLException { throw unsupported("setURL"); }
	public void setUnicodeStream(int arg0, InputStream arg1, int arg2) throws SQLException { throw unsupported("setUnicodeStream"); }
}
