/*
 * Maps one favourite lesson to an ORMLite table row and stores, looks up and removes favourites
 * through the shared DatabaseHelper. Every operation gets its dao from getDao, which first clears
 * the helper's cached runtime dao so that the dao is built for Favourite. Lessons are matched by
 * lesson id, and addToFav checks that id first so the same lesson is not stored twice.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Favourite {
	/**
	 * Filled in by the database when create stores the row. Delete and update find the row by this
	 * value.
	 */
	@DatabaseField (generatedId=true)
	int fav_id;
	@DatabaseField
	int lesson_id;
	@DatabaseField
	String lesson_path;
	@DatabaseField
	String lesson_name;
	@DatabaseField
	String title;

	public Favourite(){
	}

	public Favourite(int _lesson_id){
		setLesson_id(_lesson_id);
	}

	public void addToFav(Context cont) {
		if (!isFavourite(cont)) {
			getDao(cont).create(this);
		}
	}

	public void removeBasedOnLesson(Context cont) {
		// Throws IndexOutOfBoundsException if no favourite has this lesson id, and removes only
		// the first match.
		Favourite fav = getDao(cont).queryForEq("lesson_ID", getLesson_id())
				.get(0);
		getDao(cont).delete(fav);
	}

	public void removeFav(Context cont) {
		// Finds the row by fav_id, so this object must have been stored or loaded first.
		getDao(cont).delete(this);
	}

	public List<Favourite> getAllFav(Context cont) {
		return getDao(cont).queryForAll();
	}

	/**
	 * Lesson ids become strings in queryForAll order, for example ids 5 and 12 give {"5", "12"}.
	 * With no favourites the array is empty.
	 */
	public String[] getFavouriteLessons(Context cont) {
		List<Favourite> favourites = getAllFav(cont);
		String[] strArrFavs = new String[favourites.size()];
		for (int i = 0; i < favourites.size(); i++) {
			strArrFavs[i] = "" + favourites.get(i).getLesson_id();
		}
		return strArrFavs;
	}

	public boolean isFavourite(Context cont) {
		List<Favourite> favourite_list = getDao(cont).queryForEq(
				"lesson_ID", getLesson_id());
		if (favourite_list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	private RuntimeExceptionDao<Favourite, Integer> getDao(Context cont) {
		DatabaseHelper dbHelper = DatabaseHelper.getInstance(cont);
		dbHelper.clearDao();
		return dbHelper.getSimpleDataDao(Favourite.class);
	}

	public int getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(int lesson_id) {
		this.lesson_id = lesson_id;
	}

	public String getLesson_path() {
		return lesson_path;
	}

	public void setLesson_path(String lesson_path) {
		this.lesson_path = lesson_path;
	}

	public String getLesson_name() {
		return lesson_name;
	}

	public void setLesson_name(String lesson_name) {
		this.lesson_name = lesson_name;
	}

	public void update(Context cont) {
		getDao(cont).update(this);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
