package dbmaker.sql.type4.internal;

/**
 * The environment handle: one for the driver, holding its connection handles.
 */
public class HENVI {
	public ENV_t envp = new ENV_t();
	public int conn = 0; // open connections
}
