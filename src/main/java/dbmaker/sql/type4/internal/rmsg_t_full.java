package dbmaker.sql.type4.internal;

/**
 * Reply header; the channel reads rc and dlen[0] in that order.
 */
public class rmsg_t_full {
	public short rc = 0;
	public int[] dlen = new int[1];
}
