package zad.arabiait.com.zad.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import zad.arabiait.com.zad.R;

/**
 * Ships a prebuilt database file from the assets "DB/" folder and opens it by path. onCreate and
 * onUpgrade are empty, so every table comes from the copied file.
 */
public class DBHelper extends SQLiteOpenHelper{

	//The Android's default system path of your application database.
	static  String DB_PATH = "/data/data/zad.arabiait.com.zad/databases/";
	static int version=1;

	private SQLiteDatabase myDataBase;

	private final Context myContext;
	String dbName;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public DBHelper(Context context,String dbName) {

		// SQLiteOpenHelper records this version, but onUpgrade is empty, so raising it alters no
		// tables.
		super(context, dbName, null, version);
		this.myContext = context;
		this.dbName=dbName;
	}

	/*
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if(dbExist){
			//do nothing - database already exist
		}else{

			//By calling this method and empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			this.getReadableDatabase();

			try {

				// This must follow getReadableDatabase, which creates the databases directory and
				// the empty file that this copy overwrites.
				copyDataBase();

			} catch (IOException e) {

				throw new Error("Error copying database");

			}
		}

	}

	/*
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){

		SQLiteDatabase checkDB = null;

		try{
			String myPath = DB_PATH + dbName;
			// A missing file makes this throw SQLiteException, and that case counts as not
			// existing.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		}catch(SQLiteException e){

			//database does't exist yet.

		}

		if(checkDB != null){

			checkDB.close();

		}

		// This is true whenever the file opens, even if it holds no tables.
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException{

		InputStream myInput = null;
		OutputStream myOutput = null;
		try{
			//Open your local db as the input stream
			myInput = myContext.getAssets().open("DB/"+dbName);

			// Path to the just created empty db
			String outFileName = DB_PATH +dbName;

			//Open the empty db as the output stream
			myOutput =  new FileOutputStream (outFileName);

			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// The copy runs in 1024-byte chunks and stops once read returns -1 at end of stream.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}

			//Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
		catch (Exception e)
		{
			// A failed copy closes its streams and removes the empty or partial file, so the next
			// open copies again, and the failure goes to the caller.
			if(myInput != null) myInput.close();
			if(myOutput != null) myOutput.close();
			new File(DB_PATH + dbName).delete();
			throw e;
		}

	}

	/**
	 * Opens read-write, copying the file from assets first when none exists at DB_PATH.
	 */
	public void openDataBase() throws SQLException {

		//Open the database
		boolean dbExist = checkDataBase();

		if(dbExist){

			String myPath = DB_PATH + dbName;
			// The file is opened directly by path, so the helper's version handling never touches
			// this handle.
			myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

		}else{

			//By calling this method and empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			this.getReadableDatabase();

			try {

				copyDataBase();
				myDataBase = SQLiteDatabase.openDatabase(DB_PATH + dbName, null, SQLiteDatabase.OPEN_READWRITE);

			} catch (IOException e) {

				e.printStackTrace();

			}

		}
	}

	public boolean isOpen(){
		// openDataBase must have run first, since myDataBase is null until then.
		return myDataBase.isOpen();
	}

	@Override
	public synchronized void close() {

		// The helper's own connection is closed only together with myDataBase.
		if(myDataBase != null) {
			myDataBase.close();
			super.close();
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public long insertInToTable(ContentValues cv,String tbName) {
		// Returns the new row id, or -1 when the insert fails.
		long id=myDataBase.insert(tbName, null, cv);
		return id;
	}

	public int updateItemIntoTable(String tbname, ContentValues cv, String colname,String val) {
		// Only val is bound. colname is spliced into the SQL text, so it must be a plain column
		// name.
		int op=myDataBase.update(tbname, cv, colname+"=?", new String[]{String.valueOf(val)});
		return op;
	}

	public void removeItemFromTable(String id,String colName,String tbName ) {
		// id goes into the SQL text unquoted, so it must be a literal such as a number. Every
		// matching row is deleted.
		myDataBase.delete(tbName, colName+"="+id, null);
	}

	public Cursor getDataFromTableBasedOnCondition(String tbName,String columnName, String val) {
		String sql = "SELECT * FROM "+tbName+" where "+columnName+"=?";
		Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(val)});

		return cursor;
	}
	public Cursor getDataFromTableBasedOnConditionLimitBy1(String tbName,String columnName, String val) {
		String sql = "SELECT * FROM "+tbName+" where "+columnName+"=? LIMIT 1";
		Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(val)});

		return cursor;
	}
	public Cursor getDataFromTableBasedOnConditionOrdered(String tbName,String columnName, String val,String ordercol) {
		// val and ordercol are inserted as text, not bound, so a string val must carry its own
		// quotes.
		String sql = "SELECT * FROM "+tbName+" where "+columnName+"="+val+" order by "+ordercol;
		Cursor cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}

	public Cursor getDataFromTableInRange(String tbName,String columnName, String val) {
		// val is a comma-separated list; for example "3,7,9" gives "in (3,7,9)".
		String sql = "SELECT * FROM "+tbName+" where "+columnName+" in ("+val+ ")";
		Cursor cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}

	public Cursor getDataFromTableInRangeOrdered(String tbName,String columnName, String val,String order) {
		String sql = "SELECT * FROM "+tbName+" where "+columnName+" in ("+val+ ") order by "+order;
		Cursor cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}
	public Cursor getDataFromTableBasedOnTwoCondition(String tbName,String columnName, String val,String columnName2, String val2) {
		// The first value goes into the text and only the second is bound.
		String sql = "SELECT * FROM "+tbName+" where "+columnName+"="+val+" and "+columnName2+"=?";
		Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(val2)});

		return cursor;
	}
	public Cursor getDataFromTableBasedOnTwoConditionOrdered(String tbName,String columnName, String val,String columnName2, String val2,String colOrder) {
		String sql = "SELECT * FROM "+tbName+" where "+columnName+"="+val+" and "+columnName2+"="+val2+" order by "+colOrder;
		Cursor cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}

	public SQLiteDatabase getDB() {
		return myDataBase;
	}

	public Cursor getSearchResults(String tbName,String searchTxt) {
		// This matches searchTxt anywhere in SearchText; "abc" becomes "%abc%", and any % or _ in
		// it acts as a wildcard.
		String sql="select * from "+tbName+" where "+tbName+".SearchText like ?" ;
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{"%"+searchTxt+"%"});

		return cursor;
	}

	public Cursor getSearchResultsWithInCondition(String tbName,
												  String colName, String searchTxt, String incol,
												  String instr) {
		// instr is a comma-separated list of bab ParentId values. Lessons are reached through
		// SubjectsLessons.NodeID, which points to bab.Id.
		String sql="select * from lesson where SearchTxt like ? and Id in (select LessonID from SubjectsLessons where NodeID in (select Id from bab where ParentId in ("+instr+ ")))";
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{"%"+searchTxt+"%"});

		return cursor;
	}

	public Cursor getSearchResultInChoice(String searchTxt,String bookIds){

		// This links choice to a lesson through FK_LessonId, then through SubjectsLessons to bab
		// rows whose ParentId is in bookIds.
		String sql="select * from choice where choice.SearchTxt like ? and choice.FK_LessonId in (select LessonID from SubjectsLessons where NodeID in (select Id from bab where ParentId in ("+bookIds+")))" ;
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{"%"+searchTxt+"%"});
		return cursor;
	}
	public Cursor getSearchResultsInQuestions(String searchTxt,String bookIds){
		String sql="select * from question where question.QText like ? and question.FK_LessonId in (select LessonID from SubjectsLessons where NodeID in (select bab.Id from bab where ParentId in ("+bookIds+")))" ;
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{"%"+searchTxt+"%"});
		return cursor;
	}

	public ArrayList<Lesson> getSearchResultsInMatin(String searchTxt,String bookIds) {

		String sql="select * from matin where SearchTxt like ? and matin.LessonId in (select LessonID from SubjectsLessons where NodeID in (select Id from bab where ParentId in ("+bookIds+")))" ;
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{"%"+searchTxt+"%"});
		ArrayList<Lesson> les=new ArrayList<Lesson>();
		while(cursor.moveToNext()){
			Lesson l=new Lesson();
			// The indexes are positions in "select *", so they depend on matin's column order: 2
			// is the text and 4 the lesson id.
			l.setShareh(cursor.getString(2));
			l.setId(cursor.getInt(4));
			l.setSearchCatType(SearchEngine.Matin);
			les.add(l);
		}
		cursor.close();

		// fill in each lesson's name, marked as a matin result
		for(int i=0;i<les.size();i++){
			// One query runs per result to take the lesson name from column 2 and add the matin
			// label.
			sql="select * from lesson where Id="+les.get(i).getId()+" limit 1";
			Cursor lessonCursor=myDataBase.rawQuery(sql,null);
			while(lessonCursor.moveToNext()){
				les.get(i).setName(lessonCursor.getString(2)+"   ("+myContext.getString(R.string.matin)+")  ");
			}
			lessonCursor.close();
		}

		return les;

	}

	public Cursor getFilterResults(String tbName,String colname,String filterTxt) {
		String sql="select * from "+tbName+" where "+ tbName+"."+colname+" like ?";
		// This is a prefix match only; "ab" becomes "ab%".
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{filterTxt+"%"});

		return cursor;
	}
	public Cursor getFilterWithConditionResults(String tbName,String colname,String filterTxt,String secCol,String id) {
		// id is placed in the text unbound.
		String sql="select * from "+tbName+" where "+ tbName+"."+colname+" like ?"+" and "+tbName+"."+secCol+ " = "+id;
		Cursor cursor=myDataBase.rawQuery(sql,new String[]{filterTxt+"%"});

		return cursor;
	}

	public Cursor getAllFromTable(String tbname) {
		Cursor cursor = null;

		String sql="select * from "+tbname;
		cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}

	public Cursor getDistinctDataFromTable(String tbname) {
		Cursor cursor = null;

		// The table must have both Id and Sort columns.
		String sql="select distinct(Id) from "+tbname+" order by Sort";
		cursor = myDataBase.rawQuery(sql, null);

		return cursor;
	}


	public Cursor getLessonInVersion(int version) {

		// The version parameter shadows the static field, and its value is spliced into the text.
		Cursor cursor=myDataBase.rawQuery("select lesson.Id,lesson.Name from lesson where lesson.Id in (select distinct(LessonID) from SubjectsLessons where version="+version+") order by sort",null);
		return cursor;
	}

}
