package dbmaker.sql.type4.internal;

/**
 * The info types that the driver answers from its own table, without asking the server.
 */
public class odbcginf {
	public static class getinfo_map {
		public final int infotype;
		public final Object value;

		getinfo_map(int infotype, Object value) {
			this.infotype = infotype;
			this.value = value;
		}
	}

	public static final getinfo_map[] gbGetinfo = {
			new getinfo_map(29, "\""), // identifier quote character
	};
}
