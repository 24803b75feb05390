package dbmaker.sql.type4.internal;

/**
 * Session settings that the client sends at login and the server answers with; the server's
 * positive values override the client's.
 */
public class connInfo_t {
	public int atcmt = 1; // autocommit
	public int cbmode = 0;
	public int fotype = 0;
	public int txniso = 0;
	public int locktimo = 0;
	public int strsz = 0;
	public int strop = 0;
	public String cliLcode = "";
	public String lang = "";
}
