/*
 * Keeps one shared SQLiteOpenHelper over a single database file with five tables: games,
 * remembered login accounts, search history, the current user and a yk user. Static methods open
 * the database for one query or change. initDatabase must run before any other static call,
 * because those calls dereference the shared helper. Inserts go through replace, so a row whose
 * primary key already exists is overwritten. The login and search methods first look for an
 * existing entry, then either refresh its timestamp or add a new row, removing the oldest when the
 * list is at five or ten entries.
 */
package com.selvanix.h5shouyougame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvanix.h5shouyougame.tools.MCLog;

import java.util.ArrayList;

public class SQLiteDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "数据库Helper";
    /**
     * Name of the database file; changing it makes the helper create and use a new, empty file.
     */
    private static final String DB_NAME = "MCdatabase.db";
    /**
     * Schema version passed to SQLiteOpenHelper. onCreate runs only for a new file, and raising
     * this number makes existing installs call onUpgrade instead.
     */
    private static final int DB_VERSION = 1;
    private static String TABLE_GAME = "game";
    private static String TABLE_LOGIN = "login";
    private static String TABLE_SREACH = "sreach";
    private static String TABLE_USER = "user";
    private static String TABLE_YKUSER = "ykuser";

    /**
     * A single element names every column in one string. The query builder places it as-is in the
     * SELECT list, so all six columns are still selected.
     */
    private static String[] GameValue = {
            "id,name,icon,url,packageName,status"
    };
    /**
     * Used only to test whether an account row exists; the selected columns are never read.
     */
    private static String[] LoginAccountValue = {
            "account,loginTime"
    };
    /**
     * Used only to test whether a search name exists; the selected columns are never read.
     */
    private static String[] SreachRecordValue = {
            "name,sreachTime"
    };
    private static String[] UserValue = {
            "id,account,token"
    };


    /**
     * Private, so instances come only from initDatabase. The file is not opened here but on the
     * first getReadableDatabase or getWritableDatabase call.
     */
    private SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Shared helper set once by initDatabase. It is null before that, and the data methods below
     * use it without a null check.
     */
    public static SQLiteDbHelper sqLiteOpenHelper;

    //初始化
    public static void initDatabase(Context context) {
        // A second call is ignored, so the helper keeps the Context passed in the first call.
        if (sqLiteOpenHelper == null) {
            MCLog.e(TAG, "初始化数据库");
            sqLiteOpenHelper = new SQLiteDbHelper(context);
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created. It builds all five
     * tables in one pass, and IF NOT EXISTS keeps a repeated statement from failing.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        CreateGameTable(sqLiteDatabase);
        CreateLoginAccountTable(sqLiteDatabase);
        CreateSreachRecordTable(sqLiteDatabase);
        CreateUserTable(sqLiteDatabase);
        CreateYKUserTable(sqLiteDatabase);
    }

    private void CreateGameTable(SQLiteDatabase sqLiteDatabase) {
        // id is a text primary key, so addGame's replace overwrites a game stored under the same
        // id instead of adding a second row.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_GAME + " ( " +
                "id VERCHAR PRIMARY KEY," +
                "name varchar," +
                "icon varchar," +
                "url varchar," +
                "packageName varchar," +
                "status integer) ";

        sqLiteDatabase.execSQL(sql);
    }

    private void CreateLoginAccountTable(SQLiteDatabase sqLiteDatabase) {
        // The id is generated and account has no unique constraint. Duplicate accounts are kept
        // out only by the lookup in addLoginAccount.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account varchar," +
                //不在登录页记录密码
                "loginTime long) ";
        sqLiteDatabase.execSQL(sql);
    }

    private void CreateSreachRecordTable(SQLiteDatabase sqLiteDatabase) {
        // name has no unique constraint; addSreachRecord checks for an existing name itself before
        // inserting.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_SREACH + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name varchar," +
                "sreachTime long) ";
        sqLiteDatabase.execSQL(sql);
    }

    private void CreateUserTable(SQLiteDatabase sqLiteDatabase) {
        // Text primary key on id. Saving a user with the same id replaces the stored row, while a
        // different id adds a second row; getUser returns whichever row the cursor yields first.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_USER + " ( " +
                "id VERCHAR PRIMARY KEY," +
                "account varchar," +
                "token varchar) ";
        sqLiteDatabase.execSQL(sql);
    }

    private void CreateYKUserTable(SQLiteDatabase sqLiteDatabase) {
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_YKUSER + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account varchar," +
                "pass varchar) ";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Empty body: if DB_VERSION were raised, existing databases would keep their current tables
     * unchanged, since onCreate does not run again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Stores the yk user with replace. A null user.id lets SQLite generate the next id and adds a
     * row, while an id that already exists overwrites that row.
     */
    public static void addYKUser(DBYkUser user) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        ContentValues values = ykuserToContentValues(user);
        database.replace(TABLE_YKUSER, null, values);
        database.close();
    }

    /**
     * Returns account and pass from the first row, or null when the table is empty or anything
     * throws. The id is not read back.
     */
    public static DBYkUser getYKUser() {
        try {
            SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
            Cursor cursor = database.query(TABLE_YKUSER, null, null, null, null, null, null);
            // Returns on the first row, closing the cursor and database first, so when there are
            // several rows only the first one yielded is used.
            while (cursor.moveToNext()) {
                DBYkUser user = new DBYkUser();
                user.account = cursor.getString(cursor.getColumnIndex("account"));
                user.pass = cursor.getString(cursor.getColumnIndex("pass"));
                cursor.close();
                database.close();
                return user;
            }
            cursor.close();
            database.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * A null where clause removes every yk user row.
     */
    public static void deleteYKLoginUser() {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_YKUSER, null, null);
        database.close();
    }

    /**
     * Follows the same replace rule as addYKUser, keyed on the text id.
     */
    public static void addUser(DBUser user) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        ContentValues values = userToContentValues(user);
        database.replace(TABLE_USER, null, values);
        database.close();
    }

    /**
     * Reads id, account and token from the first row. Returns null if the table is empty or the
     * read throws.
     */
    public static DBUser getUser() {
        try {
            SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
            Cursor cursor = database.query(TABLE_USER, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                DBUser user = new DBUser();
                user.id = cursor.getString(cursor.getColumnIndex("id"));
                user.account = cursor.getString(cursor.getColumnIndex("account"));
                user.token = cursor.getString(cursor.getColumnIndex("token"));
                return user;
            }
            database.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Clears the whole user table.
     */
    public static void deleteLoginUser() {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_USER, null, null);
        database.close();
    }

    /**
     * Inserts the game, or overwrites the stored game that has the same id.
     */
    public static void addGame(DBGame game) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        ContentValues values = gameToContentValues(game);
        database.replace(TABLE_GAME, null, values);
        database.close();
    }

    /**
     * Returns the first game matching the id, or null if none matches. The id is bound through the
     * ? placeholder rather than spliced into the SQL text.
     */
    public static DBGame getGame(String id) {
        SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = database.query(TABLE_GAME, GameValue, "id = ?", new String[]{id}, null, null, null);
        while (cursor.moveToNext()) {
            DBGame game = new DBGame();
            game.id = cursor.getString(cursor.getColumnIndex("id"));
            game.name = cursor.getString(cursor.getColumnIndex("name"));
            game.icon = cursor.getString(cursor.getColumnIndex("icon"));
            game.url = cursor.getString(cursor.getColumnIndex("url"));
            game.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            game.status = cursor.getInt(cursor.getColumnIndex("status"));
            return game;
        }
        database.close();
        return null;
    }

    /**
     * Returns every stored game in the order SQLite yields, since no ORDER BY is given. An empty
     * table gives an empty list, never null.
     */
    public static ArrayList<DBGame> getAllGame() {
        SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = database.query(TABLE_GAME, null, null, null, null, null, null);
        ArrayList<DBGame> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DBGame game = new DBGame();
            game.id = cursor.getString(cursor.getColumnIndex("id"));
            game.name = cursor.getString(cursor.getColumnIndex("name"));
            game.icon = cursor.getString(cursor.getColumnIndex("icon"));
            game.url = cursor.getString(cursor.getColumnIndex("url"));
            game.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            game.status = cursor.getInt(cursor.getColumnIndex("status"));
            list.add(game);
        }
        database.close();
        return list;
    }

    /**
     * Removes the game with this id; if none matches, nothing is deleted.
     */
    public static void deleteGame(String id) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_GAME, "id = ?", new String[]{id});
        database.close();
    }

    /**
     * Runs one delete per entry on a single open database; an empty list only opens and closes it.
     */
    public static void deleteGames(ArrayList<DBGame> list) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        for (int i = 0; i < list.size(); i++) {
            database.delete(TABLE_GAME, "id = ?", new String[]{list.get(i).id});
        }
        database.close();
    }

    /**
     * Removes every game row.
     */
    public static void deleteAllGames() {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_GAME, null, null);
        database.close();

    }

    //记住账号，超过五个最早的同时删除。可以记住多个账号。
    public static void addLoginAccount(DBLoginAccount account) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        SQLiteDatabase database1 = sqLiteOpenHelper.getReadableDatabase();
        // Only checks whether the account exists; the loop below just records that at least one
        // row matched.
        Cursor cursor1 = database1.query(TABLE_LOGIN, LoginAccountValue, "account = ?", new String[]{account.account}, null, null, null);
        boolean cunzai = false;
        while (cursor1.moveToNext()) {
            //记录已经存在，更新加载时间
            cunzai = true;
        }
        // An existing account gets loginTime set to the current time, not to the caller's
        // account.loginTime. That moves it to the top of getAllLoginAccount's newest-first list.
        if (cunzai) {
            //存在记录，更新加载时间
            ContentValues values = new ContentValues();
            values.put("loginTime", System.currentTimeMillis());
            database.update(TABLE_LOGIN, values, "account = ?", new String[]{account.account});
        } else {
            //不存在记录，加入列表
            cursor1 = database1.query(TABLE_LOGIN, null, null, null, null, null, null);
            // The cap is five, and the oldest row is removed only when exactly five rows exist.
            // Example: five accounts with times 100 to 500 and a new account arrives; the row at
            // 100 is deleted, then the new one is added, leaving five.
            int count = cursor1.getCount();
            if (count == 5) {
                // The orderBy string carries a limit clause: ascending loginTime with limit 0,1
                // yields only the oldest row.
                cursor1 = database1.query(TABLE_LOGIN, null, null, null, null, null, "loginTime asc limit 0,1");
                if (cursor1.moveToFirst()) {
                    String deleteAccount = cursor1.getString(cursor1.getColumnIndex("account"));
                    // Deletes by account name, so every row with that name is removed.
                    database.delete(TABLE_LOGIN, "account = ?", new String[]{deleteAccount});
                }
            }
            // A new account keeps the loginTime the caller supplied.
            ContentValues values = LoginAccountToContentValues(account);
            database.replace(TABLE_LOGIN, null, values);
        }
        database1.close();
        database.close();
    }

    public static void deleteLoginAccount(DBLoginAccount account) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_LOGIN, "account = ?", new String[]{account.account});
        database.close();
    }

    /**
     * Sorted newest first by loginTime. Only id and account are copied into the returned objects;
     * loginTime is left at 0.
     */
    public static ArrayList<DBLoginAccount> getAllLoginAccount() {
        SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = database.query(TABLE_LOGIN, null, null, null, null, null, "loginTime desc");
        ArrayList<DBLoginAccount> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DBLoginAccount account = new DBLoginAccount();
            account.id = cursor.getInt(cursor.getColumnIndex("id"));
            account.account = cursor.getString(cursor.getColumnIndex("account"));
            list.add(account);
        }
        database.close();
        return list;
    }

    //保存最新的十条记录，按时间倒序排序，相同的名字只更新搜索时间
    public static void addSreachRecord(DBSreachRecord record) {
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        SQLiteDatabase database1 = sqLiteOpenHelper.getReadableDatabase();

        // Matches the exact name; any hit means the entry is refreshed rather than added.
        Cursor cursor1 = database1.query(TABLE_SREACH, SreachRecordValue, "name = ?", new String[]{record.name}, null, null, null);

        boolean cunzai = false;
        while (cursor1.moveToNext()) {
            MCLog.e(TAG,"记录已经存在");
            cunzai = true;
        }
        // The refresh uses the current time rather than record.sreachTime.
        if (cunzai) {
            //更新搜索时间
            ContentValues values = new ContentValues();
            values.put("sreachTime", System.currentTimeMillis());
            database.update(TABLE_SREACH, values, "name = ?", new String[]{record.name});
        } else {
            //add
            Cursor cursor = database1.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
            ArrayList<DBSreachRecord> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                DBSreachRecord record2 = new DBSreachRecord();
                record2.name = cursor.getString(cursor.getColumnIndex("name"));
                list.add(record2);
            }
            // Example: ten names are saved and a new name arrives. The name at index 9, with the
            // smallest sreachTime, is deleted and the new row is inserted, leaving ten. The trim
            // happens only at exactly ten.
            if (list.size() == 10) {
                database.delete(TABLE_SREACH, "name = ?", new String[]{list.get(9).name});
            }
            // The new row takes its time from record.sreachTime as the caller supplied it.
            ContentValues values2 = SreachRecordToContentValues(record);

            database.replace(TABLE_SREACH, null, values2);
        }
        database1.close();
        database.close();
    }

    /**
     * Removes every row with this name.
     */
    public static void deleteSreachRecord(DBSreachRecord record){
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_SREACH,"name = ?",new String[]{record.name});
        database.close();
    }

    public static void deleteAllSreachRecord(){
        SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
        database.delete(TABLE_SREACH,null,null);
        database.close();
    }

    /**
     * Returns the full history newest first, with id, name and time filled in; an empty table
     * gives an empty list.
     */
    public static ArrayList<DBSreachRecord> getSreachRecords() {
        SQLiteDatabase database = sqLiteOpenHelper.getReadableDatabase();
        ArrayList<DBSreachRecord> list = new ArrayList<>();
        Cursor cursor = database.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
        while (cursor.moveToNext()) {
            DBSreachRecord record = new DBSreachRecord();
            record.id = cursor.getInt(cursor.getColumnIndex("id"));
            record.name = cursor.getString(cursor.getColumnIndex("name"));
            record.sreachTime = cursor.getLong(cursor.getColumnIndex("sreachTime"));
            list.add(record);
        }
        database.close();
        return list;
    }


    //以下为工具方法

    private static ContentValues ykuserToContentValues(DBYkUser user) {
        // The id is written too: null lets SQLite generate one, and an existing id makes replace
        // overwrite that row.
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("account", user.account);
        values.put("pass", user.pass);
        return values;
    }

    private static ContentValues userToContentValues(DBUser user) {
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("account", user.account);
        values.put("token", user.token);
        return values;
    }

    /**
     * Maps each field to the column of the same name; status is stored as an integer.
     */
    private static ContentValues gameToContentValues(DBGame game) {
        ContentValues values = new ContentValues();
        values.put("id", game.id);
        values.put("name", game.name);
        values.put("icon", game.icon);
        values.put("url", game.url);
        values.put("packageName", game.packageName);
        values.put("status", game.status);
        return values;

    }

    private static ContentValues LoginAccountToContentValues(DBLoginAccount account) {
        ContentValues values = new ContentValues();
        values.put("id", account.id);
        values.put("account", account.account);
        values.put("loginTime", account.loginTime);
        return values;

    }

    /**
     * No id is written, so each inserted search row gets a generated id.
     */
    private static ContentValues SreachRecordToContentValues(DBSreachRecord record) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("sreachTime", record.sreachTime);
        return values;

    }
}
