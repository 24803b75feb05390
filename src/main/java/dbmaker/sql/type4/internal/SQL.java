package dbmaker.sql.type4.internal;

public class SQL {
	/**
	 * The ODBC-style return code of rc: 0 for success, 1 for success with information (1 to 99),
	 * -1 for an error. It is also placed in out[0].
	 */
	public static int getSQLrc(int handleType, CDCB_t dcbp, int rc, int[] out) {
		out[0] = (rc == 0) ? 0 : ERR.isError(rc) ? -1 : 1;
		return out[0];
	}
}
