/*
 * Gives the app one ORMLite helper over the SQLite database ZAD.db, version 1, whose table config
 * comes from the raw resource ormlite_config. The single instance caches one checked Dao and one
 * RuntimeExceptionDao, both typed by T. Since every caller shares that instance, a caller needing
 * a dao for its own class clears the runtime cache with clearDao before getSimpleDataDao. onCreate
 * creates no tables, and onUpgrade drops the listed entity tables and then calls onCreate.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import zad.arabiait.com.zad.R;

public class DatabaseHelper<T> extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "ZAD.db";
	private static final int DATABASE_VERSION =1;
	/**
	 * Raw type, so callers of any entity class share this one object.
	 */
	static DatabaseHelper instance;
	private Dao<T, Integer> simpleDao = null;
	private RuntimeExceptionDao<T, Integer> simpleRuntimeDao = null;
	
	T _t;
	

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION,R.raw.ormlite_config);
	}

	/**
	 * The first caller's context builds the helper, and later calls ignore cont.
	 */
	public static DatabaseHelper getInstance(Context cont){
		if(instance==null){
			instance=new DatabaseHelper(cont);
		}
		return instance;
	}

	
	
	
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			TableUtils.dropTable(connectionSource, Book.class, true);
			TableUtils.dropTable(connectionSource, Note.class, true);
			TableUtils.dropTable(connectionSource, Favourite.class, true);
			TableUtils.dropTable(connectionSource, Question.class, true);
			TableUtils.dropTable(connectionSource, Albumes.class, true);
			TableUtils.dropTable(connectionSource, Lesson.class, true);
			TableUtils.dropTable(connectionSource, Bab.class, true);
			TableUtils.dropTable(connectionSource, Choice.class, true);
			TableUtils.dropTable(connectionSource, SearchHistoryBean.class, true);
			TableUtils.dropTable(connectionSource, SubjectTreeLesson.class, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * t must be a Class object because it is cast to Class<T>. The first dao stays cached until
	 * close, and clearDao does not reset it, so later calls with another class still get the first
	 * class's dao.
	 */
	public Dao<T, Integer> getDao(T t) throws SQLException {
		if (simpleDao == null) {
			simpleDao = getDao((Class<T>) t);
		}
		return simpleDao;
	}

	/**
	 * Returns the cached runtime dao, whichever class built it, unless clearDao or close has reset
	 * it.
	 */
	public RuntimeExceptionDao<T, Integer> getSimpleDataDao(T t) {
		if (simpleRuntimeDao == null) {
			simpleRuntimeDao = getRuntimeExceptionDao((Class<T>) t);
		}
		return simpleRuntimeDao;
	}

	@Override
	public void close() {
		super.close();
		simpleDao = null;
		simpleRuntimeDao = null;
	}
	
	/**
	 * Callers run this right before getSimpleDataDao so the next dao is built for their class.
	 */
	public void clearDao(){
		simpleRuntimeDao = null;
	}

}
