/*
 * Stores lesson notes in the "notes" table through an ORMLite DAO that is requested from the
 * shared DatabaseHelper on every call. Instance methods either act on the row this object holds or
 * run queries keyed by a lesson id. addNote inserts only when no row matches this object's
 * lessonid, so it adds at most one note per lesson. getLessonNote returns the first match or null.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName="notes")
public class Note {
	
	@DatabaseField(generatedId=true)
	int n_id;
	@DatabaseField
	String lesson_path;
	@DatabaseField
	String title;
	@DatabaseField
	String body;
	@DatabaseField
	int lessonid;
	
	
	/**
	 * ORMLite needs a no-argument constructor to build objects from rows it reads.
	 */
	public Note() {}

	public Note(String _title, String _body, int _lessonId) {
		body = _body;
		title = _title;
		lessonid = _lessonId;
	}
	
	public void setNewData(String _title, String _body, int _lessonId) {
		body = _body;
		title = _title;
		lessonid = _lessonId;
	}
	
	public void addNote(Context c){
		// When a note for this lessonid already exists, nothing is written and n_id keeps its
		// value.
		if(!hasNote(c)){
			RuntimeExceptionDao<Note, Integer> dao = getDao(c);
			dao.create(this);	
		}	
	}

	public void update(Context c) {
		RuntimeExceptionDao<Note, Integer> dao = getDao(c);
		dao.update(this);
	}
	
	public void delete(Context c) {
		RuntimeExceptionDao<Note, Integer> dao = getDao(c);
		dao.delete(this);
	}
	
	public void deleteById(Context context, int note_id) {
		DeleteBuilder<Note, Integer> deleteBuilder = getDao(context).deleteBuilder();
		try {
			// Deletes by the id passed in, not by this object's own n_id. A SQLException is only
			// printed, so the caller cannot see the failure.
			deleteBuilder.where().eq("n_id", note_id);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasNote(Context c) {
		List<Note> allforEq = getDao(c).queryForEq("lessonID", lessonid);
		// True for one or more matching rows, e.g. two notes on lesson 4 still give true.
		return allforEq.size() > 0;
	}
	
	public List<Note> getAllNotes(Context c){
		return getDao(c).queryForAll();
	}
	
	public Note getLessonNote(Context c, int lesson_id) {
		Note note = null;
		List<Note> notes = getDao(c).queryForEq("lessonID", lesson_id);
		if(!notes.isEmpty()) {
			note = notes.get(0);
		}
		return note;
	}
	
	private RuntimeExceptionDao<Note, Integer> getDao(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		return databaseHelper.getSimpleDataDao(Note.class);
	}
	
	@Override
	public String toString() {
		// Three lines: title, body and lesson id. A null title or body prints as "null".
		return getTitle()+"\n"+getBody()+"\n"+getLessonid();
	}

	public int getLessonid() {
		return lessonid;
	}

	public void setLessonid(int lessonid) {
		this.lessonid = lessonid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLesson_path() {
		return lesson_path;
	}

	public void setLesson_path(String lesson_path) {
		this.lesson_path = lesson_path;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
