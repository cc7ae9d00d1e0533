package com.norrorex.zsdt.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.e.a.a.a_2;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.l;
import com.raizlabs.android.dbflow.e.a.n;
import com.raizlabs.android.dbflow.f.b.h;
import com.raizlabs.android.dbflow.f.b.i;
import com.raizlabs.android.dbflow.f.g;

/**
 * The column list is repeated in the creation query, the three statement strings, every bind
 * method, loadFromCursor, getProperty and ALL_COLUMN_PROPERTIES. A column added or renamed must
 * change in all of them, with matching positions.
 */
public final class UserInfo_Table extends g<UserInfo> {
    public static final b_2<Integer> id = new b_2<>(UserInfo.class, "id");

    public static final b_2<String> usrId = new b_2<>(UserInfo.class, "usrId");

    public static final b_2<String> usrName = new b_2<>(UserInfo.class, "usrName");

    public static final b_2<String> usrImg = new b_2<>(UserInfo.class, "usrImg");

    public static final b_2<Integer> score = new b_2<>(UserInfo.class, "score");

    public static final b_2<Integer> maxCardNum = new b_2<>(UserInfo.class, "maxCardNum");

    public static final b_2<Integer> tipCardNum = new b_2<>(UserInfo.class, "tipCardNum");

    public static final b_2<String> deviceSerial = new b_2<>(UserInfo.class, "deviceSerial");

    public static final b_2<String> createTime = new b_2<>(UserInfo.class, "createTime");

    public static final b_2<Integer> level = new b_2<>(UserInfo.class, "level");

    /**
     * Same order as the CREATE TABLE columns, with id first and level last.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, usrId, usrName, usrImg, score, maxCardNum, tipCardNum, deviceSerial, createTime, level};

    public UserInfo_Table(c_2 databaseDefinition) {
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
        // id is AUTOINCREMENT, so rows inserted without an id get one from SQLite.
        return "CREATE TABLE IF NOT EXISTS `UserInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `usrId` TEXT, `usrName` TEXT, `usrImg` TEXT, `score` INTEGER, `maxCardNum` INTEGER, `tipCardNum` INTEGER, `deviceSerial` TEXT, `createTime` TEXT, `level` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.b.g statement, UserInfo model, int start) {
        // Positions follow getInsertStatementQuery, which leaves out id. With start 0, usrId binds
        // at 1 and level at 9.
        statement.b(1 + start, model.usrId);
        statement.b(2 + start, model.usrName);
        statement.b(3 + start, model.usrImg);
        statement.a(4 + start, model.score);
        statement.a(5 + start, model.maxCardNum);
        statement.a(6 + start, model.tipCardNum);
        statement.b(7 + start, model.deviceSerial);
        statement.b(8 + start, model.createTime);
        statement.a(9 + start, model.level);
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserInfo model) {
        // Adds id, then the same values used for insert. Those leave id out so that SQLite picks
        // it.
        values.put("`id`", model.id);

        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserInfo model) {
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
    public final void bindToStatement(com.raizlabs.android.dbflow.f.b.g statement, UserInfo model) {
        // id goes at 1 and the rest shift by start 1, so usrId lands at 2 and level at 10,
        // matching the ten placeholders of getCompiledStatementQuery.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.b.g statement, UserInfo model) {
        statement.a(1, model.id);
        statement.b(2, model.usrId);
        statement.b(3, model.usrName);
        statement.b(4, model.usrImg);
        statement.a(5, model.score);
        statement.a(6, model.maxCardNum);
        statement.a(7, model.tipCardNum);
        statement.b(8, model.deviceSerial);
        statement.b(9, model.createTime);
        statement.a(10, model.level);
        // The eleventh placeholder is the WHERE id. id is bound twice: once in SET and once to
        // pick the row.
        statement.a(11, model.id);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(UserInfo model) {
        return model.id;
    }

    @Override
    public final void updateAutoIncrement(UserInfo model, Number id) {
        // intValue() keeps only the low 32 bits, so an id above Integer.MAX_VALUE would wrap.
        model.id = id.intValue();
    }

    @Override
    public final l getPrimaryConditionClause(UserInfo model) {
        l clause = l.h();
        clause.a(id.b(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(i cursor, UserInfo model) {
        model.id = cursor.b("id");
        model.usrId = cursor.a("usrId");
        model.usrName = cursor.a("usrName");
        model.usrImg = cursor.a("usrImg");
        model.score = cursor.b("score");
        model.maxCardNum = cursor.b("maxCardNum");
        model.tipCardNum = cursor.b("tipCardNum");
        model.deviceSerial = cursor.a("deviceSerial");
        model.createTime = cursor.a("createTime");
        model.level = cursor.b("level");
    }

    @Override
    public final boolean exists(UserInfo model, h wrapper) {
        // An id of 0 or less is taken as never stored, and the query after && is not run.
        return model.id > 0 && n.b()
                .a(UserInfo.class)
                .a(getPrimaryConditionClause(model))
                .b(wrapper);
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // The case labels include backticks. The value returned here must equal one of them
        // exactly, or IllegalArgumentException is thrown.
        columnName = com.raizlabs.android.dbflow.e.c_2.b(columnName);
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
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        // Returns the same static array on every call, so writes to it are seen by all callers.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `UserInfo`(`usrId`,`usrName`,`usrImg`,`score`,`maxCardNum`,`tipCardNum`,`deviceSerial`,`createTime`,`level`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `UserInfo`(`id`,`usrId`,`usrName`,`usrImg`,`score`,`maxCardNum`,`tipCardNum`,`deviceSerial`,`createTime`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserInfo` SET `id`=?,`usrId`=?,`usrName`=?,`usrImg`=?,`score`=?,`maxCardNum`=?,`tipCardNum`=?,`deviceSerial`=?,`createTime`=?,`level`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserInfo` WHERE `id`=?";
    }

}
