package dbmaker.sql.type4.internal;

/**
 * Where the server is: address, port and the network compression flag.
 */
public class netInfo_t {
	public String svadr = null;
	public int ptnum = 0;
	public int netzc = 0;
}
