package dbmaker.sql.type4.internal;

/**
 * The environment: the list of connection handles (linked through HDBCI_t.next) and the DCBs that
 * are free for reuse (linked through CDCB_t.nextfree).
 */
public class ENV_t {
	public HDBCI_t hdbci = null;
	public CDCB_t pFreeDCB = null;
}
