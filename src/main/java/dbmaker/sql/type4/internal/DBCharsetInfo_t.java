package dbmaker.sql.type4.internal;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import dbmaker.sql.type4.JdbcCommon;

/**
 * The charsets of client and server and the error texts of a connection.
 */
public class DBCharsetInfo_t {
	public static class charset_t {
		public String name = StandardCharsets.UTF_8.name(); // the payload strings are UTF-8
		public short serverlcode = 0;
	}

	public static class errmap_t {
		public Locale locale = null;
		public String lang = "";
	}

	public static class errmsg_t {
		public errmap_t err_map = new errmap_t();
		public charset_t err_cs = new charset_t();
		public int finited = 0;

		/**
		 * Loads the error texts for the locale, the default one when null. 0 on success.
		 */
		public int utInitErrmsg(Locale locale) {
			err_map.locale = (locale != null) ? locale : Locale.getDefault();
			err_map.lang = err_map.locale.getLanguage();
			try {
				ResourceBundle.getBundle(JdbcCommon.BUNDLE, err_map.locale);
				return 0;
			} catch (MissingResourceException e) {
				return 10851;
			}
		}
	}

	public charset_t client = new charset_t();
	public errmsg_t errmsg = new errmsg_t();
}
