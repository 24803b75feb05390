package dbmaker.sql.type4;

import java.io.ByteArrayInputStream;

import org.msgpack.type.Value;

/**
 * Debug help for payloads.
 */
public class MsgpackUtil {
	/**
	 * Prints each value of a msgpack payload on a line of its own.
	 */
	public static void print(byte[] bytes) {
		for (Value value : JdbcCommon.msgpack.createUnpacker(new ByteArrayInputStream(bytes)))
			System.out.println(value);
	}
}
