package dbmaker.sql.type4.internal;

/**
 * The state of one connection: its channel, session, the settings the server returned and the
 * last error. A session exists while hSess is not -1.
 */
public class CDCB_t {
	public static class diag_t {
		public int nErr = 0;
	}

	public int mark = 1111704643; // valid DCB
	public int pincon = 1;
	public int pinuse = 1;
	public int fgDConn = 0;
	public CDCB_t nextfree = null;
	public CNET_t neti = new CNET_t();
	public CCMD_t cmdp = null;
	public diag_t diag = new diag_t();
	public int hSess = -1;
	public String dbname, uid, pwd, svname;
	public short fgCBMode, svr_pageSize, svr_maxtupLen, svr_smallBBLen;
	public byte fgDsCmt = 0;
	public short fgCommit = 0;
	public short loginTime = 0; // seconds, 0 for none
	public DBCharsetInfo_t pDBCharsetInfo = new DBCharsetInfo_t();
	public int oword1, oword2, oword3, oword4;
	public String fname, errarg;
	public short rc = 0;
	public int fgConn = 0;
	public byte fgIdCap = 0;
	public int fgSvType = 0;
	public short dtInFmt, dtOutFmt, tmInFmt, tmOutFmt, tsInFmt, tsOutFmt;
	public short foSQLType, fgTxnIso;

	public static boolean isInvCDCB(CDCB_t dcbp) {
		return dcbp == null || dcbp.mark != 1111704643;
	}

	public static boolean isConn(int hSess) {
		return hSess != -1;
	}

	public void clearErrInfo() {
		rc = 0;
		oword1 = oword2 = oword3 = oword4 = 0;
		fname = errarg = null;
	}

	/**
	 * Records the error code and its arguments; returns the code.
	 */
	public int dcbErr(int code, int arg1, int arg2, int arg3) {
		rc = (short) code;
		oword1 = arg1;
		oword2 = arg2;
		oword3 = arg3;
		return code;
	}

	/**
	 * Attribute 103 is the login timeout in seconds; the others need nothing of the DCB.
	 */
	public int apiSetConnectAttr(short attrib, Object value) {
		if (attrib == 103)
			loginTime = ((Number) value).shortValue();
		return 0;
	}

	/**
	 * Invalidates the DCB and closes its channel: 0, or 5115 for a DCB that is not valid.
	 */
	public int apiFreeDCB() {
		if (isInvCDCB(this))
			return 5115;
		mark = 0;
		neti.close();
		return 0;
	}

	/**
	 * 0 when api may run now: connect (7) needs no session, disconnect (9) needs one.
	 * Else the refusal is recorded as the last error.
	 */
	public int ChkConnState(int api) {
		if (api == 7)
			return isConn(hSess) ? dcbErr(5304, 0, 0, 0) : 0;
		return isConn(hSess) ? 0 : dcbErr(5305, 0, 0, 0);
	}

	/**
	 * The state after api ended with rc: a failed connect and a successful disconnect leave no
	 * session; otherwise the state stays.
	 */
	public void NextConnState(int api, short rc) {
		if (api == 7 ? ERR.isError(rc) : api == 9 && !ERR.isError(rc))
			hSess = -1;
	}

	/**
	 * No command cache is kept, so there is nothing to drop.
	 */
	public int dropCmdCache() {
		return 0;
	}

	/**
	 * The link is lost, and with it the session.
	 */
	public void apiConnFail(int rc) {
		hSess = -1;
	}
}
