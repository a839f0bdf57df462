/*
 * Records which lessons belong to which album as rows of album_id and lesson_id, using a DAO taken
 * from DatabaseHelper on each call. addItem overwrites this object's two fields and inserts a row
 * without checking for an existing pair. Duplicates are therefore possible unless
 * isLessonExistInPlaylist is checked first. deleteItem removes every row that matches a pair.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Playlist {
	@DatabaseField(generatedId = true)
	int id;
	@DatabaseField
	int lesson_id;
	@DatabaseField
	int album_id;
	
	public void addItem(Context context, int _album_id, int _lesson_id) {
		this.album_id = _album_id;
		this.lesson_id = _lesson_id;
		RuntimeExceptionDao<Playlist, Integer> playlistDao = getDao(context);
		// create stores the generated key into this object's id.
		playlistDao.create(this);	
	}
	
	public void deleteItem(Context context, int _album_id, int _lesson_id) {
		DeleteBuilder<Playlist, Integer> deleteBuilder = getDao(context).deleteBuilder();
		try {
			Where<Playlist, Integer> where = deleteBuilder.where();
			where.eq("lesson_id", _lesson_id).and().eq("album_id", _album_id);
			deleteBuilder.delete();
		} catch (SQLException e) {
			// Failures are only printed, and the method returns normally.
			e.printStackTrace();
		}
	}
	
	public boolean isLessonExistInPlaylist(Context context, int _album_id, int _lesson_id) {
		boolean isExist = false;
		// an entry must match both the album and the lesson
		Map<String, Object> fields = new HashMap<String, Object>();
		fields.put("album_id", _album_id);
		fields.put("lesson_id", _lesson_id);
		List<Playlist> matches = getDao(context).queryForFieldValues(fields);
		if(!matches.isEmpty()) {
			isExist = true;
		}
		return isExist;
	}
	
	public List<Playlist> getAllItems(Context c) {
		// Unfiltered: it returns the entries of every album.
		return getDao(c).queryForAll();
	}
	
	private RuntimeExceptionDao<Playlist, Integer> getDao(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		return databaseHelper.getSimpleDataDao(Playlist.class);
	}

	public int getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(int lesson_id) {
		this.lesson_id = lesson_id;
	}

	public int getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
}
