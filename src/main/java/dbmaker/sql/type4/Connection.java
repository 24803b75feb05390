/*
 * Implements a JDBC connection over a session that is opened while the object is being
 * constructed. The constructor links the handle back to this object, and initialize() then checks
 * the arguments, connects through the network object, reads the session data the server returns
 * and sends options taken from the properties. Option reads, info reads, option writes, commit and
 * rollback each pack a flat sequence of ints with MessagePack and send it behind an rsql_t header.
 * The reads then unpack a tagged reply until they reach an ending constant. Statements and blobs
 * created here are kept in lists, so close() can close the statements and commit, rollback and
 * close can free the blobs. close() releases the session through releaseConnection() and then
 * frees the handle, after which hdbc is null and closed is true.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CCMD_t;
import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.ENV_t;
import dbmaker.sql.type4.internal.ERR;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.HENVI;
import dbmaker.sql.type4.internal.SQL;
import dbmaker.sql.type4.internal.SQLAPI;
import dbmaker.sql.type4.internal.connInfo_t;
import dbmaker.sql.type4.internal.netInfo_t;
import dbmaker.sql.type4.internal.odbcginf;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;
import dbmaker.sql.type4.xa.Xid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Array;
import java.sql.DriverManager;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

public class Connection extends JdbcCommon implements java.sql.Connection {
	
	/**
	 * The handle whose dcbp holds the session state, the network object and the error diagnostics;
	 * close() sets it to null.
	 */
	public HDBCI_t hdbc = null;
	private String svadr = null;
	private String portNum = null;
	public String dbname = null;
	public String uid = null;
	private String password = null;
	private Properties props = null;
	private String url = null;
	private netInfo_t netInfo = null;
	private connInfo_t connInfo = null;

	/**
	 * Set from the server character code received at connect when the network API is not 3;
	 * _clilcode holds the client charset name.
	 */
	protected int _serverlcode = 0;
	protected String _clilcode = null;
	/**
	 * Replaced at the end of initialize() by server info 28.
	 */
	protected int gbDbCase = 1;
	/**
	 * Only the latest warning is kept, because each new warning replaces the previous one;
	 * clearWarnings() sets it to null.
	 */
	protected SQLWarning lastWarning;

	private boolean closed = false; // closed Connection
	private int fetchSize = 120; // fetch size given to new statements
	
	/**
	 * Every statement created here is added so closeAllStmt() can close it.
	 */
	ArrayList<Statement> statements = new ArrayList<Statement>();
	/**
	 * Blobs registered through addBlob(); they are freed and the list cleared on commit, rollback
	 * and close.
	 */
	private ArrayList<Blob> blobs = new ArrayList<Blob>();
	/**
	 * Milliseconds from setNetworkTimeout(); initialize() reads it only as a fallback login time.
	 */
	private long networkTimeout = 0;
	
	public Connection(HDBCI_t hdbc, String url, String svadr, String portNum,
			String dbname, String uid, String password,
			java.util.Properties props) throws SQLException {
		// The superclass cannot be given this before construction, so _conn is set afterwards;
		// initialize() runs last because it reads every field set above.
		super(null);
		this.hdbc = hdbc;
		this.hdbc.setConnection(this);
		this.svadr = svadr;
		this.portNum = portNum;
		this.dbname = dbname;
		this.uid = uid;
		this.password = password;
		this.props = props;
		super._conn = this;
		initialize();
	}
	
	/**
	 * A SQLWarning from close() on an already closed connection, like any other SQLException, is
	 * swallowed here.
	 */
	protected void finalize() {

		logger.finer("ENTRY");

		try {
			this.close();
		} catch (SQLException ex) {
			return;
		}
	}
	
	/**
	 * SQL.getSQLrc writes the caller-facing code into err_out[0] and returns the code stored in
	 * hdbc.rc; any nonzero rc also bumps the error count in dcbp.diag.
	 */
	private int handleRc(int rc) {
		CDCB_t dcbp = hdbc.dcbp;
		int err_out[] = new int[1];

		hdbc.rc = (short) SQL.getSQLrc(2, dcbp, rc, err_out);

		if (rc != 0) {
			if (dcbp != null)
				dcbp.diag.nErr++;
		}

		return err_out[0];
	}
	
	/**
	 * A missing reply value and a non-numeric one both raise 5330, so a returned value is never
	 * taken from null.
	 */
	public int getOptionInt(int optword) throws SQLException {
		checkClosed(isClosed());
		Object obj = null;

		if ((obj = getOptionRaw(optword)) == null) {
			throw SQLAPI.createException(5330);
		}

		if (obj instanceof Number)
			return ((Number) obj).intValue();
		else
			throw SQLAPI.createException(5330);
	}

	public void setOption(int optword, Object value) throws SQLException {
		checkClosed(isClosed());
		setOptionValue(optword, value);
	}

	public void setOptionInt(int optword, int iValue) throws SQLException {
		checkClosed(isClosed());
		setOptionValue(optword, Integer.valueOf(iValue));
	}

	/**
	 * Always asks for an int-typed value, so the result is an Integer or null.
	 */
	private synchronized Object getOptionRaw(int optword) throws SQLException {
		return sendOptionQuery(optword, 4);
	}

	// queries a connection option; valueType is 1 for a string, 4 for an int
	private synchronized Object sendOptionQuery(int optword, int valueType) throws SQLException {		
		// A closed connection fails here, before anything is written to the network.
		checkClosed(isClosed());
		Integer value = null;
		
		// The request is the fixed leading constant, request code 32, the option, the value type
		// and the closing constant; the header carries function 50 and the payload length in both
		// dlen[0] and iword[0].
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        
        try {
			packer.write(1244940852);
			packer.write(32);
			packer.write(optword);
			packer.write(valueType);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}

        byte[] bytes = out.toByteArray();
		
		rsql_t rqptr = new rsql_t();
		rqptr.mark = 1364414803;
		rqptr.func = 50;
		rqptr.dlen[0] = bytes.length;
		rqptr.iword[0] = bytes.length;
		rqptr.dword=-1;
        
        if(debug) {
			System.out.println("send=" + bytesToHex(bytes));
		}
        short rc = 0;
        byte[] data_buf;
		// The send, the call and both receives run under one lock on the network object, so no
		// other request can fall between this request and its reply; the reply header's dlen[0]
		// sizes the body read next.
		synchronized (this.hdbc.dcbp.neti){
			this.hdbc.dcbp.neti.midSend(rqptr);
			this.hdbc.dcbp.neti.midSend(bytes, bytes.length);
			this.hdbc.dcbp.neti.midCall();
			
			rmsg_t_full rpptr = new rmsg_t_full();
			this.hdbc.dcbp.neti.midRecv(rpptr);
			rc = rpptr.rc;
			
			data_buf = new byte[rpptr.dlen[0]];
			this.hdbc.dcbp.neti.midRecv(data_buf, data_buf.length);
			
		}
		
		if(debug) {
			System.out.println("receive=" + bytesToHex(data_buf));
		}
        
        if(debug) {
			MsgpackUtil.print(data_buf);
		}
        
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(data_buf));
        try {
			// The first int of the reply is skipped. Tags are then read until either ending
			// constant. Tag 32 carries the value: a string returns at once, while an int is kept
			// and the loop continues so that later error entries are still consumed. Tag 1002
			// becomes an exception, which is kept in lastWarning when it is a warning and thrown
			// otherwise. No payload is read for any other tag.
			unpacker.readInt();
			
			int tag;
			while((tag = unpacker.readInt()) != 1296715082 && tag != 877278282) {
				switch(tag){
					case 32:
					
						switch(valueType) {
							case 1:
								return unpacker.readString();
							case 4: 
								value = unpacker.readInt();
								break;
						}
						break;
		            
					case 1002:
						SQLException sqlException = processJMP_ERROR(rc, unpacker);
						if (sqlException instanceof SQLWarning) {
							lastWarning = (SQLWarning) sqlException;
						} else {
							throw sqlException;
						}
						break;
				}
			}
			
			// When the loop stopped on 1296715082, one more int follows it and is read.
			if(tag == 1296715082) {
				unpacker.readInt();
			}
        }catch(IOException e) {
        	e.printStackTrace();
        	throw new SQLException(e);
        }
		
		// Still null when the reply held no tag-32 entry.
		return value;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public String getURL() {
		return this.url;
	}

	public String getUserName() {
		return this.uid;
	}	

	
	/**
	 * The info query with type 4 yields a Long, which intValue() narrows; a null or non-numeric
	 * result raises 5330.
	 */
	protected int SQLGetInfoInt(short fOption) throws SQLException {
		checkClosed(isClosed());
		Object obj = null;
		
		if ((obj = SQLGetInfo(fOption, 4)) == null) {
			throw SQLAPI.createException(5330);
		}

		if (obj instanceof Number)
			return ((Number) obj).intValue();
		else
			throw SQLAPI.createException(5330);
	}

	/**
	 * Narrowing keeps only the low 16 bits; for example, a Long of 65537 becomes 1.
	 */
	protected short SQLGetInfoShort(short fOption) throws SQLException {
		checkClosed(isClosed());
		Object obj = null;
		
		if ((obj = SQLGetInfo(fOption, 4)) != null) {
			if (obj instanceof Number)
				return ((Number) obj).shortValue();
		}

		throw SQLAPI.createException(5330);
	}

	protected String SQLGetInfoString(short fOption) throws SQLException {
		checkClosed(isClosed());
		Object obj = null;
		
		if ((obj = SQLGetInfo(fOption, 1)) == null) {
			throw SQLAPI.createException(5330);
		}
		if (obj instanceof String)
			return (String) obj;
		else
			throw SQLAPI.createException(5330);
	}

	/**
	 * The query asks for a string, so "Y" gives true and any other string gives false; a Long
	 * equal to 1 is also read as true, and null or any other type raises 5330.
	 */
	protected boolean SQLGetInfoBoolean(short fOption) throws SQLException {
		checkClosed(isClosed());
		Object obj = null;
		
		obj = SQLGetInfo(fOption, 1);
		
		if (obj != null && obj instanceof String) {
			if (((String) obj).compareTo("Y") == 0)
				return true;
			else
				return false;
		} else if (obj != null && obj instanceof Long) {
			if (((Long)obj).longValue() == 1)
				return true;
			else
				return false;
		} else {
			throw SQLAPI.createException(5330);
		}
	}
	
	// queries server info; valueType is 1 for a string, 4 for a long
	protected synchronized Object SQLGetInfo(int fInfoType, int valueType) throws SQLException{
		checkClosed(isClosed());
		
		// This is the same exchange as sendOptionQuery, but request code 33 is used for both the
		// request and the reply value tag, and int replies are read as Long.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        
        try {
			packer.write(1244940852);
			packer.write(33);
			packer.write(fInfoType);
			packer.write(valueType);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}

        byte[] bytes = out.toByteArray();
		
		rsql_t rqptr = new rsql_t();
		rqptr.mark = 1364414803;
		rqptr.func = 50;
		rqptr.dlen[0] = bytes.length;
		rqptr.iword[0] = bytes.length;
		rqptr.dword=-1;
        
        if(debug) {
			System.out.println("send=" + bytesToHex(bytes));
		}
        Long value = null;
        short rc = 0;
        byte[] data_buf;
        
		synchronized (this.hdbc.dcbp.neti){
			this.hdbc.dcbp.neti.midSend(rqptr);
			this.hdbc.dcbp.neti.midSend(bytes, bytes.length);
			this.hdbc.dcbp.neti.midCall();
			
			rmsg_t_full rpptr = new rmsg_t_full();
			this.hdbc.dcbp.neti.midRecv(rpptr);
			rc = rpptr.rc;
			
			data_buf = new byte[rpptr.dlen[0]];
			this.hdbc.dcbp.neti.midRecv(data_buf, data_buf.length);
			
		}
		
		if(debug) {
			System.out.println("receive=" + bytesToHex(data_buf));
		}
        
        if(debug) {
			MsgpackUtil.print(data_buf);
		}
        
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(data_buf));
        try {
			unpacker.readInt();
			
			int tag;
			while((tag = unpacker.readInt()) != 1296715082 && tag != 877278282) {
				
				switch(tag){
					case 33:
					
						switch(valueType) {
							case 1:
								return unpacker.readString();
							case 4:
								value = unpacker.readLong();
								break;
						}
						break;
					
					case 1002:
						SQLException sqlException = processJMP_ERROR(rc, unpacker);
						if (sqlException instanceof SQLWarning) {
							lastWarning = (SQLWarning) sqlException;
						} else {
							throw sqlException;
						}
						break;
				}
			}
			
			if(tag == 1296715082) {
				unpacker.readInt();
			}
        }catch(IOException e) {
        	e.printStackTrace();
        	throw new SQLException(e);
        }
		
		return value;
	}

	/**
	 * Answers from local session state without a round trip, except for types 25, 28 and 93, which
	 * go through the option query. Failures come back from handleRc as a boxed int rather than as
	 * an exception.
	 */
	protected synchronized Object SQLGetInfo0(short fInfoType) throws SQLException {
		CDCB_t dcbp;
		int rc = 0;
		
		// Both a missing handle and an invalid DCB raise error -2.
		if (this.hdbc == null) {
			throw SQLAPI.createException(-2);
		}

		dcbp = this.hdbc.dcbp;

		if (CDCB_t.isInvCDCB(dcbp)) {
			throw SQLAPI.createException(-2);
		}
		
		Object intOrStr = null;

		HDBCI_t.checkAsyncOp(this.hdbc);
		
		dcbp.clearErrInfo();
		
		// Without an open session only info types 10 and 77 are allowed; any other type records
		// 5305.
		if (!CDCB_t.isConn(dcbp.hSess)) {
			switch (fInfoType) {
			case 10:
			case 77:
				break;
			default:
				rc = dcbp.dcbErr(5305, 0, 0, 0);
				return handleRc(rc);
			}
		}
		
		boolean flag_option=false;
		switch (fInfoType) {
			case 2:
			case 13:
			case 16:
				intOrStr = dcbp.dbname;
				flag_option=true;
				break;
	
			// These types count as handled and record 5330 in the DCB, but intOrStr stays null, so
			// null is returned.
			case 3:
			case 4:
			case 5:
			case 10:
			case 76:
				flag_option=true;
				dcbp.dcbErr(5330, 0, 0, 0);
				break;
	
			case 17:
				intOrStr = SQLAPI.DM_GetProductName();
				flag_option=true;
				break;
	
			case 23:
				// Only modes 1 to 3 are copied; any other fgCBMode leaves the result null.
				switch (dcbp.fgCBMode) {
				case 1:
					intOrStr = 1;
					break;
				case 2:
					intOrStr = 2;
					break;
				case 3:
					intOrStr = 3;
					break;
				}
				flag_option=true;
				break;
	
			case 25:
				intOrStr = getOptionRaw(25);
				flag_option=true;
				break;
	
			// Types 28 and 93 both read option 28.
			case 28:
			case 93:
				intOrStr = getOptionRaw(28);
				flag_option=true;
				break;
	
			case 47:
				intOrStr = dcbp.uid;
				flag_option=true;
				break;
	
			// For example, a server max tuple length of 4096 gives 4088 here, and type 112 gives 2
			// * 4088 = 8176.
			case 108:
				intOrStr = dcbp.svr_maxtupLen - 8;
				flag_option=true;
				break;
	
			case 112:
				intOrStr = 2 * (dcbp.svr_maxtupLen - 8);
				flag_option=true;
				break;
				
			default:
				flag_option=false;
		}
		
		if (!flag_option) {
			// look the info type up in the static info table
			odbcginf.getinfo_map[] gbGetInfo = odbcginf.gbGetinfo;
			// The first table entry whose infotype matches supplies the value.
			for (int i = 0; i < gbGetInfo.length; i++) {
				if (gbGetInfo[i].infotype == fInfoType) {
					flag_option=true;
					intOrStr =  gbGetInfo[i].value;
					break;
				}
			}
	
		}
		// Unknown types of 1000 or above record 5330, and lower ones record 5110.
		if (!flag_option) {
			if (fInfoType >= 1000)
				rc = dcbp.dcbErr(5330, 0, 0, 0);
			else
				rc = dcbp.dcbErr(5110, 0, 0, 0);
			
			return handleRc(rc);
		}

		return intOrStr;
		
	}
	
	/**
	 * Encodes the value by its runtime type under request code 29. An Integer is sent as type 4
	 * and the int, and an Xid as type 1023 followed by its format id, global transaction id and
	 * branch qualifier. Anything else is sent as type 1 and its toString() text. The result of
	 * simpleSend0 is returned.
	 */
	private int setOptionValue(int option, Object value) throws SQLException {
		// A null value is reported through JDBCError before any encoding.
		if (value == null) {
			JDBCError("JERR_SET_ATTRIBUTE_NULL_VALUE");
		}
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);

        try {
			packer.write(1244940852);
			packer.write(29);
			packer.write(option);
			
			if(value instanceof Integer) {
				packer.write(4);
				packer.write(((Integer)value).intValue());
			}
			else if(value instanceof Xid) {
				packer.write(1023);
				packer.write(((Xid)value).getFormatId());
				packer.write(((Xid)value).getGlobalTransactionId());
				packer.write(((Xid)value).getBranchQualifier());
			}
			else {
				packer.write(1);
				packer.write(value.toString());
			}
			
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] bytes = out.toByteArray();
		
		return simpleSend0(hdbc.dcbp.neti, bytes);
	}

	/**
	 * Sets an attribute on the local DCB through apiSetConnectAttr without building a frame; a
	 * null handle raises -2.
	 */
	private int applySetConnectAttr(int attrib, Object value) throws SQLException {
		if (this.hdbc == null) {
			throw SQLAPI.createException(-2);
		}

		CDCB_t dcbp;
		dcbp = this.hdbc.dcbp;
		return dcbp.apiSetConnectAttr((short) attrib, value);
	}

	/**
	 * A handle that is still connected only records 5310 in its DCB, and because that code is not
	 * stored in rc, this path returns 0. Otherwise the handle is unlinked from the environment's
	 * singly linked list, its mark is cleared and its DCB is freed. The environment connection
	 * count drops only when apiFreeDCB returns 0 or less.
	 */
	private static int releaseHandle(HDBCI_t hdbci) throws SQLException {
		int rc = 0;
		int err_out[] = new int[1];
		CDCB_t dcbp = hdbci.dcbp;

		if (CDCB_t.isConn(hdbci.hSess)) {
			dcbp.dcbErr(5310, 0, 0, 0);
		} else {
			ENV_t envp = hdbci.henvi.envp;

			// unlink the handle from the environment's handle list
			if (envp.hdbci == hdbci)
				envp.hdbci = hdbci.next;
			else {
				// When the handle is not at the head, the walk stops at its predecessor and
				// splices it out.
				HDBCI_t pHdbci = envp.hdbci;

				while (pHdbci != null && pHdbci.next != hdbci)
					pHdbci = pHdbci.next;

				pHdbci.next = hdbci.next;
				hdbci.next = null;
			}

			HENVI henvi = hdbci.henvi;
			
			hdbci.mark = 0;
			
			if ((rc = dcbp.apiFreeDCB()) <= 0) {
				henvi.conn--;
			}
		}

		// Code 5115 maps straight to -2; any other nonzero code goes through getSQLrc and bumps
		// the error count.
		if (rc == 5115)
			err_out[0] = -2;
		else if (rc != 0) {
			hdbci.rc = (short) SQL.getSQLrc(2, dcbp, rc, err_out);

			if (rc != 0) {
				if (dcbp != null)
					dcbp.diag.nErr++;
			}
		}

		return err_out[0];
		
	}

	/**
	 * pincon counts the handles pinned to this DCB. With more than one, an fgDConn of 1 or 2
	 * disconnects the session for all of them, while any other value only moves this handle to a
	 * fresh DCB and leaves the session open. With one or none, the session is disconnected. Codes
	 * above 99 are failures, 5103 maps to -2, and close() treats a negative result as failure.
	 */
	private int releaseConnection() throws SQLException {
		HDBCI_t hdbc;
		CDCB_t cdcb = null;
		HDBCI_t hdbcx;
		int rc = 0;
		int err_out[] = new int[1];
		
		// The handle must exist and carry its expected mark, or error 5102 is raised.
		if ((hdbc = this.hdbc) == null || hdbc.mark != 1212432963) {
			throw SQLAPI.createException(5102);
		}
		
		HDBCI_t.checkAsyncOp(this.hdbc);

		cdcb = hdbc.dcbp;
		if (cdcb != null && cdcb.mark == 1111704643) {
			if (cdcb.pincon > 1) {
				if (cdcb.fgDConn == 1
						|| cdcb.fgDConn == 2) {
					if ((rc = disconnect(cdcb)) > 99) {
						if (rc == 5103)
							err_out[0] = -2;
						else {
							hdbc.rc = (short) SQL.getSQLrc(2, cdcb, rc, err_out);

							if (rc <= 99)
								cdcb.neti.close();
							if (rc != 0) {
								if (cdcb != null)
									cdcb.diag.nErr++;
							}
						}

						return err_out[0];
					}
					// After a shared disconnect, every other handle on the same DCB is given the
					// head of the environment free list as its own DCB, and error 25350 is
					// recorded on it.
					hdbcx = hdbc.henvi.envp.hdbci;

					// move other handles sharing this connection to free DCBs
					while (hdbcx != null) {
						if (hdbc != hdbcx && cdcb == hdbcx.dcbp) {
							hdbcx.dcbp = hdbcx.henvi.envp.pFreeDCB;
							hdbcx.dcbp.pinuse++;
							hdbcx.henvi.envp.pFreeDCB = hdbcx.dcbp.nextfree;
							hdbcx.dcbp.nextfree = null;
							hdbcx.dcbp.dcbErr(25350, 0, 0, 0);
						}

						hdbcx = hdbcx.next;
					}

					// This DCB is left with one user and no pinned handles.
					cdcb.pinuse = 1;
					cdcb.pincon = 0;
				} else {
					// This is a detach only: both counts drop and this handle takes the head of
					// the free DCB list; an empty free list records 5301 and returns without
					// changing hdbc.dcbp.
					cdcb.pincon--;
					cdcb.pinuse--;

					if (hdbc.henvi.envp.pFreeDCB == null) {
						rc = cdcb.dcbErr(5301, 0, 0, 0);
						if (rc == 5103)
							err_out[0] = -2;
						else {
							hdbc.rc = (short) SQL.getSQLrc(2, cdcb, rc, err_out);

							if (rc <= 99)
								cdcb.neti.close();
							if (rc != 0) {
								if (cdcb != null)
									cdcb.diag.nErr++;
							}
						}

						return err_out[0];
					}

					cdcb = hdbc.henvi.envp.pFreeDCB;

					hdbc.dcbp = cdcb;
					cdcb.pinuse++;
					hdbc.henvi.envp.pFreeDCB = cdcb.nextfree;
					cdcb.nextfree = null;
				}
			} else {
				if ((rc = disconnect(cdcb)) <= 99)
					cdcb.pincon = 0;
				else {
					if (rc == 5103)
						err_out[0] = -2;
					else {
						hdbc.rc = (short) SQL.getSQLrc(2, cdcb, rc, err_out);

						if (rc <= 99)
							cdcb.neti.close();
						if (rc != 0) {
							if (cdcb != null)
								cdcb.diag.nErr++;
						}
					}

					return err_out[0];
				}
			}

			// releaseHandle checks this field through CDCB_t.isConn before it frees anything.
			hdbc.hSess = -1;

			if (rc == 5103)
				err_out[0] = -2;
			else {
				hdbc.rc = (short) SQL.getSQLrc(2, cdcb, rc, err_out);

				if (rc <= 99)
					cdcb.neti.close();
				if (rc != 0) {
					if (cdcb != null)
						cdcb.diag.nErr++;
				}
			}

			return err_out[0];
		}

		// A missing DCB, or one without its expected mark, raises 5103.
		throw SQLAPI.createException(5103);
		
	}

	/**
	 * Steps run in a fixed order: state check, dropping the command cache, an optional commit,
	 * dropping each command's memory table and then the network disconnect. The first nonzero step
	 * code returns at once, and NextConnState(9) runs only once the network call has been made.
	 */
	private int disconnect(CDCB_t cdcb) throws SQLException {
		if (cdcb == null || cdcb.mark != 1111704643) {
			throw SQLAPI.createException(5103);
		}
		
		cdcb.clearErrInfo();
		
		int rc = cdcb.ChkConnState(9);
		
		if (rc != 0) {
			return rc;
		}
		
		int dropRc;
		
		if ((dropRc = cdcb.dropCmdCache()) != 0) {
			return dropRc;
		}
		
		// commit() sends a frame over the open session, so it must come before midDisConn.
		if (cdcb.fgDsCmt == 1 && cdcb.fgCommit == 0) {
			commit();
		}
		
		CCMD_t cmdp = cdcb.cmdp;
		
		// The command list is circular and doubly linked: a node whose next is itself is the last
		// one, and otherwise the head moves on and the node is spliced out. For example, with
		// nodes A and B, removing A leaves B pointing at itself, and removing B then empties the
		// list.
		while (cmdp != null) {
			if (cmdp.next == cmdp)
				cdcb.cmdp = null;
			else {
				cdcb.cmdp = cmdp.next;
				cmdp.prev.next = cmdp.next;
				cmdp.next.prev = cmdp.prev;
			}
			if ((dropRc = cmdp.dropMemTab()) != 0) {
				return dropRc;
			}
			
			cmdp = cdcb.cmdp;
		}
		
		// A code above 99 is a failure. Disconnect or crash errors mark the connection failed, the
		// network object's error details are copied into the DCB, and the larger of the two codes
		// is recorded and returned.
		if ((rc = cdcb.neti.midDisConn(cdcb.hSess, cdcb.fgDConn)) > 99) {
			if (ERR.isDisconErr(rc) || ERR.isCrashErr(rc))
				cdcb.apiConnFail(rc);

			cdcb.rc = cdcb.neti.rc;
			cdcb.oword1 = cdcb.neti.oword1;
			cdcb.oword2 = cdcb.neti.oword2;
			cdcb.oword3 = cdcb.neti.oword3;
			cdcb.oword4 = cdcb.neti.oword4;
			cdcb.fname = cdcb.neti.fname;
			cdcb.errarg = cdcb.neti.errarg;
			rc = (rc > cdcb.rc) ? rc : cdcb.rc;
			cdcb.NextConnState(9, (short) rc);
			return rc;
		}

		// On success the session id is cleared, and any command nodes left are unlinked with their
		// marks zeroed.
		cdcb.hSess = -1;

		cmdp = cdcb.cmdp;
		while (cmdp != null) {
			if (cmdp.next == cmdp)
				cdcb.cmdp = null;
			else {
				cdcb.cmdp = cmdp.next;
				cmdp.prev.next = cmdp.next;
				cmdp.next.prev = cmdp.prev;
			}

			cmdp.mark = 0;

			cmdp = cdcb.cmdp;
		}
		rc = (rc > dropRc) ? rc : dropRc;
		cdcb.NextConnState(9, (short) rc);
		return rc;
		
	}
	
	/**
	 * The local attributes are set first, followed by argument checks, property parsing, the
	 * network connect and the reading of the server's session data. Options are sent as frames
	 * only after the session exists. A SQLWarning from the connect block is kept in lastWarning
	 * and the remaining steps still run; any other exception leaves the constructor.
	 */
	protected void initialize() throws SQLException{
		
		int loginTimeout = DriverManager.getLoginTimeout();
		
		// Attribute 103 receives the DriverManager login timeout only when it is positive;
		// attribute 1402 is set to 0 in every case.
		if (loginTimeout > 0)
			this.applySetConnectAttr(103,
					loginTimeout);

		this.applySetConnectAttr(1402,
				0);
		
		try {
			Connection conn = this;
			
			CDCB_t dcbp;
			
			int[] sesnum = new int[1];
			int rc = 0;
			connInfo_t rcvci = new connInfo_t();
			int svinfo = 0;	
			
			// A handle that already has a session raises 5304.
			if (CDCB_t.isConn(conn.hdbc.hSess)) {
				throw SQLAPI.apiErr(conn, 5304, conn.hdbc.hSess,
						0, 0);
			}

			// The database name must be 1 to 128 characters long; it is upper-cased before being
			// sent.
			if (conn.dbname == null || conn.dbname.length() == 0) {
				throw SQLAPI.apiErr(conn, 5337, 0, 0, 0);
			} else if (conn.dbname.length() > 128) {
				throw SQLAPI.apiErr(conn, 5334, 0, 0, 0);
			}

			if (conn.uid != null && conn.uid.length() > 5335) {
				throw SQLAPI.apiErr(conn, 5335, conn.uid.length(),
						0, 0);
			}

			if (conn.password != null && conn.password.length() > 5336) {
				throw SQLAPI.apiErr(conn, 5336, conn.uid.length(),
						0, 0);
			}

			conn.dbname = conn.dbname.toUpperCase();

			// The default of 2 is replaced later by the DSCMT property when that property is
			// present.
			conn.hdbc.dcbp.fgDsCmt = 2;

			conn.netInfo = new netInfo_t();
			conn.connInfo = new connInfo_t();
			
			int[] opts= new int[1];
			
			conn.netInfo.svadr = conn.svadr;
			// A non-numeric port makes parseInt throw NumberFormatException, which is not a
			// SQLException.
			conn.netInfo.ptnum = Integer.parseInt(conn.portNum);
			
			String property_val = null;
			
			// DB_NETZC takes precedence over NETZC; CTIMO is parsed as a short, so values outside
			// -32768..32767 fail to parse.
			if ((property_val = conn.props.getProperty("DB_NETZC")) == null)
				property_val = conn.props.getProperty("NETZC");
			
			if (property_val != null)
				conn.netInfo.netzc = Integer.parseInt(property_val);
			
			property_val = null;
			
			if ((property_val = conn.props.getProperty("ATCMT")) != null)
				conn.connInfo.atcmt = Integer.parseInt(property_val);
			
			property_val = null;
			
			if ((property_val = conn.props.getProperty("CTIMO")) != null)
				conn.hdbc.dcbp.loginTime = Short.parseShort(property_val);
			
			if (conn.hdbc.dcbp.pDBCharsetInfo.errmsg.err_map.locale != null)
				conn.getResourceBundle(conn.hdbc.dcbp.pDBCharsetInfo.errmsg.err_map.locale);

			// connect to the server and take over the session settings it returns
			dcbp = conn.hdbc.dcbp;
			int opts_maxint = opts[0];
			byte l_svadr[] = new byte[129];
			int connRc;

			dcbp.clearErrInfo();

			rc = dcbp.ChkConnState(7);

			// Leftover command nodes are unlinked with their marks zeroed, without dropping their
			// memory tables.
			if (dcbp.cmdp != null) {
				CCMD_t cmdp = dcbp.cmdp;

				while (cmdp != null) {
					if (cmdp.next == cmdp)
						dcbp.cmdp = null;
					else {
						dcbp.cmdp = cmdp.next;
						cmdp.prev.next = cmdp.next;
						cmdp.next.prev = cmdp.prev;
					}

					cmdp.mark = 0;

					cmdp = dcbp.cmdp;
				}
			}
			
			// For example, a network timeout of 30000 ms gives a login time of 30; this applies
			// only when CTIMO left the login time at 0.
			if (dcbp.loginTime == 0 && conn.networkTimeout != 0)
				dcbp.loginTime = 
				(short) (conn.networkTimeout  / 1000);

			// The address bytes are copied into a zeroed 129-byte buffer; an address longer than
			// 129 bytes makes arraycopy throw.
			Arrays.fill(l_svadr, (byte)0);
			
			System.arraycopy(conn.svadr.getBytes(), 
					0, l_svadr, 
					0, 
					conn.svadr.getBytes().length);
			
			conn._clilcode = 
					conn.connInfo.cliLcode =
							dcbp.pDBCharsetInfo.client.name;
			
			// The error message tables are set up once per charset info, and finited records that
			// this has been done.
			if (conn.hdbc.dcbp.pDBCharsetInfo.errmsg.finited == 0) {
				if ((rc = conn.hdbc.dcbp.pDBCharsetInfo.errmsg.utInitErrmsg(null)) != 0) {
					throw SQLAPI.createException(10851);
				}

				conn.getResourceBundle(conn.hdbc.dcbp.pDBCharsetInfo.errmsg.err_map.locale);
				conn.hdbc.dcbp.pDBCharsetInfo.errmsg.finited = 1;
			}
			
			conn.connInfo.lang = dcbp.pDBCharsetInfo.errmsg.err_map.lang;
			
			// A connect code above 99 copies the network error words into the DCB and throws with
			// that code stored in dcbp.rc.
			if ((connRc =
                            dcbp.neti.midConnect(
                                    conn.dbname,  //dbName
                                    conn.uid,   //id
                                    conn.password,  //pwd
                                    sesnum,
                                    dcbp.fgConn,
                                    dcbp.loginTime,
                                    conn.netInfo, 
                                   conn.connInfo
                                    )) > 99) {
				dcbp.oword1 = dcbp.neti.oword1;
				dcbp.oword2 = dcbp.neti.oword2;
				dcbp.oword3 = dcbp.neti.oword3;
				dcbp.oword4 = dcbp.neti.oword4;
				dcbp.fname = dcbp.neti.fname;
				dcbp.errarg = dcbp.neti.errarg;

				throw SQLAPI.apiErr(dcbp, (dcbp.rc = (short) connRc), 0, 0, 0);
			}
			
			// Unless the network API is 3, the server sends further session data in a fixed order
			// that these reads must follow: fgIdCap as a byte, svinfo, the server character code,
			// a connInfo_t, then svr_pageSize, svr_maxtupLen and svr_smallBBLen as shorts.
			if (dcbp.neti.netApi != 3)
			{
					dcbp.fgIdCap = dcbp.neti.midRecvByte();

					svinfo = dcbp.neti.midRecvInt();
					int server_lcode_num = dcbp.neti.midRecvInt();

					dcbp.neti.midRecv(rcvci);
					
					dcbp.svr_pageSize = dcbp.neti.midRecvShort();
					dcbp.svr_maxtupLen = dcbp.neti.midRecvShort();
					dcbp.svr_smallBBLen = dcbp.neti.midRecvShort();
					
					conn._serverlcode = 
							dcbp.pDBCharsetInfo.client.serverlcode = (short) (server_lcode_num);
					dcbp.pDBCharsetInfo.errmsg.err_cs.serverlcode = (short) (server_lcode_num);
					
			}
			
			if (dcbp.neti.oword2 == 1) {
				dcbp.fgSvType = 1;
			} else {
				dcbp.fgSvType = 0;
			}
			
			dcbp.hSess = sesnum[0];
			dcbp.svname = new String(l_svadr);
			dcbp.dbname = conn.dbname;
			dcbp.uid = conn.uid;
			dcbp.pwd = conn.password;

			// With fgIdCap set to 1, the server, database and user names kept in the DCB are
			// upper-cased.
			if (dcbp.fgIdCap == 1) {
				dcbp.svname = dcbp.svname.toUpperCase();
				dcbp.dbname =  dcbp.dbname.toUpperCase();
				dcbp.uid =  dcbp.uid.toUpperCase();
			}

			// date/time formats are packed as 4-bit fields in svinfo
			if ((opts_maxint & 1) > 0)
				dcbp.dtInFmt = (short) ((svinfo & 0x0000000f));

			if ((opts_maxint & 2) > 0)
				dcbp.dtOutFmt = (short) (((svinfo & 0x000000f0) >> 4));

			if ((opts_maxint & 4) > 0)
				dcbp.tmInFmt = (short) (((svinfo & 0x00000f00) >> 8));

			if ((opts_maxint & 8) > 0)
				dcbp.tmOutFmt = (short) (((svinfo & 0x0000f000) >> 12));

			// For example, svinfo 0x00350000 gives tsInFmt 5 and tsOutFmt 3; date and time input
			// formats above 13 fall back to 12.
			dcbp.tsInFmt = (short) (((svinfo & 0x000f0000) >> 16));
			dcbp.tsOutFmt = (short) (((svinfo & 0x00f00000) >> 20));

			if (dcbp.dtInFmt > 13)
				dcbp.dtInFmt = 12;
			
			if (dcbp.tmInFmt > 13)
				dcbp.tmInFmt = 12;

			// A positive value returned by the server for one of these settings sets rc to 79 and
			// leaves the DCB field alone; otherwise the DCB takes the locally requested value from
			// connInfo.
			if (rcvci.atcmt > 0) {
				rc = 79;
			} else
				dcbp.fgCommit = (short) conn.connInfo.atcmt;	    	
			
			if (rcvci.cbmode > 0) {
				rc = 79;
			} else
				dcbp.fgCBMode = (short) conn.connInfo.cbmode;	    	
			if (rcvci.fotype > 0) {
				rc = 79;
			} else
				dcbp.foSQLType = (short) conn.connInfo.fotype;
			
			if (rcvci.txniso > 0) {
				rc = 79;
			} else
				dcbp.fgTxnIso = (short) conn.connInfo.txniso;
			
			if (rcvci.cliLcode.compareTo("ERROR") == 0) {
				rc = 79;
			}
			
			if (rcvci.lang.compareTo("ERROR") == 0) {
				rc = 79;
			}
			
			if (rc != 0 && (rcvci.locktimo > 0 || rcvci.strsz > 0 || rcvci.strop > 0)) {
				rc = 79;
			}
			
			// The combined code is the larger of the connect code and rc. For example, connRc 0
			// with rc 79 gives 79, which drops the new session unless fgConn is 1 and advances the
			// state with 79.
			int finalRc = (connRc > rc) ? connRc : rc;
			
			if (connRc < 99 && dcbp.fgConn != 1 && (finalRc != 0 || ERR.isError(finalRc)))
				dcbp.neti.midDisConn(sesnum[0], 0);
			
			dcbp.NextConnState(7, (short) finalRc);
  																
		    // STRSZ, STROP and LTIMO are sent to the server as options 1417, 1420 and 1107; DSCMT
		    // only updates fgDsCmt locally, which disconnect() later reads.
		    if ((property_val = conn.props.getProperty("STRSZ")) != null)
		    	conn.setOptionValue(1417, Integer.valueOf(Integer.parseInt(property_val)));
		    																															    	
		    if ((property_val = conn.props.getProperty("STROP")) != null)
		    	conn.setOptionValue(1420, Integer.valueOf(Integer.parseInt(property_val)));
		    																										    	
		    if ((property_val = conn.props.getProperty("DSCMT")) != null)
		    	conn.hdbc.dcbp.fgDsCmt = Byte.parseByte(property_val);
		    	 												
		    if ((property_val = conn.props.getProperty("LTIMO")) != null)
		    	conn.setOptionValue(1107, Integer.valueOf(Integer.parseInt(property_val)));						       	
		    
			// Auto-commit is turned on only when ATCMT parsed as 1.
			conn.setAutoCommit((conn.connInfo.atcmt == 1) ? true : false);
		    
		} catch (SQLWarning ex) {
			lastWarning=ex;
		}

		// This runs after the warning catch, so it also runs when the connect produced a warning;
		// the fetchSize property affects only statements created later.
		gbDbCase = SQLGetInfoShort((short) 28);
		closed = false;
		String property_val = null;
		
		if ((property_val = props.getProperty("fetchSize")) != null)
			fetchSize = Integer.parseInt(property_val);
		
		// errlcode is sent as option 1145, then option 1113 is set to 0.
		setOptionValue(1145, errlcode);

		this.setOptionValue(1113, Integer.valueOf(0));		   
		
	}
	
	// Ask whether the wrapped object is a wrapper for the API.
	public boolean isWrapperFor(Class<?> arg0) throws SQLException {
		return false;
	}
	
	// Return a Java API for this wrapper.
	public <T> T unwrap(Class<T> arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "<T> T unwrap(Class<T> arg0)");
	}
	
	public void abort(Executor arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "void abort(Executor executor)");
	}
	
	public void clearWarnings() throws SQLException {

		logger.finer("ENTRY");
		this.lastWarning = null;

	}
	
	public void closeAllStmt() throws SQLException{
		// The loop runs over a copy, so closing a statement can change the statements list without
		// disturbing the iteration.
		for(Statement stmt:new ArrayList<Statement>(statements))
			stmt.close();
	}
	
	/**
	 * A second call throws a SQLWarning. Blobs are freed first. Then, under the object lock,
	 * attribute 1403 is cleared, statements are closed while the session is still open, the
	 * connection is released and the handle freed. A negative release result throws and leaves
	 * closed false.
	 */
	public void close() throws SQLException {
		logger.finer("ENTRY");

		if (this.closed) {
			throw new SQLWarning("Connection has been close");
		}
		
		freeBlobs();
		
		synchronized (this) {
			this.applySetConnectAttr(1403,
					Integer.valueOf(0));
			
			closeAllStmt();
			
			if (this.releaseConnection() < 0)
				throw SQLAPI.apiErr(hdbc.dcbp, hdbc.dcbp.rc, 0, 0, 0);
			releaseHandle(hdbc); 
			hdbc = null;
			this.closed = true;
		}
		
	}
	
	
	public void commit() throws SQLException {
		logger.finer("ENTRY");
		freeBlobs();
		
		// The frame carries request code 6, subcode 0x3f5 and 0 for commit, where rollback() sends
		// 1 in the same slot; simpleSend0 handles the reply.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        
        try {
			packer.write(1244940852);
			packer.write(6);
			packer.write(0x3f5);
			packer.write(0);
			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}

        byte[] bytes = out.toByteArray();
        
        simpleSend0(this.hdbc.dcbp.neti, bytes);
		
	}
	
	
	public Array createArrayOf(String arg0, Object[] arg1)
			throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "createArrayOf(String typeName, Object[] elements)");
	}


	public java.sql.Blob createBlob() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Blob createBlob()");
	}
	

	public java.sql.Clob createClob() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Clob createClob()");
	}
	
	
	public java.sql.NClob createNClob() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "NClob createNClob()");
	}
	
	
	public SQLXML createSQLXML() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "SQLXML createSQLXML()");
	}
	
	
	public java.sql.Statement createStatement() throws SQLException {

		logger.finer("ENTRY");

		// Each statement is registered for closeAllStmt() and given the connection's fetch size;
		// callable and prepared statements below follow the same steps.
		Statement stmt = new Statement(this);
		statements.add(stmt);
		stmt.setFetchSize(fetchSize);
		return stmt;
	}
	
	
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException {
		logger.finer("ENTRY");
		
		Statement stmt = new Statement(this, resultSetType, resultSetConcurrency);
		statements.add(stmt);
		stmt.setFetchSize(fetchSize);
		return stmt;

	}
	
	
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)");
	}
	
	
	public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Struct createStruct(String typeName, Object[] attributes)");
	}
	
	
	public boolean getAutoCommit() throws SQLException {
		logger.finer("ENTRY");
		
		// Any nonzero value of option 102 means auto-commit is on.
		if (((Integer) this.getOptionRaw(102)).intValue() != 0)
			return true;
		else
			return false;
	}	

	
	public String getCatalog() throws SQLException {
		logger.finer("ENTRY");

		// Option 109 is queried as a string.
		return (String) sendOptionQuery(109, 1);
	
	}
	
	
	public Properties getClientInfo() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Properties getClientInfo()");
	}
	
	
	public String getClientInfo(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "String getClientInfo(String name)");
	}
	
	
	public int getHoldability() throws SQLException {
		logger.finer("ENTRY");
		Object value;
		int result;

		value = this.getOptionRaw(1126);

		// A server value of 2 means holdable cursors and anything else means close at commit,
		// matching the 2 or 1 that setHoldability() sends.
		if (value.equals(Integer.valueOf(2))){
			result = java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT;
		}else{
			result = java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
		}

		return result;
	}
	
	/**
	 * A new metadata object is built on each call.
	 */
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {

		logger.finer("ENTRY");
		return new DatabaseMetaData(this);
	}
	
	
	public int getNetworkTimeout() throws SQLException {
		logger.finer("ENTRY");
		// Returns the stored value only; nothing is read from the session.
		return (int) this.networkTimeout;
	}

	
	public String getSchema() throws SQLException {
		logger.finer("ENTRY");
		// The schema is reported as the login user name.
		return this.getUserName();
	}

	
	public int getTransactionIsolation() throws SQLException {
		Integer value = null;

		synchronized (this) {
			checkClosed(closed);
			try {
				value = (Integer) this.getOptionRaw(108);
			} catch (SQLWarning ex) {
				lastWarning = ex;
			}
		}
		
		// Server levels 1, 2, 4 and 8 equal the JDBC constants they map to, and any other value is
		// returned as is, so the server value passes through unchanged.
		switch(value.intValue()) {
			case 1:
				return java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
			case 2:
				return java.sql.Connection.TRANSACTION_READ_COMMITTED;
			case 4:
				return java.sql.Connection.TRANSACTION_REPEATABLE_READ;
			case 8:
				return java.sql.Connection.TRANSACTION_SERIALIZABLE;
			default:
				return value.intValue();
			
		}

	}
	
	
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return null;
	}
	
	
	public SQLWarning getWarnings() throws SQLException {

		logger.finer("ENTRY");
		return this.lastWarning;
	}
	
	
	public boolean isClosed() throws SQLException {
		return this.closed;
	}
	
	
	public boolean isReadOnly() throws SQLException {

		logger.finer("ENTRY");
		Integer value = null;

		synchronized (this) {
			checkClosed(closed);
			try {
				value = (Integer) this.getOptionRaw(101);
			} catch (SQLWarning ex) {
				lastWarning = ex;
			}
		}

		if (value.intValue() == 1)
			return true;
		else
			return false;

	}
	
	
	public boolean isValid(int arg0) throws SQLException {
		logger.finer("ENTRY");

		// Only the closed flag is checked; the timeout is ignored and no round trip is made.
		if (this.isClosed()) {
			return false;
		}
		return true;
	}
	
	
	public String nativeSQL(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "String nativeSQL(String sql)");
	}
	
	
	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		logger.finer("ENTRY");
		java.sql.CallableStatement callStmt = new CallableStatement(this, sql);
		statements.add((Statement) callStmt);
		callStmt.setFetchSize(fetchSize);
		return callStmt;
	}
	
	
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		logger.finer("ENTRY");
		java.sql.CallableStatement callStmt = new CallableStatement(this, sql, resultSetType, resultSetConcurrency);
		statements.add((Statement) callStmt);
		callStmt.setFetchSize(fetchSize);
		return callStmt;
	}
	
	
	public java.sql.CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3)
			throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,\r\n"
									+ "\t\t\tint resultSetHoldability)");
		}
	
	
	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
		logger.finer("ENTRY");
		java.sql.PreparedStatement ps = new PreparedStatement(this, sql);
		statements.add((Statement) ps);
		ps.setFetchSize(fetchSize);
		return ps;

	}
	
	
	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
			throws SQLException {
		
		// Both constants prepare a plain statement; the flag itself is not passed on, and any
		// other value is unsupported.
		if(autoGeneratedKeys == java.sql.Statement.RETURN_GENERATED_KEYS
				|| autoGeneratedKeys == java.sql.Statement.NO_GENERATED_KEYS) {
			return this.prepareStatement(sql);
		} else
			throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
					+ getResourceBundle().getString(
							"JERR_UNSUPPORT_OPERATION") + "PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)");
	}
	
	
	public java.sql.PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "PreparedStatement prepareStatement(String sql, int[] columnIndexes)");
	}
	
	
	public java.sql.PreparedStatement prepareStatement(String arg0, String[] arg1)
			throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "PreparedStatement prepareStatement(String sql, String[] columnNames)");
	}
	
	
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
			throws SQLException {

		logger.finer("ENTRY");
		java.sql.PreparedStatement ps = new PreparedStatement(this, sql, resultSetType, resultSetConcurrency);
		statements.add((Statement) ps);
		ps.setFetchSize(fetchSize);
		return ps;
	
	}
	
	
	public java.sql.PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3)
			throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,\r\n"
									+ "\t\t\tint resultSetHoldability)");
	}
	
	public void releaseSavepoint(Savepoint arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "void releaseSavepoint(Savepoint savepoint)");
	}
	
	
	public void rollback() throws SQLException {
		logger.finer("ENTRY");
		
		freeBlobs();
		
		// Uses the same frame as commit() with 1 in place of 0.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        
        try {
			packer.write(1244940852);
			packer.write(6);
			packer.write(0x3f5);
			packer.write(1);
			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}

        byte[] bytes = out.toByteArray();
        
        simpleSend0(this.hdbc.dcbp.neti, bytes);
		
	}
	
	public void rollback(Savepoint arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "void rollback(Savepoint savepoint)");
	}
	
	
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		logger.finer("ENTRY :" + autoCommit);
		this.setOptionValue(102, 
				Integer.valueOf((autoCommit) ? 1 : 0));
	}
	
	public void setCatalog(String arg0) throws SQLException {

	}
	
	public void setClientInfo(Properties arg0) throws SQLClientInfoException {
		throw new SQLClientInfoException("void setClientInfo(Properties properties)",
				null);
	}
	
	
	public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
		throw new SQLClientInfoException("void setClientInfo(String name, String value)",
				null);
	}
	
	
	public void setHoldability(int holdabilityarg) throws SQLException {

		logger.finer("ENTRY");
		// Any value other than HOLD_CURSORS_OVER_COMMIT is sent as 1.
		int holdability = 1;

		if (holdabilityarg == java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT)
			holdability = 2;

		synchronized (this) {
			checkClosed(closed);
			try {
				this.setOptionValue(1126, holdability);
			} catch (SQLWarning ex) {
				lastWarning = ex;
			}
		}

	}
	
	
	public void setNetworkTimeout(Executor arg0, int milliseconds)
			throws SQLException {
		logger.finer("ENTRY");
		// The executor is ignored; the value is only stored, to be read by getNetworkTimeout() and
		// by initialize().
		this.networkTimeout = milliseconds;
	}
	
	
	public void setReadOnly(boolean arg0) throws SQLException {

	}
	
	
	public Savepoint setSavepoint() throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Savepoint setSavepoint()");
	}
	
	
	public Savepoint setSavepoint(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "Savepoint setSavepoint(String name)");
	}
	
	
	public void setSchema(String arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "void setSchema(String schema)");
	}
	
	
	public void setTransactionIsolation(int attrvalue) throws SQLException {
		logger.finer("ENTRY");

		synchronized (this) {
			checkClosed(closed);
			try {
				// TRANSACTION_NONE turns auto-commit on instead of writing option 108; the
				// standard levels are sent as 1, 2, 4 and 8, and unknown values unchanged. A
				// SQLWarning is kept rather than thrown.
				switch (attrvalue) {
				case java.sql.Connection.TRANSACTION_NONE:
					this.setAutoCommit(true);
					break;
				case java.sql.Connection.TRANSACTION_READ_UNCOMMITTED:
					this.setOptionValue(108, 1);
					break;
				case java.sql.Connection.TRANSACTION_READ_COMMITTED:
					this.setOptionValue(108, 2);
					break;
				case java.sql.Connection.TRANSACTION_REPEATABLE_READ:
					this.setOptionValue(108, 4);
					break;
				case java.sql.Connection.TRANSACTION_SERIALIZABLE:
					this.setOptionValue(108, 8);
					break;
				default:
					this.setOptionValue(108, attrvalue);	
				}
			} catch (SQLWarning ex) {
				lastWarning = ex;
			}
		}
	}
	
	
	public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
				+ getResourceBundle().getString(
						"JERR_UNSUPPORT_OPERATION") + "void setTypeMap(Map<String, Class<?>> map)");
	}
	
	
	final void addBlob(Blob blob) {
		blobs.add(blob);
	}
	
	
	/**
	 * A free that throws stops the loop before clear(), so the list stays as it was.
	 */
	private void freeBlobs() throws SQLException {
		for(Blob blob:blobs)
			blob.free();
		blobs.clear();
	}

}
