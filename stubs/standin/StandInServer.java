/*
 * Stand-in for the database server that the type4 driver talks to. It speaks the driver's wire
 * protocol (see dbmaker.sql.type4.internal.CNET_t) on loopback and does the work of each request
 * the driver sends: login, session options, server info, commit and rollback, disconnect. It
 * holds no tables and runs no SQL.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

import dbmaker.sql.type4.internal.CNET_t;

public class StandInServer implements Runnable {
	private static final int END = 877278282, CLOSE = 1296715082, ERROR = 1002;
	private static final Map<Integer, Object> INFO = Map.of(28, 1, 18, "1.0 stand-in", 105, 65536, 113, "Y");
	private static final MessagePack msgpack = new MessagePack();
	private final AtomicInteger sessions = new AtomicInteger();
	private final ServerSocket server;
	private final String dbname, user, password;

	/** Listens on loopback at port, any free one for 0. */
	public StandInServer(int port, String dbname, String user, String password) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.dbname = dbname.toUpperCase();
		this.user = user;
		this.password = password;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Serves each client on a thread of its own. */
	public void run() {
		try {
			while (true) {
				Socket client = server.accept();
				Thread thread = new Thread(() -> serve(client));
				thread.setDaemon(true);
				thread.start();
			}
		} catch (IOException e) {
			System.err.println("stand-in server stopped: " + e);
		}
	}

	private void serve(Socket socket) {
		try (socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			// login frame: dbname, uid, pwd, fgConn, netzc, the client's connInfo_t (7 ints, 2 strings)
			String db = in.readUTF(), uid = in.readUTF(), pwd = in.readUTF();
			for (int i = 0; i < 9; i++)
				in.readInt();
			in.readUTF();
			in.readUTF();
			String refusal = !db.equals(dbname) ? "no database " + db
					: !uid.equals(user) || !pwd.equals(password) ? "wrong user or password" : null;
			int session = (refusal == null) ? sessions.incrementAndGet() : 0;
			out.writeInt(refusal == null ? 0 : 2001);
			out.writeInt(session);
			out.writeUTF(refusal == null ? "" : refusal);
			if (refusal != null) {
				out.flush();
				return;
			}
			// settings: id-case byte, svinfo, server lcode, a connInfo_t with no overrides,
			// page size, max tuple length, small BB length
			out.writeByte(1);
			out.writeInt(0);
			out.writeInt(0);
			for (int i = 0; i < 7; i++)
				out.writeInt(0);
			out.writeUTF("");
			out.writeUTF("");
			out.writeShort(4096);
			out.writeShort(4096);
			out.writeShort(1024);
			out.flush();

			Map<Integer, Object> options = new HashMap<>(
					Map.of(25, 0, 101, 0, 28, 1, 102, 1, 108, 2, 109, dbname, 1126, 1));
			while (true) {
				if (in.readInt() == CNET_t.DISCONNECT) { // else a request header's mark
					int rc = (in.readInt() == session) ? 0 : 2008;
					in.readInt(); // fgDConn
					out.writeInt(rc);
					out.flush();
					if (rc == 0)
						return;
					continue;
				}
				in.readInt(); // func
				byte[] request = new byte[in.readInt()];
				in.readInt(); // iword[0]
				in.readInt(); // dword
				in.readFully(request);
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				int rc = answer(msgpack.createUnpacker(new ByteArrayInputStream(request)),
						msgpack.createPacker(reply), options);
				out.writeShort(rc);
				out.writeInt(reply.size());
				reply.writeTo(out);
				out.flush();
			}
		} catch (IOException e) {
			// the client is gone
		}
	}

	/**
	 * Answers one request: a leading 0, then the requested entry or an error entry, then the
	 * closing value. Returns the code of the error entry, 0 without one.
	 */
	private int answer(Unpacker in, Packer out, Map<Integer, Object> options) throws IOException {
		in.readInt(); // START
		int tag = in.readInt();
		out.write(0);
		int code = 0;
		String text = null;
		switch (tag) {
		case 29: { // set option: option, type 4 int, 1 string or 1023 Xid
			int option = in.readInt(), type = in.readInt();
			Object value = (type == 4) ? (Object) in.readInt() : (type == 1) ? in.readString()
					: (type == 1023) ? List.of(in.readInt(), in.readByteArray(), in.readByteArray()) : null;
			if (value == null) {
				code = 2003;
				text = "unknown value type " + type;
			} else if (option == 108 && !List.of(1, 2, 4, 8).contains(value)) {
				code = 2005;
				text = "invalid isolation level " + value;
			} else if (option == 108 && value.equals(1)) {
				options.put(option, 2);
				code = 79;
				text = "isolation level 1 raised to 2";
			} else
				options.put(option, value);
			break;
		}
		case 32: // read option: option, wanted type 1 string or 4 int
		case 33: { // read info type: type, wanted type 1 string or 4 long
			int key = in.readInt(), wanted = in.readInt();
			Object value = (tag == 32 ? options : INFO).get(key);
			if (value == null) {
				code = 2004;
				text = (tag == 32 ? "no option " : "no info type ") + key;
			} else if (wanted == 1) {
				out.write(tag);
				out.write(String.valueOf(value));
			} else if (value instanceof Integer) {
				out.write(tag);
				if (tag == 32)
					out.write((int) (Integer) value);
				else
					out.write((long) (Integer) value);
			} else {
				code = 2006;
				text = "not a number: " + key;
			}
			break;
		}
		case 6: { // end the transaction: 0x3f5, 0 commit or 1 rollback
			in.readInt();
			int completion = in.readInt();
			if (completion != 0 && completion != 1) {
				code = 2007;
				text = "invalid completion type " + completion;
			}
			break;
		}
		default:
			code = 2009;
			text = "unknown request " + tag;
		}
		if (text != null) {
			out.write(ERROR);
			out.write(code);
			out.write(text);
		}
		if (tag == 6 && code == 0) {
			out.write(CLOSE);
			out.write(0);
		} else
			out.write(END);
		return code;
	}

	/** Arguments: PORT DBNAME USER PASSWORD. */
	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
		System.out.println("stand-in server on 127.0.0.1:" + server.getPort() + ", database " + server.dbname);
		server.run();
	}
}
