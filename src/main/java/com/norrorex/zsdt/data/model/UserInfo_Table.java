/*
 * Maps UserInfo to the SQLite table UserInfo for DBFlow. It supplies the create, insert, update
 * and delete SQL, binds model fields to statement slots and ContentValues, and reads rows back
 * from a cursor. One column order is shared by the CREATE query, both INSERT queries, the UPDATE
 * query, every bind method and ALL_COLUMN_PROPERTIES, so any column change must touch all of them
 * together. The id is the autoincrement key. The plain insert leaves it out, and
 * updateAutoIncrement writes the generated value back into the model.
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

public final class UserInfo_Table extends ModelAdapter<UserInfo> {
    /**
     * Each Property names its column with the same string as the UserInfo field. getProperty
     * returns these same instances.
     */
    public static final Property<Integer> id = new Property<>(UserInfo.class, "id");

    public static final Property<String> usrId = new Property<>(UserInfo.class, "usrId");

    public static final Property<String> usrName = new Property<>(UserInfo.class, "usrName");

    public static final Property<String> usrImg = new Property<>(UserInfo.class, "usrImg");

    public static final Property<Integer> score = new Property<>(UserInfo.class, "score");

    public static final Property<Integer> maxCardNum = new Property<>(UserInfo.class, "maxCardNum");

    public static final Property<Integer> tipCardNum = new Property<>(UserInfo.class, "tipCardNum");

    public static final Property<String> deviceSerial = new Property<>(UserInfo.class, "deviceSerial");

    public static final Property<String> createTime = new Property<>(UserInfo.class, "createTime");

    public static final Property<Integer> level = new Property<>(UserInfo.class, "level");

    /**
     * Listed in CREATE TABLE column order. getAllColumnProperties returns this same array instance
     * on every call.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, usrId, usrName, usrImg, score, maxCardNum, tipCardNum, deviceSerial, createTime, level};

    public UserInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserInfo> getModelClass() {
        return UserInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`UserInfo`";
    }

    @Override
    public final UserInfo newInstance() {
        return new UserInfo();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so a column added here does not reach
        // an already created database on its own. AUTOINCREMENT makes SQLite hand out new ids
        // without reusing old ones.
        return "CREATE TABLE IF NOT EXISTS `UserInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `usrId` TEXT, `usrName` TEXT, `usrImg` TEXT, `score` INTEGER, `maxCardNum` INTEGER, `tipCardNum` INTEGER, `deviceSerial` TEXT, `createTime` TEXT, `level` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, UserInfo model, int start) {
        // start shifts every slot. With start 0, usrId binds slot 1, matching the nine
        // placeholders of getInsertStatementQuery. With start 1, as in bindToStatement, usrId
        // binds slot 2 after id, matching the ten placeholders of getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.usrId);
        statement.bindStringOrNull(2 + start, model.usrName);
        statement.bindStringOrNull(3 + start, model.usrImg);
        // The int fields widen to long for binding, with no loss of value.
        statement.bindLong(4 + start, model.score);
        statement.bindLong(5 + start, model.maxCardNum);
        statement.bindLong(6 + start, model.tipCardNum);
        statement.bindStringOrNull(7 + start, model.deviceSerial);
        statement.bindStringOrNull(8 + start, model.createTime);
        statement.bindLong(9 + start, model.level);
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserInfo model) {
        // Only this path writes id. bindToInsertValues leaves it out so that SQLite assigns one.
        values.put("`id`", model.id);

        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserInfo model) {
        // A null String is put as-is and stored as SQL NULL. The condition yields the same value
        // on both branches.
        values.put("`usrId`", model.usrId != null ? model.usrId : null);
        values.put("`usrName`", model.usrName != null ? model.usrName : null);
        values.put("`usrImg`", model.usrImg != null ? model.usrImg : null);
        values.put("`score`", model.score);
        values.put("`maxCardNum`", model.maxCardNum);
        values.put("`tipCardNum`", model.tipCardNum);
        values.put("`deviceSerial`", model.deviceSerial != null ? model.deviceSerial : null);
        values.put("`createTime`", model.createTime != null ? model.createTime : null);
        values.put("`level`", model.level);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, UserInfo model) {
        // id fills slot 1, which is why the insert binding is called with start 1.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, UserInfo model) {
        // Slots 1 to 10 fill the SET list in column order, and slot 11 fills the WHERE id=?
        // condition. Both use model.id, so for id 7 the row is matched by 7 and keeps 7 as its
        // key.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.usrId);
        statement.bindStringOrNull(3, model.usrName);
        statement.bindStringOrNull(4, model.usrImg);
        statement.bindLong(5, model.score);
        statement.bindLong(6, model.maxCardNum);
        statement.bindLong(7, model.tipCardNum);
        statement.bindStringOrNull(8, model.deviceSerial);
        statement.bindStringOrNull(9, model.createTime);
        statement.bindLong(10, model.level);
        statement.bindLong(11, model.id);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(UserInfo model) {
        // Returns 0 for an unsaved model, because the field starts at 0.
        return model.id;
    }

    @Override
    public final void updateAutoIncrement(UserInfo model, Number id) {
        // Narrows the generated row id to int to fit the model field.
        model.id = id.intValue();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserInfo model) {
        // Builds the condition id = model.id, which exists uses below.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserInfo model) {
        // A NULL or absent column loads as 0 for the int fields and as null for the String fields.
        model.id = cursor.getIntOrDefault("id");
        model.usrId = cursor.getStringOrDefault("usrId");
        model.usrName = cursor.getStringOrDefault("usrName");
        model.usrImg = cursor.getStringOrDefault("usrImg");
        model.score = cursor.getIntOrDefault("score");
        model.maxCardNum = cursor.getIntOrDefault("maxCardNum");
        model.tipCardNum = cursor.getIntOrDefault("tipCardNum");
        model.deviceSerial = cursor.getStringOrDefault("deviceSerial");
        model.createTime = cursor.getStringOrDefault("createTime");
        // A NULL level loads as 0, not as the field's starting value of 1.
        model.level = cursor.getIntOrDefault("level");
    }

    @Override
    public final boolean exists(UserInfo model, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false without touching the database. Otherwise a count query
        // checks whether a row with this id is present.
        return model.id > 0 && SQLite.selectCountOf()
                .from(UserInfo.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks only when they are missing, so both "score" and "`score`" reach the case
        // "`score`".
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`usrId`": {
                return usrId;
            }
            case "`usrName`": {
                return usrName;
            }
            case "`usrImg`": {
                return usrImg;
            }
            case "`score`": {
                return score;
            }
            case "`maxCardNum`": {
                return maxCardNum;
            }
            case "`tipCardNum`": {
                return tipCardNum;
            }
            case "`deviceSerial`": {
                return deviceSerial;
            }
            case "`createTime`": {
                return createTime;
            }
            case "`level`": {
                return level;
            }
            default: {
                // Any other name lands here, including a different capitalisation such as "Score",
                // because the switch match is case-sensitive.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Nine placeholders without id, so SQLite generates the key. This query pairs with
        // bindToInsertStatement at start 0.
        return "INSERT INTO `UserInfo`(`usrId`,`usrName`,`usrImg`,`score`,`maxCardNum`,`tipCardNum`,`deviceSerial`,`createTime`,`level`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders with id first. This query pairs with bindToStatement.
        return "INSERT INTO `UserInfo`(`id`,`usrId`,`usrName`,`usrImg`,`score`,`maxCardNum`,`tipCardNum`,`deviceSerial`,`createTime`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eleven placeholders, the last of which is the WHERE id. bindToUpdateStatement fills all
        // eleven.
        return "UPDATE `UserInfo` SET `id`=?,`usrId`=?,`usrName`=?,`usrImg`=?,`score`=?,`maxCardNum`=?,`tipCardNum`=?,`deviceSerial`=?,`createTime`=?,`level`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder takes the row's id.
        return "DELETE FROM `UserInfo` WHERE `id`=?";
    }

}
