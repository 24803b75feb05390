/*
 * Holds a format id and two byte arrays and returns each exactly as the constructor got it; the
 * test builds one and passes it to Connection.setOption.
 */
package dbmaker.sql.type4.xa;

/**
 * A global transaction id that a caller builds and hands to Connection.setOption.
 */
public class Xid implements javax.transaction.xa.Xid {
	private final int formatId;
	private final byte[] globalTransactionId;
	private final byte[] branchQualifier;

	public Xid(int formatId, byte[] globalTransactionId, byte[] branchQualifier) {
		this.formatId = formatId;
		// The arrays are stored, not copied, so a caller who changes one later also changes this
		// id.
		this.globalTransactionId = globalTransactionId;
		this.branchQualifier = branchQualifier;
	}

	public int getFormatId() {
		return formatId;
	}

	public byte[] getGlobalTransactionId() {
		return globalTransactionId;
	}

	public byte[] getBranchQualifier() {
		return branchQualifier;
	}
}
