/*
 * Maps QuestionInfo objects to and from the SQLite table `QuestionInfo` through DBFlow's
 * ModelAdapter. Static Property objects name the ten columns for query building. The SQL strings
 * fix the column order, and the bind methods must fill placeholders in that same order. ID is an
 * AUTOINCREMENT primary key: plain inserts leave it out, and updateAutoIncrement copies the new
 * row id back into the model.
 */
package com.norrorex.zsdt.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Generated adapter that manages the {@link QuestionInfo} table.
 */
public final class QuestionInfo_Table extends ModelAdapter<QuestionInfo> {

  /**
   * Primary Key
   */
  public static final Property<Long> ID;

  public static final Property<String> TYPE;

  public static final Property<String> QNAME;

  public static final Property<String> ANSWER1;

  public static final Property<String> ANSWER2;

  public static final Property<String> ANSWER3;

  public static final Property<String> ANSWER4;

  public static final Property<Integer> RIGHT;

  public static final Property<Integer> GRADE;

  public static final Property<String> STATE;

  static {
    // Each Property carries the model class and its column name. Queries such as ID.eq(...) use
    // them to build WHERE clauses.
    ID = new Property<>(QuestionInfo.class, "ID");
    TYPE = new Property<>(QuestionInfo.class, "TYPE");
    QNAME = new Property<>(QuestionInfo.class, "QNAME");
    ANSWER1 = new Property<>(QuestionInfo.class, "ANSWER1");
    ANSWER2 = new Property<>(QuestionInfo.class, "ANSWER2");
    ANSWER3 = new Property<>(QuestionInfo.class, "ANSWER3");
    ANSWER4 = new Property<>(QuestionInfo.class, "ANSWER4");
    RIGHT = new Property<>(QuestionInfo.class, "RIGHT");
    GRADE = new Property<>(QuestionInfo.class, "GRADE");
    STATE = new Property<>(QuestionInfo.class, "STATE");
  }

  /**
   * Lists the columns in table order, and getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES =
      new IProperty[] {ID, TYPE, QNAME, ANSWER1, ANSWER2, ANSWER3, ANSWER4, RIGHT, GRADE, STATE};

  public QuestionInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * ID uses AUTOINCREMENT, so SQLite assigns a fresh id to rows inserted without one. IF NOT
   * EXISTS lets this run again on an existing database without error.
   */
  @Override public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `QuestionInfo`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT,"
        + " `TYPE` TEXT,"
        + " `QNAME` TEXT,"
        + " `ANSWER1` TEXT,"
        + " `ANSWER2` TEXT,"
        + " `ANSWER3` TEXT,"
        + " `ANSWER4` TEXT,"
        + " `RIGHT` INTEGER,"
        + " `GRADE` INTEGER,"
        + " `STATE` TEXT)";
  }

  /**
   * Leaves out ID so SQLite assigns it. It has nine placeholders, filled by bindToInsertStatement
   * with start 0.
   */
  @Override public final String getInsertStatementQuery() {
    return "INSERT INTO "
        + "`QuestionInfo`(`TYPE`,`QNAME`,`ANSWER1`,`ANSWER2`,`ANSWER3`,`ANSWER4`,`RIGHT`,`GRADE`,`STATE`) VALUES"
        + " (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Includes ID, so it has ten placeholders. bindToStatement fills ID at position 1, then calls
   * bindToInsertStatement with start 1 to fill positions 2 to 10.
   */
  @Override public final String getCompiledStatementQuery() {
    return "INSERT INTO "
        + "`QuestionInfo`(`ID`,`TYPE`,`QNAME`,`ANSWER1`,`ANSWER2`,`ANSWER3`,`ANSWER4`,`RIGHT`,`GRADE`,`STATE`) VALUES"
        + " (?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Eleven placeholders: ten SET values, then the WHERE ID. bindToUpdateStatement therefore binds
   * the ID twice.
   */
  @Override public final String getUpdateStatementQuery() {
    return "UPDATE `QuestionInfo` SET "
        + "`ID`=?"
        + ",`TYPE`=?"
        + ",`QNAME`=?"
        + ",`ANSWER1`=?"
        + ",`ANSWER2`=?"
        + ",`ANSWER3`=?"
        + ",`ANSWER4`=?"
        + ",`RIGHT`=?"
        + ",`GRADE`=?"
        + ",`STATE`=?"
        + " WHERE `ID`=?";
  }

  @Override public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionInfo` WHERE `ID`=?";
  }

  /**
   * Writes ID first, then the remaining nine columns through bindToInsertValues.
   */
  @Override public final void bindToContentValues(ContentValues contentValues,
      QuestionInfo model) {
    contentValues.put("`ID`", model.getID());
    bindToInsertValues(contentValues, model);
  }

  /**
   * The null checks hand back the same value either way, so a null field is stored as SQL NULL.
   */
  @Override public final void bindToInsertValues(ContentValues contentValues, QuestionInfo model) {
    contentValues.put("`TYPE`", model.getTYPE() != null ? model.getTYPE() : null);
    contentValues.put("`QNAME`", model.getQNAME() != null ? model.getQNAME() : null);
    contentValues.put("`ANSWER1`", model.getANSWER1() != null ? model.getANSWER1() : null);
    contentValues.put("`ANSWER2`", model.getANSWER2() != null ? model.getANSWER2() : null);
    contentValues.put("`ANSWER3`", model.getANSWER3() != null ? model.getANSWER3() : null);
    contentValues.put("`ANSWER4`", model.getANSWER4() != null ? model.getANSWER4() : null);
    contentValues.put("`RIGHT`", model.getRIGHT());
    contentValues.put("`GRADE`", model.getGRADE());
    contentValues.put("`STATE`", model.getSTATE() != null ? model.getSTATE() : null);
  }

  @Override public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement,
      QuestionInfo model) {
    // Position 1 is ID in the compiled insert. Passing start 1 shifts every later column by one.
    databaseStatement.bindLong(1, model.getID());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Positions are start plus 1 through start plus 9. With start 0, TYPE lands at 1 and STATE at 9.
   * With start 1, they land at 2 and 10.
   */
  @Override public final void bindToInsertStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, QuestionInfo model, int start) {
    databaseStatement.bindStringOrNull(start + 1, model.getTYPE());
    databaseStatement.bindStringOrNull(start + 2, model.getQNAME());
    databaseStatement.bindStringOrNull(start + 3, model.getANSWER1());
    databaseStatement.bindStringOrNull(start + 4, model.getANSWER2());
    databaseStatement.bindStringOrNull(start + 5, model.getANSWER3());
    databaseStatement.bindStringOrNull(start + 6, model.getANSWER4());
    databaseStatement.bindLong(start + 7, model.getRIGHT());
    databaseStatement.bindLong(start + 8, model.getGRADE());
    databaseStatement.bindStringOrNull(start + 9, model.getSTATE());
  }

  @Override public final void bindToUpdateStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, QuestionInfo model) {
    databaseStatement.bindLong(1, model.getID());
    databaseStatement.bindStringOrNull(2, model.getTYPE());
    databaseStatement.bindStringOrNull(3, model.getQNAME());
    databaseStatement.bindStringOrNull(4, model.getANSWER1());
    databaseStatement.bindStringOrNull(5, model.getANSWER2());
    databaseStatement.bindStringOrNull(6, model.getANSWER3());
    databaseStatement.bindStringOrNull(7, model.getANSWER4());
    databaseStatement.bindLong(8, model.getRIGHT());
    databaseStatement.bindLong(9, model.getGRADE());
    databaseStatement.bindStringOrNull(10, model.getSTATE());
    // Position 11 fills the WHERE `ID`=? clause, so the row that gets updated is the one whose key
    // the model already holds.
    databaseStatement.bindLong(11, model.getID());
  }

  @Override public final void bindToDeleteStatement(
      com.raizlabs.android.dbflow.structure.database.DatabaseStatement databaseStatement, QuestionInfo model) {
    databaseStatement.bindLong(1, model.getID());
  }

  /**
   * Takes the row id the database returns after an insert, so later updates and deletes match the
   * new row.
   */
  @Override public final void updateAutoIncrement(QuestionInfo model, Number id) {
    model.setID(id.longValue());
  }

  @Override public final Number getAutoIncrementingId(QuestionInfo model) {
    return model.getID();
  }

  @Override public final String getAutoIncrementingColumnName() {
    return "ID";
  }

  /**
   * Reads each value by column name rather than position, so the cursor's column order does not
   * matter.
   */
  @Override public final void loadFromCursor(FlowCursor cursor, QuestionInfo model) {
    model.setID(cursor.getLongOrDefault("ID"));
    model.setTYPE(cursor.getStringOrDefault("TYPE"));
    model.setQNAME(cursor.getStringOrDefault("QNAME"));
    model.setANSWER1(cursor.getStringOrDefault("ANSWER1"));
    model.setANSWER2(cursor.getStringOrDefault("ANSWER2"));
    model.setANSWER3(cursor.getStringOrDefault("ANSWER3"));
    model.setANSWER4(cursor.getStringOrDefault("ANSWER4"));
    model.setRIGHT(cursor.getIntOrDefault("RIGHT"));
    model.setGRADE(cursor.getIntOrDefault("GRADE"));
    model.setSTATE(cursor.getStringOrDefault("STATE"));
  }

  @Override public final boolean exists(QuestionInfo model,
      DatabaseWrapper databaseWrapper) {
    // An ID of 0 or below counts as not saved, and the count query is skipped. A positive ID runs
    // a COUNT query on the primary key.
    return model.getID() > 0
        && SQLite.selectCountOf()
        .from(QuestionInfo.class)
        .where(getPrimaryConditionClause(model))
        .hasData(databaseWrapper);
  }

  @Override public final OperatorGroup getPrimaryConditionClause(QuestionInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getID()));
    return clause;
  }

  @Override public final Property getProperty(String columnName) {
    // Quotes the name in backticks if it is not already quoted, so "ID" and "`ID`" both match.
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
      case "`ID`": {
        return ID;
      }
      case "`TYPE`": {
        return TYPE;
      }
      case "`QNAME`": {
        return QNAME;
      }
      case "`ANSWER1`": {
        return ANSWER1;
      }
      case "`ANSWER2`": {
        return ANSWER2;
      }
      case "`ANSWER3`": {
        return ANSWER3;
      }
      case "`ANSWER4`": {
        return ANSWER4;
      }
      case "`RIGHT`": {
        return RIGHT;
      }
      case "`GRADE`": {
        return GRADE;
      }
      case "`STATE`": {
        return STATE;
      }
      default:
        // Any name outside these ten columns is rejected here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are "
            + "calling the correct table's column");
    }
  }

  @Override public final Class<QuestionInfo> getModelClass() {
    return QuestionInfo.class;
  }

  @Override public final String getTableName() {
    // Returned with backticks, matching how the SQL strings above quote the table name.
    return "`QuestionInfo`";
  }

  @Override public final QuestionInfo newInstance() {
    return new QuestionInfo();
  }
}
