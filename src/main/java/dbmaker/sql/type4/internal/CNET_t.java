package dbmaker.sql.type4.internal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.SQLException;

/**
 * The network channel of a DCB: a TCP link to the server. Numbers travel big-endian and strings
 * as modified UTF-8, in the order each frame below gives. An I/O failure closes the link and
 * becomes ERR.NET_DISCON (ERR.NET_CRASH when the server closed it) with the exception's text in
 * errarg.
 */
public class CNET_t {
	/** Opens the disconnect frame, where a request frame opens with its header's mark. */
	public static final int DISCONNECT = 0x44495343;

	public int netApi = 0;
	public short rc = 0;
	public int oword1, oword2, oword3, oword4;
	public String fname, errarg;
	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;

	/**
	 * Login frame: dbname, uid, pwd, fgConn, netzc, then connInfo as midRecv(connInfo_t) reads
	 * it. The server answers rc, the session number and its text; above 99 the login failed.
	 */
	public int midConnect(String dbname, String uid, String pwd, int[] sesnum, int fgConn,
			short loginTime, netInfo_t netInfo, connInfo_t connInfo) {
		fname = "midConnect";
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(netInfo.svadr, netInfo.ptnum), loginTime * 1000);
			socket.setSoTimeout(loginTime * 1000);
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			for (String s : new String[] { dbname, uid, pwd })
				out.writeUTF(s == null ? "" : s);
			for (int i : new int[] { fgConn, netInfo.netzc, connInfo.atcmt, connInfo.cbmode,
					connInfo.fotype, connInfo.txniso, connInfo.locktimo, connInfo.strsz, connInfo.strop })
				out.writeInt(i);
			out.writeUTF(connInfo.cliLcode);
			out.writeUTF(connInfo.lang);
			out.flush();
			rc = (short) in.readInt();
			sesnum[0] = in.readInt();
			String text = in.readUTF();
			socket.setSoTimeout(0);
			if (ERR.isError(rc)) {
				errarg = text;
				close();
			}
			return rc;
		} catch (IOException e) {
			return lost(e);
		}
	}

	/**
	 * Disconnect frame: DISCONNECT, the session number and fgDConn. The server answers rc.
	 */
	public int midDisConn(int session, int fgDConn) {
		fname = "midDisConn";
		try {
			out.writeInt(DISCONNECT);
			out.writeInt(session);
			out.writeInt(fgDConn);
			out.flush();
			return rc = (short) in.readInt();
		} catch (IOException e) {
			return lost(e);
		}
	}

	public void midSend(rsql_t rqptr) throws SQLException {
		try {
			out.writeInt(rqptr.mark);
			out.writeInt(rqptr.func);
			out.writeInt(rqptr.dlen[0]);
			out.writeInt(rqptr.iword[0]);
			out.writeInt(rqptr.dword);
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public void midSend(byte[] data, int len) throws SQLException {
		try {
			out.write(data, 0, len);
		} catch (IOException e) {
			throw failed(e);
		}
	}

	/**
	 * Sends what midSend wrote.
	 */
	public void midCall() throws SQLException {
		try {
			out.flush();
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public void midRecv(rmsg_t_full rpptr) throws SQLException {
		rpptr.rc = midRecvShort();
		rpptr.dlen[0] = midRecvInt();
	}

	public void midRecv(byte[] data, int len) throws SQLException {
		try {
			in.readFully(data, 0, len);
		} catch (IOException e) {
			throw failed(e);
		}
	}

	/**
	 * connInfo_t: atcmt, cbmode, fotype, txniso, locktimo, strsz, strop, cliLcode, lang.
	 */
	public void midRecv(connInfo_t ci) throws SQLException {
		ci.atcmt = midRecvInt();
		ci.cbmode = midRecvInt();
		ci.fotype = midRecvInt();
		ci.txniso = midRecvInt();
		ci.locktimo = midRecvInt();
		ci.strsz = midRecvInt();
		ci.strop = midRecvInt();
		try {
			ci.cliLcode = in.readUTF();
			ci.lang = in.readUTF();
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public byte midRecvByte() throws SQLException {
		try {
			return in.readByte();
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public int midRecvInt() throws SQLException {
		try {
			return in.readInt();
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public short midRecvShort() throws SQLException {
		try {
			return in.readShort();
		} catch (IOException e) {
			throw failed(e);
		}
	}

	public void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			// the link is gone either way
		}
	}

	private int lost(IOException e) {
		close();
		errarg = e.toString();
		return rc = (short) ((e instanceof EOFException) ? ERR.NET_CRASH : ERR.NET_DISCON);
	}

	private SQLException failed(IOException e) {
		return (SQLException) SQLAPI.createException(lost(e)).initCause(e);
	}
}
