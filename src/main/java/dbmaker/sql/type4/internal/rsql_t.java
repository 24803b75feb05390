package dbmaker.sql.type4.internal;

/**
 * Request header; the channel sends mark, func, dlen[0], iword[0] and dword in that order.
 */
public class rsql_t {
	public int mark = 0;
	public int func = 0;
	public int[] dlen = new int[1];
	public int[] iword = new int[1];
	public int dword = 0;
}
