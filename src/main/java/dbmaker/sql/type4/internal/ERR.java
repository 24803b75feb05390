package dbmaker.sql.type4.internal;

/**
 * Classifies return codes: up to 99 is success or a warning, above 99 an error.
 */
public class ERR {
	/** The channel's own codes: the link failed, or the server closed it. */
	public static final int NET_DISCON = 5120;
	public static final int NET_CRASH = 5121;

	public static boolean isError(int rc) {
		return rc > 99;
	}

	public static boolean isDisconErr(int rc) {
		return rc == NET_DISCON || rc == NET_CRASH;
	}

	public static boolean isCrashErr(int rc) {
		return rc == NET_CRASH;
	}
}
