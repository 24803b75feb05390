package dbmaker.sql.type4.internal;

/**
 * A command of a DCB, kept in the DCB's circular, doubly linked cmdp list.
 */
public class CCMD_t {
	public CCMD_t next = this;
	public CCMD_t prev = this;
	public int mark = 0;

	/**
	 * Drops the command's in-memory result table and invalidates the command. Nothing here keeps
	 * rows in memory, so this cannot fail.
	 */
	public int dropMemTab() {
		mark = 0;
		return 0;
	}
}
