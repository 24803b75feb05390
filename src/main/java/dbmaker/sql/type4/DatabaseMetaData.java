/*
 * Answers what a caller may ask about the database behind one connection, but only a small set of
 * methods give real answers. The rest throw whatever the inherited unsupported helper builds for
 * their name. The real answers come from the connection in several ways: the connection and URL
 * are returned directly, case rules for unquoted identifiers are read from its gbDbCase field, and
 * most other values are fetched on each call with a numeric info type through SQLGetInfo0 or its
 * typed String, int and boolean variants. Driver version numbers come from a fresh Driver instead.
 * The class declares no fields, so nothing is cached here.
 */
package dbmaker.sql.type4;

import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * What a Connection tells of its server: the answers come from the connection's info calls.
 */
public class DatabaseMetaData extends JdbcCommon implements java.sql.DatabaseMetaData {
	/**
	 * Only hands conn to JdbcCommon; every method below reaches the connection through the
	 * inherited _conn field.
	 */
	public DatabaseMetaData(Connection conn) {
		super(conn);
	}

	/**
	 * Returns the inherited _conn reference itself, typed as the JDBC interface, with no wrapper
	 * in between.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		return _conn;
	}

	/**
	 * Calls getURL on the driver's own Connection class, a method that java.sql.Connection does
	 * not declare, so the text is whatever that class returns.
	 */
	public String getURL() throws SQLException {
		return _conn.getURL();
	}

	/**
	 * The result of SQLGetInfo0 for info type 47 is cast to String: a null result reaches the
	 * caller as null, while a value of any other type throws ClassCastException.
	 */
	public String getUserName() throws SQLException {
		return (String) _conn.SQLGetInfo0((short) 47);
	}

	/**
	 * Same String-cast rule as getUserName, with info type 17.
	 */
	public String getDatabaseProductName() throws SQLException {
		return (String) _conn.SQLGetInfo0((short) 17);
	}

	/**
	 * Goes through SQLGetInfoString instead of casting SQLGetInfo0, so turning the value into
	 * text, and any handling of null, is left to that helper.
	 */
	public String getDatabaseProductVersion() throws SQLException {
		return _conn.SQLGetInfoString((short) 18);
	}

	/**
	 * True only when info type 25 yields exactly the Integer 1; a null or other-typed result is
	 * false, as traced in infoEquals.
	 */
	public boolean isReadOnly() throws SQLException {
		return infoEquals(25, 1);
	}

	/**
	 * Reads the connection's gbDbCase field and makes no info call. The four unquoted-case methods
	 * compare it with 1, 2, 3 and 4 in turn, so for any one value of the field at most one of them
	 * returns true. For example, gbDbCase 2 makes only storesLowerCaseIdentifiers true.
	 */
	public boolean storesUpperCaseIdentifiers() throws SQLException {
		return _conn.gbDbCase == 1;
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException {
		return _conn.gbDbCase == 2;
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		return _conn.gbDbCase == 3;
	}

	/**
	 * Value 4 is the last one tested; a gbDbCase outside 1 to 4, such as 0, leaves all four
	 * methods false.
	 */
	public boolean storesMixedCaseIdentifiers() throws SQLException {
		return _conn.gbDbCase == 4;
	}

	/**
	 * The quoted-identifier counterparts compare info type 93 with 1 to 4 through infoEquals.
	 * Unlike the field-based checks above, each of them makes its own connection call. If the call
	 * yields Integer 3, only supportsMixedCaseQuotedIdentifiers is true.
	 */
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		return infoEquals(93, 1);
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		return infoEquals(93, 2);
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		return infoEquals(93, 3);
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		return infoEquals(93, 4);
	}

	/**
	 * The Object from SQLGetInfo0 is cast to Integer and then unboxed to int. A null result
	 * therefore throws NullPointerException, and a Short or Long throws ClassCastException, so the
	 * connection has to return exactly an Integer for info type 108.
	 */
	public int getMaxCharLiteralLength() throws SQLException {
		return (Integer) _conn.SQLGetInfo0((short) 108);
	}

	/**
	 * Same Integer-then-int rule as getMaxCharLiteralLength, with info type 112.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException {
		return (Integer) _conn.SQLGetInfo0((short) 112);
	}

	/**
	 * String cast as in getUserName, with info type 29; a null result is passed through to the
	 * caller.
	 */
	public String getIdentifierQuoteString() throws SQLException {
		return (String) _conn.SQLGetInfo0((short) 29);
	}

	/**
	 * Uses SQLGetInfoInt, so the conversion of info type 105 to int, and the outcome on null,
	 * belong to that helper rather than to a cast here.
	 */
	public int getMaxStatementLength() throws SQLException {
		return _conn.SQLGetInfoInt((short) 105);
	}

	/**
	 * Likewise leaves the boolean conversion of info type 113 to SQLGetInfoBoolean.
	 */
	public boolean supportsLikeEscapeClause() throws SQLException {
		return _conn.SQLGetInfoBoolean((short) 113);
	}

	/**
	 * Builds a new Driver on every call and returns its major version. No connection or info call
	 * is involved, and unlike the info-based methods it declares no SQLException.
	 */
	public int getDriverMajorVersion() {
		return new Driver().getMajorVersion();
	}

	/**
	 * Same fresh-Driver approach for the minor version, so the major and minor numbers come from
	 * two separate Driver objects.
	 */
	public int getDriverMinorVersion() {
		return new Driver().getMinorVersion();
	}

	/**
	 * Calls equals on the Integer side, so a null result gives false instead of a
	 * NullPointerException. A numerically equal value of another boxed type also gives false: a
	 * Short 1 is not equal to Integer 1. The int infoType is narrowed to short, which leaves the
	 * values passed here, 25 and 93, unchanged.
	 */
	private boolean infoEquals(int infoType, int value) throws SQLException {
		return Integer.valueOf(value).equals(_conn.SQLGetInfo0((short) infoType));
	}

	/**
	 * From here to the end, every method throws the exception unsupported builds for its name,
	 * without touching the connection. A tool that probes capabilities gets an exception here
	 * rather than false or an empty ResultSet.
	 */
	public boolean allProceduresAreCallable() throws SQLException { throw unsupported("allProceduresAreCallable"); }
	public boolean allTablesAreSelectable() throws SQLException { throw unsupported("allTablesAreSelectable"); }
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw unsupported("autoCommitFailureClosesAllResultSets"); }
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException { throw unsupported("dataDefinitionCausesTransactionCommit"); }
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException { throw unsupported("dataDefinitionIgnoredInTransactions"); }
	public boolean deletesAreDetected(int arg0) throws SQLException { throw unsupported("deletesAreDetected"); }
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { throw unsupported("doesMaxRowSizeIncludeBlobs"); }
	public boolean generatedKeyAlwaysReturned() throws SQLException { throw unsupported("generatedKeyAlwaysReturned"); }
	/**
	 * The catalog searches that return a ResultSet never read their pattern arguments, so null,
	 * empty or wildcard patterns all end in the same exception.
	 */
	public ResultSet getAttributes(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getAttributes"); }
	public ResultSet getBestRowIdentifier(String arg0, String arg1, String arg2, int arg3, boolean arg4) throws SQLException { throw unsupported("getBestRowIdentifier"); }
	public String getCatalogSeparator() throws SQLException { throw unsupported("getCatalogSeparator"); }
	public String getCatalogTerm() throws SQLException { throw unsupported("getCatalogTerm"); }
	public ResultSet getCatalogs() throws SQLException { throw unsupported("getCatalogs"); }
	public ResultSet getClientInfoProperties() throws SQLException { throw unsupported("getClientInfoProperties"); }
	public ResultSet getColumnPrivileges(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getColumnPrivileges"); }
	public ResultSet getColumns(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getColumns"); }
	public ResultSet getCrossReference(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) throws SQLException { throw unsupported("getCrossReference"); }
	/**
	 * These throw even though getDatabaseProductVersion above returns a string; no major or minor
	 * number is parsed out of that text.
	 */
	public int getDatabaseMajorVersion() throws SQLException { throw unsupported("getDatabaseMajorVersion"); }
	public int getDatabaseMinorVersion() throws SQLException { throw unsupported("getDatabaseMinorVersion"); }
	public int getDefaultTransactionIsolation() throws SQLException { throw unsupported("getDefaultTransactionIsolation"); }
	/**
	 * getDriverName and getDriverVersion throw, while getDriverMajorVersion and
	 * getDriverMinorVersion answer through Driver, so a version string has to be built from those
	 * two ints.
	 */
	public String getDriverName() throws SQLException { throw unsupported("getDriverName"); }
	public String getDriverVersion() throws SQLException { throw unsupported("getDriverVersion"); }
	public ResultSet getExportedKeys(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getExportedKeys"); }
	public String getExtraNameCharacters() throws SQLException { throw unsupported("getExtraNameCharacters"); }
	public ResultSet getFunctionColumns(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getFunctionColumns"); }
	public ResultSet getFunctions(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getFunctions"); }
	public ResultSet getImportedKeys(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getImportedKeys"); }
	public ResultSet getIndexInfo(String arg0, String arg1, String arg2, boolean arg3, boolean arg4) throws SQLException { throw unsupported("getIndexInfo"); }
	public int getJDBCMajorVersion() throws SQLException { throw unsupported("getJDBCMajorVersion"); }
	public int getJDBCMinorVersion() throws SQLException { throw unsupported("getJDBCMinorVersion"); }
	/**
	 * The remaining limits throw; of the limit methods, only getMaxCharLiteralLength,
	 * getMaxBinaryLiteralLength and getMaxStatementLength return numbers.
	 */
	public int getMaxCatalogNameLength() throws SQLException { throw unsupported("getMaxCatalogNameLength"); }
	public int getMaxColumnNameLength() throws SQLException { throw unsupported("getMaxColumnNameLength"); }
	public int getMaxColumnsInGroupBy() throws SQLException { throw unsupported("getMaxColumnsInGroupBy"); }
	public int getMaxColumnsInIndex() throws SQLException { throw unsupported("getMaxColumnsInIndex"); }
	public int getMaxColumnsInOrderBy() throws SQLException { throw unsupported("getMaxColumnsInOrderBy"); }
	public int getMaxColumnsInSelect() throws SQLException { throw unsupported("getMaxColumnsInSelect"); }
	public int getMaxColumnsInTable() throws SQLException { throw unsupported("getMaxColumnsInTable"); }
	public int getMaxConnections() throws SQLException { throw unsupported("getMaxConnections"); }
	public int getMaxCursorNameLength() throws SQLException { throw unsupported("getMaxCursorNameLength"); }
	public int getMaxIndexLength() throws SQLException { throw unsupported("getMaxIndexLength"); }
	public int getMaxProcedureNameLength() throws SQLException { throw unsupported("getMaxProcedureNameLength"); }
	public int getMaxRowSize() throws SQLException { throw unsupported("getMaxRowSize"); }
	public int getMaxSchemaNameLength() throws SQLException { throw unsupported("getMaxSchemaNameLength"); }
	public int getMaxStatements() throws SQLException { throw unsupported("getMaxStatements"); }
	public int getMaxTableNameLength() throws SQLException { throw unsupported("getMaxTableNameLength"); }
	public int getMaxTablesInSelect() throws SQLException { throw unsupported("getMaxTablesInSelect"); }
	public int getMaxUserNameLength() throws SQLException { throw unsupported("getMaxUserNameLength"); }
	public String getNumericFunctions() throws SQLException { throw unsupported("getNumericFunctions"); }
	public ResultSet getPrimaryKeys(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getPrimaryKeys"); }
	public ResultSet getProcedureColumns(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getProcedureColumns"); }
	public String getProcedureTerm() throws SQLException { throw unsupported("getProcedureTerm"); }
	public ResultSet getProcedures(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getProcedures"); }
	public ResultSet getPseudoColumns(String arg0, String arg1, String arg2, String arg3) throws SQLException { throw unsupported("getPseudoColumns"); }
	public int getResultSetHoldability() throws SQLException { throw unsupported("getResultSetHoldability"); }
	public RowIdLifetime getRowIdLifetime() throws SQLException { throw unsupported("getRowIdLifetime"); }
	public String getSQLKeywords() throws SQLException { throw unsupported("getSQLKeywords"); }
	public int getSQLStateType() throws SQLException { throw unsupported("getSQLStateType"); }
	public String getSchemaTerm() throws SQLException { throw unsupported("getSchemaTerm"); }
	public ResultSet getSchemas() throws SQLException { throw unsupported("getSchemas"); }
	/**
	 * Both getSchemas overloads throw with the same message, since only the method name is passed
	 * to unsupported.
	 */
	public ResultSet getSchemas(String arg0, String arg1) throws SQLException { throw unsupported("getSchemas"); }
	public String getSearchStringEscape() throws SQLException { throw unsupported("getSearchStringEscape"); }
	public String getStringFunctions() throws SQLException { throw unsupported("getStringFunctions"); }
	public ResultSet getSuperTables(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getSuperTables"); }
	public ResultSet getSuperTypes(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getSuperTypes"); }
	public String getSystemFunctions() throws SQLException { throw unsupported("getSystemFunctions"); }
	public ResultSet getTablePrivileges(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getTablePrivileges"); }
	public ResultSet getTableTypes() throws SQLException { throw unsupported("getTableTypes"); }
	public ResultSet getTables(String arg0, String arg1, String arg2, String[] arg3) throws SQLException { throw unsupported("getTables"); }
	public String getTimeDateFunctions() throws SQLException { throw unsupported("getTimeDateFunctions"); }
	public ResultSet getTypeInfo() throws SQLException { throw unsupported("getTypeInfo"); }
	public ResultSet getUDTs(String arg0, String arg1, String arg2, int[] arg3) throws SQLException { throw unsupported("getUDTs"); }
	public ResultSet getVersionColumns(String arg0, String arg1, String arg2) throws SQLException { throw unsupported("getVersionColumns"); }
	public boolean insertsAreDetected(int arg0) throws SQLException { throw unsupported("insertsAreDetected"); }
	public boolean isCatalogAtStart() throws SQLException { throw unsupported("isCatalogAtStart"); }
	/**
	 * isWrapperFor throws for any Class, even this class's own interface, instead of returning
	 * true; unwrap below behaves the same way.
	 */
	public boolean isWrapperFor(Class<?> arg0) throws SQLException { throw unsupported("isWrapperFor"); }
	public boolean locatorsUpdateCopy() throws SQLException { throw unsupported("locatorsUpdateCopy"); }
	public boolean nullPlusNonNullIsNull() throws SQLException { throw unsupported("nullPlusNonNullIsNull"); }
	public boolean nullsAreSortedAtEnd() throws SQLException { throw unsupported("nullsAreSortedAtEnd"); }
	public boolean nullsAreSortedAtStart() throws SQLException { throw unsupported("nullsAreSortedAtStart"); }
	public boolean nullsAreSortedHigh() throws SQLException { throw unsupported("nullsAreSortedHigh"); }
	public boolean nullsAreSortedLow() throws SQLException { throw unsupported("nullsAreSortedLow"); }
	public boolean othersDeletesAreVisible(int arg0) throws SQLException { throw unsupported("othersDeletesAreVisible"); }
	public boolean othersInsertsAreVisible(int arg0) throws SQLException { throw unsupported("othersInsertsAreVisible"); }
	public boolean othersUpdatesAreVisible(int arg0) throws SQLException { throw unsupported("othersUpdatesAreVisible"); }
	public boolean ownDeletesAreVisible(int arg0) throws SQLException { throw unsupported("ownDeletesAreVisible"); }
	public boolean ownInsertsAreVisible(int arg0) throws SQLException { throw unsupported("ownInsertsAreVisible"); }
	public boolean ownUpdatesAreVisible(int arg0) throws SQLException { throw unsupported("ownUpdatesAreVisible"); }
	/**
	 * The supports checks throw rather than answering false. Of that family, only
	 * supportsMixedCaseIdentifiers, supportsMixedCaseQuotedIdentifiers and
	 * supportsLikeEscapeClause, above, return a value.
	 */
	public boolean supportsANSI92EntryLevelSQL() throws SQLException { throw unsupported("supportsANSI92EntryLevelSQL"); }
	public boolean supportsANSI92FullSQL() throws SQLException { throw unsupported("supportsANSI92FullSQL"); }
	public boolean supportsANSI92IntermediateSQL() throws SQLException { throw unsupported("supportsANSI92IntermediateSQL"); }
	public boolean supportsAlterTableWithAddColumn() throws SQLException { throw unsupported("supportsAlterTableWithAddColumn"); }
	public boolean supportsAlterTableWithDropColumn() throws SQLException { throw unsupported("supportsAlterTableWithDropColumn"); }
	public boolean supportsBatchUpdates() throws SQLException { throw unsupported("supportsBatchUpdates"); }
	public boolean supportsCatalogsInDataManipulation() throws SQLException { throw unsupported("supportsCatalogsInDataManipulation"); }
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException { throw unsupported("supportsCatalogsInIndexDefinitions"); }
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { throw unsupported("supportsCatalogsInPrivilegeDefinitions"); }
	public boolean supportsCatalogsInProcedureCalls() throws SQLException { throw unsupported("supportsCatalogsInProcedureCalls"); }
	public boolean supportsCatalogsInTableDefinitions() throws SQLException { throw unsupported("supportsCatalogsInTableDefinitions"); }
	public boolean supportsColumnAliasing() throws SQLException { throw unsupported("supportsColumnAliasing"); }
	public boolean supportsConvert() throws SQLException { throw unsupported("supportsConvert"); }
	/**
	 * Both supportsConvert forms throw, whatever pair of type codes is passed.
	 */
	public boolean supportsConvert(int arg0, int arg1) throws SQLException { throw unsupported("supportsConvert"); }
	public boolean supportsCoreSQLGrammar() throws SQLException { throw unsupported("supportsCoreSQLGrammar"); }
	public boolean supportsCorrelatedSubqueries() throws SQLException { throw unsupported("supportsCorrelatedSubqueries"); }
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { throw unsupported("supportsDataDefinitionAndDataManipulationTransactions"); }
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException { throw unsupported("supportsDataManipulationTransactionsOnly"); }
	public boolean supportsDifferentTableCorrelationNames() throws SQLException { throw unsupported("supportsDifferentTableCorrelationNames"); }
	public boolean supportsExpressionsInOrderBy() throws SQLException { throw unsupported("supportsExpressionsInOrderBy"); }
	public boolean supportsExtendedSQLGrammar() throws SQLException { throw unsupported("supportsExtendedSQLGrammar"); }
	public boolean supportsFullOuterJoins() throws SQLException { throw unsupported("supportsFullOuterJoins"); }
	public boolean supportsGetGeneratedKeys() throws SQLException { throw unsupported("supportsGetGeneratedKeys"); }
	public boolean supportsGroupBy() throws SQLException { throw unsupported("supportsGroupBy"); }
	public boolean supportsGroupByBeyondSelect() throws SQLException { throw unsupported("supportsGroupByBeyondSelect"); }
	public boolean supportsGroupByUnrelated() throws SQLException { throw unsupported("supportsGroupByUnrelated"); }
	public boolean supportsIntegrityEnhancementFacility() throws SQLException { throw unsupported("supportsIntegrityEnhancementFacility"); }
	public boolean supportsLimitedOuterJoins() throws SQLException { throw unsupported("supportsLimitedOuterJoins"); }
	public boolean supportsMinimumSQLGrammar() throws SQLException { throw unsupported("supportsMinimumSQLGrammar"); }
	public boolean supportsMultipleOpenResults() throws SQLException { throw unsupported("supportsMultipleOpenResults"); }
	public boolean supportsMultipleResultSets() throws SQLException { throw unsupported("supportsMultipleResultSets"); }
	public boolean supportsMultipleTransactions() throws SQLException { throw unsupported("supportsMultipleTransactions"); }
	public boolean supportsNamedParameters() throws SQLException { throw unsupported("supportsNamedParameters"); }
	public boolean supportsNonNullableColumns() throws SQLException { throw unsupported("supportsNonNullableColumns"); }
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException { throw unsupported("supportsOpenCursorsAcrossCommit"); }
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException { throw unsupported("supportsOpenCursorsAcrossRollback"); }
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException { throw unsupported("supportsOpenStatementsAcrossCommit"); }
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException { throw unsupported("supportsOpenStatementsAcrossRollback"); }
	public boolean supportsOrderByUnrelated() throws SQLException { throw unsupported("supportsOrderByUnrelated"); }
	public boolean supportsOuterJoins() throws SQLException { throw unsupported("supportsOuterJoins"); }
	public boolean supportsPositionedDelete() throws SQLException { throw unsupported("supportsPositionedDelete"); }
	public boolean supportsPositionedUpdate() throws SQLException { throw unsupported("supportsPositionedUpdate"); }
	/**
	 * The result set type, concurrency and holdability questions throw for every argument value;
	 * their int arguments are never examined.
	 */
	public boolean supportsResultSetConcurrency(int arg0, int arg1) throws SQLException { throw unsupported("supportsResultSetConcurrency"); }
	public boolean supportsResultSetHoldability(int arg0) throws SQLException { throw unsupported("supportsResultSetHoldability"); }
	public boolean supportsResultSetType(int arg0) throws SQLException { throw unsupported("supportsResultSetType"); }
	public boolean supportsSavepoints() throws SQLException { throw unsupported("supportsSavepoints"); }
	public boolean supportsSchemasInDataManipulation() throws SQLException { throw unsupported("supportsSchemasInDataManipulation"); }
	public boolean supportsSchemasInIndexDefinitions() throws SQLException { throw unsupported("supportsSchemasInIndexDefinitions"); }
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { throw unsupported("supportsSchemasInPrivilegeDefinitions"); }
	public boolean supportsSchemasInProcedureCalls() throws SQLException { throw unsupported("supportsSchemasInProcedureCalls"); }
	public boolean supportsSchemasInTableDefinitions() throws SQLException { throw unsupported("supportsSchemasInTableDefinitions"); }
	public boolean supportsSelectForUpdate() throws SQLException { throw unsupported("supportsSelectForUpdate"); }
	public boolean supportsStatementPooling() throws SQLException { throw unsupported("supportsStatementPooling"); }
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw unsupported("supportsStoredFunctionsUsingCallSyntax"); }
	public boolean supportsStoredProcedures() throws SQLException { throw unsupported("supportsStoredProcedures"); }
	public boolean supportsSubqueriesInComparisons() throws SQLException { throw unsupported("supportsSubqueriesInComparisons"); }
	public boolean supportsSubqueriesInExists() throws SQLException { throw unsupported("supportsSubqueriesInExists"); }
	public boolean supportsSubqueriesInIns() throws SQLException { throw unsupported("supportsSubqueriesInIns"); }
	public boolean supportsSubqueriesInQuantifieds() throws SQLException { throw unsupported("supportsSubqueriesInQuantifieds"); }
	public boolean supportsTableCorrelationNames() throws SQLException { throw unsupported("supportsTableCorrelationNames"); }
	/**
	 * Throws for every isolation level argument, and supportsTransactions below throws too.
	 */
	public boolean supportsTransactionIsolationLevel(int arg0) throws SQLException { throw unsupported("supportsTransactionIsolationLevel"); }
	public boolean supportsTransactions() throws SQLException { throw unsupported("supportsTransactions"); }
	public boolean supportsUnion() throws SQLException { throw unsupported("supportsUnion"); }
	public boolean supportsUnionAll() throws SQLException { throw unsupported("supportsUnionAll"); }
	/**
	 * Throws for any requested Class, including this class itself, so callers cannot reach the
	 * concrete type through the JDBC wrapper calls.
	 */
	public <T> T unwrap(Class<T> arg0) throws SQLException { throw unsupported("unwrap"); }
	public boolean updatesAreDetected(int arg0) throws SQLException { throw unsupported("updatesAreDetected"); }
	/**
	 * The last two methods throw like the rest; no method after infoEquals touches _conn.
	 */
	public boolean usesLocalFilePerTable() throws SQLException { throw unsupported("usesLocalFilePerTable"); }
	public boolean usesLocalFiles() throws SQLException { throw unsupported("usesLocalFiles"); }
}
