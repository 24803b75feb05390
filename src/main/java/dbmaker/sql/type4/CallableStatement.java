/*
 * Makes a PreparedStatement that also claims the java.sql.CallableStatement interface, but every
 * method declared in this class throws what the inherited unsupported helper builds from the
 * method's name. Only the two constructors do work: they pass the connection, the SQL text and, in
 * the longer form, the result set type and concurrency up to PreparedStatement. A caller can
 * create one and use whatever it inherits, since positional setters and execution are not
 * overridden here. It cannot read out values, register out parameters or bind anything by
 * parameter name. The class declares no fields, so all of its state lives in PreparedStatement.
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
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A call of a stored procedure through a Connection.
 */
public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {
	/**
	 * Passes conn and sql up unchanged, so the SQL text and the owning connection are held by
	 * PreparedStatement and nothing is stored here.
	 */
	public CallableStatement(Connection conn, String sql) {
		super(conn, sql);
	}

	/**
	 * Same as the two-argument form but also forwards the result set type and concurrency; neither
	 * int is checked in this class, so any range rule for them is enforced above, if at all.
	 */
	public CallableStatement(Connection conn, String sql, int resultSetType, int resultSetConcurrency) {
		super(conn, sql, resultSetType, resultSetConcurrency);
	}

	/**
	 * Each getter, by index or by name, throws at once without looking at the statement, so even
	 * after an execute no out value can be read. The text given to unsupported is the bare method
	 * name, so all overloads of one getter give the same message: getArray by index and getArray
	 * by name cannot be told apart from it.
	 */
	public Array getArray(String arg0) throws SQLException { throw unsupported("getArray"); }
	public Array getArray(int arg0) throws SQLException { throw unsupported("getArray"); }
	public BigDecimal getBigDecimal(String arg0) throws SQLException { throw unsupported("getBigDecimal"); }
	public BigDecimal getBigDecimal(int arg0) throws SQLException { throw unsupported("getBigDecimal"); }
	public BigDecimal getBigDecimal(int arg0, int arg1) throws SQLException { throw unsupported("getBigDecimal"); }
	/**
	 * The type is written java.sql.Blob because the simple name Blob inside this package means the
	 * driver's own Blob class, which does not implement the JDBC interface and would not match the
	 * method being implemented.
	 */
	public java.sql.Blob getBlob(String arg0) throws SQLException { throw unsupported("getBlob"); }
	public java.sql.Blob getBlob(int arg0) throws SQLException { throw unsupported("getBlob"); }
	public boolean getBoolean(String arg0) throws SQLException { throw unsupported("getBoolean"); }
	public boolean getBoolean(int arg0) throws SQLException { throw unsupported("getBoolean"); }
	public byte getByte(String arg0) throws SQLException { throw unsupported("getByte"); }
	public byte getByte(int arg0) throws SQLException { throw unsupported("getByte"); }
	public byte[] getBytes(String arg0) throws SQLException { throw unsupported("getBytes"); }
	public byte[] getBytes(int arg0) throws SQLException { throw unsupported("getBytes"); }
	public Reader getCharacterStream(String arg0) throws SQLException { throw unsupported("getCharacterStream"); }
	public Reader getCharacterStream(int arg0) throws SQLException { throw unsupported("getCharacterStream"); }
	public Clob getClob(String arg0) throws SQLException { throw unsupported("getClob"); }
	public Clob getClob(int arg0) throws SQLException { throw unsupported("getClob"); }
	public Date getDate(String arg0) throws SQLException { throw unsupported("getDate"); }
	public Date getDate(String arg0, Calendar arg1) throws SQLException { throw unsupported("getDate"); }
	public Date getDate(int arg0) throws SQLException { throw unsupported("getDate"); }
	public Date getDate(int arg0, Calendar arg1) throws SQLException { throw unsupported("getDate"); }
	public double getDouble(String arg0) throws SQLException { throw unsupported("getDouble"); }
	public double getDouble(int arg0) throws SQLException { throw unsupported("getDouble"); }
	public float getFloat(String arg0) throws SQLException { throw unsupported("getFloat"); }
	public float getFloat(int arg0) throws SQLException { throw unsupported("getFloat"); }
	public int getInt(String arg0) throws SQLException { throw unsupported("getInt"); }
	public int getInt(int arg0) throws SQLException { throw unsupported("getInt"); }
	public long getLong(String arg0) throws SQLException { throw unsupported("getLong"); }
	public long getLong(int arg0) throws SQLException { throw unsupported("getLong"); }
	public Reader getNCharacterStream(String arg0) throws SQLException { throw unsupported("getNCharacterStream"); }
	public Reader getNCharacterStream(int arg0) throws SQLException { throw unsupported("getNCharacterStream"); }
	public NClob getNClob(String arg0) throws SQLException { throw unsupported("getNClob"); }
	public NClob getNClob(int arg0) throws SQLException { throw unsupported("getNClob"); }
	public String getNString(String arg0) throws SQLException { throw unsupported("getNString"); }
	public String getNString(int arg0) throws SQLException { throw unsupported("getNString"); }
	/**
	 * The generic forms throw before the Class argument is read, so a null Class gives the same
	 * exception as any other.
	 */
	public <T> T getObject(String arg0, Class<T> arg1) throws SQLException { throw unsupported("getObject"); }
	public <T> T getObject(int arg0, Class<T> arg1) throws SQLException { throw unsupported("getObject"); }
	public Object getObject(String arg0) throws SQLException { throw unsupported("getObject"); }
	/**
	 * The type-map overloads ignore the map as well, so an empty or null map changes nothing.
	 */
	public Object getObject(String arg0, Map<String, Class<?>> arg1) throws SQLException { throw unsupported("getObject"); }
	public Object getObject(int arg0) throws SQLException { throw unsupported("getObject"); }
	public Object getObject(int arg0, Map<String, Class<?>> arg1) throws SQLException { throw unsupported("getObject"); }
	public Ref getRef(String arg0) throws SQLException { throw unsupported("getRef"); }
	public Ref getRef(int arg0) throws SQLException { throw unsupported("getRef"); }
	public RowId getRowId(String arg0) throws SQLException { throw unsupported("getRowId"); }
	public RowId getRowId(int arg0) throws SQLException { throw unsupported("getRowId"); }
	public SQLXML getSQLXML(String arg0) throws SQLException { throw unsupported("getSQLXML"); }
	public SQLXML getSQLXML(int arg0) throws SQLException { throw unsupported("getSQLXML"); }
	public short getShort(String arg0) throws SQLException { throw unsupported("getShort"); }
	public short getShort(int arg0) throws SQLException { throw unsupported("getShort"); }
	public String getString(String arg0) throws SQLException { throw unsupported("getString"); }
	public String getString(int arg0) throws SQLException { throw unsupported("getString"); }
	public Time getTime(String arg0) throws SQLException { throw unsupported("getTime"); }
	public Time getTime(String arg0, Calendar arg1) throws SQLException { throw unsupported("getTime"); }
	public Time getTime(int arg0) throws SQLException { throw unsupported("getTime"); }
	public Time getTime(int arg0, Calendar arg1) throws SQLException { throw unsupported("getTime"); }
	public Timestamp getTimestamp(String arg0) throws SQLException { throw unsupported("getTimestamp"); }
	public Timestamp getTimestamp(String arg0, Calendar arg1) throws SQLException { throw unsupported("getTimestamp"); }
	public Timestamp getTimestamp(int arg0) throws SQLException { throw unsupported("getTimestamp"); }
	public Timestamp getTimestamp(int arg0, Calendar arg1) throws SQLException { throw unsupported("getTimestamp"); }
	public URL getURL(String arg0) throws SQLException { throw unsupported("getURL"); }
	public URL getURL(int arg0) throws SQLException { throw unsupported("getURL"); }
	/**
	 * All six registerOutParameter overloads throw, so a call that needs an out parameter fails at
	 * registration, before the statement is ever run, and the type code, scale and type name
	 * arguments are never read.
	 */
	public void registerOutParameter(String arg0, int arg1) throws SQLException { throw unsupported("registerOutParameter"); }
	public void registerOutParameter(String arg0, int arg1, String arg2) throws SQLException { throw unsupported("registerOutParameter"); }
	public void registerOutParameter(String arg0, int arg1, int arg2) throws SQLException { throw unsupported("registerOutParameter"); }
	public void registerOutParameter(int arg0, int arg1) throws SQLException { throw unsupported("registerOutParameter"); }
	public void registerOutParameter(int arg0, int arg1, String arg2) throws SQLException { throw unsupported("registerOutParameter"); }
	public void registerOutParameter(int arg0, int arg1, int arg2) throws SQLException { throw unsupported("registerOutParameter"); }
	/**
	 * The setters declared here take a parameter name as their first argument, and each throws, so
	 * named binding is unavailable. Setters taking an int index are not overridden, so a call such
	 * as setString(1, "x") resolves to the inherited PreparedStatement method instead of one of
	 * these.
	 */
	public void setAsciiStream(String arg0, InputStream arg1) throws SQLException { throw unsupported("setAsciiStream"); }
	public void setAsciiStream(String arg0, InputStream arg1, int arg2) throws SQLException { throw unsupported("setAsciiStream"); }
	/**
	 * The int-length and long-length overloads sit side by side because the interface has both;
	 * the length is never read, so zero, negative or huge values all end in the same exception.
	 */
	public void setAsciiStream(String arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setAsciiStream"); }
	public void setBigDecimal(String arg0, BigDecimal arg1) throws SQLException { throw unsupported("setBigDecimal"); }
	public void setBinaryStream(String arg0, InputStream arg1) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBinaryStream(String arg0, InputStream arg1, int arg2) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBinaryStream(String arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setBinaryStream"); }
	public void setBlob(String arg0, InputStream arg1) throws SQLException { throw unsupported("setBlob"); }
	public void setBlob(String arg0, InputStream arg1, long arg2) throws SQLException { throw unsupported("setBlob"); }
	/**
	 * Takes java.sql.Blob for the same reason as getBlob: the unqualified name would mean this
	 * package's own Blob.
	 */
	public void setBlob(String arg0, java.sql.Blob arg1) throws SQLException { throw unsupported("setBlob"); }
	public void setBoolean(String arg0, boolean arg1) throws SQLException { throw unsupported("setBoolean"); }
	public void setByte(String arg0, byte arg1) throws SQLException { throw unsupported("setByte"); }
	public void setBytes(String arg0, byte[] arg1) throws SQLException { throw unsupported("setBytes"); }
	public void setCharacterStream(String arg0, Reader arg1) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setCharacterStream(String arg0, Reader arg1, int arg2) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setCharacterStream"); }
	public void setClob(String arg0, Clob arg1) throws SQLException { throw unsupported("setClob"); }
	public void setClob(String arg0, Reader arg1) throws SQLException { throw unsupported("setClob"); }
	public void setClob(String arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setClob"); }
	public void setDate(String arg0, Date arg1) throws SQLException { throw unsupported("setDate"); }
	public void setDate(String arg0, Date arg1, Calendar arg2) throws SQLException { throw unsupported("setDate"); }
	public void setDouble(String arg0, double arg1) throws SQLException { throw unsupported("setDouble"); }
	public void setFloat(String arg0, float arg1) throws SQLException { throw unsupported("setFloat"); }
	public void setInt(String arg0, int arg1) throws SQLException { throw unsupported("setInt"); }
	public void setLong(String arg0, long arg1) throws SQLException { throw unsupported("setLong"); }
	public void setNCharacterStream(String arg0, Reader arg1) throws SQLException { throw unsupported("setNCharacterStream"); }
	public void setNCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setNCharacterStream"); }
	public void setNClob(String arg0, NClob arg1) throws SQLException { throw unsupported("setNClob"); }
	public void setNClob(String arg0, Reader arg1) throws SQLException { throw unsupported("setNClob"); }
	public void setNClob(String arg0, Reader arg1, long arg2) throws SQLException { throw unsupported("setNClob"); }
	public void setNString(String arg0, String arg1) throws SQLException { throw unsupported("setNString"); }
	/**
	 * Even a named NULL binding throws, so there is no named way to pass SQL NULL; the type code
	 * and type name are never read.
	 */
	public void setNull(String arg0, int arg1) throws SQLException { throw unsupported("setNull"); }
	public void setNull(String arg0, int arg1, String arg2) throws SQLException { throw unsupported("setNull"); }
	/**
	 * The trailing int arguments of the setObject forms are never examined; the call throws before
	 * reading them.
	 */
	public void setObject(String arg0, Object arg1) throws SQLException { throw unsupported("setObject"); }
	public void setObject(String arg0, Object arg1, int arg2) throws SQLException { throw unsupported("setObject"); }
	public void setObject(String arg0, Object arg1, int arg2, int arg3) throws SQLException { throw unsupported("setObject"); }
	public void setRowId(String arg0, RowId arg1) throws SQLException { throw unsupported("setRowId"); }
	public void setSQLXML(String arg0, SQLXML arg1) throws SQLException { throw unsupported("setSQLXML"); }
	public void setShort(String arg0, short arg1) throws SQLException { throw unsupported("setShort"); }
	public void setString(String arg0, String arg1) throws SQLException { throw unsupported("setString"); }
	public void setTime(String arg0, Time arg1) throws SQLException { throw unsupported("setTime"); }
	public void setTime(String arg0, Time arg1, Calendar arg2) throws SQLException { throw unsupported("setTime"); }
	public void setTimestamp(String arg0, Timestamp arg1) throws SQLException { throw unsupported("setTimestamp"); }
	public void setTimestamp(String arg0, Timestamp arg1, Calendar arg2) throws SQLException { throw unsupported("setTimestamp"); }
	public void setURL(String arg0, URL arg1) throws SQLException { throw unsupported("setURL"); }
	/**
	 * Throws rather than answering, which matches the getters: since no out value is ever read,
	 * there is no last value whose nullness could be reported.
	 */
	public boolean wasNull() throws SQLException { throw unsupported("wasNull"); }
}
