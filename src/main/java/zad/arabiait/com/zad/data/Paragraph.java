/*
 * Holds one paragraph row: its text, its search text and start and end marker strings, persisted
 * through a DAO taken from DatabaseHelper on each call. getId and setId work on QuestionSGId, not
 * on the generated a_id. getParagraph lists every row that shares this object's QuestionSGId.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Paragraph {
	@DatabaseField(generatedId = true)
	int a_id;
	@DatabaseField
	int QuestionSGId;
	@DatabaseField
	String QuestionSGTxt;
	@DatabaseField
	String SearchTxt;
	/**
	 * Marker times are kept as plain strings; nothing here parses or checks them.
	 */
	@DatabaseField
	String MarkerTime;
	@DatabaseField
	String MarkerEndTime;

	public void addParagraph(Context c) {
		RuntimeExceptionDao<Paragraph, Integer> dao = getDao(c);
		dao.create(this);
	}

	public void updateParagraph(Context c) {
		RuntimeExceptionDao<Paragraph, Integer> dao = getDao(c);
		// ORMLite's update and delete match the row by the generated a_id, so a_id must be set,
		// e.g. by create or by a query.
		dao.update(this);
	}

	public void deleteParagraph(Context c) {
		RuntimeExceptionDao<Paragraph, Integer> dao = getDao(c);
		dao.delete(this);
	}

	public List<Paragraph> getParagraph(Context c) {
		RuntimeExceptionDao<Paragraph, Integer> dao = getDao(c);
		// Returns an empty list when no row carries this QuestionSGId, and several rows when many
		// share it.
		return dao.queryForEq("QuestionSGId", getId());
	}

	private RuntimeExceptionDao<Paragraph, Integer> getDao(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		return databaseHelper.getSimpleDataDao(Paragraph.class);
	}

	public int getId() {
		return QuestionSGId;
	}

	public void setId(int id) {
		QuestionSGId = id;
	}

	public String getP_text() {
		return QuestionSGTxt;
	}

	public void setP_text(String p_text) {
		QuestionSGTxt = p_text;
	}

	public int getA_id() {
		return a_id;
	}

	public void setA_id(int a_id) {
		this.a_id = a_id;
	}

	public String getSearchTxt() {
		return SearchTxt;
	}

	public void setSearchTxt(String searchTxt) {
		SearchTxt = searchTxt;
	}

	public String getMarkerTime() {
		return MarkerTime;
	}

	public void setMarkerTime(String markerTime) {
		MarkerTime = markerTime;
	}

	public String getMarkerEndTime() {
		return MarkerEndTime;
	}

	public void setMarkerEndTime(String markerEndTime) {
		MarkerEndTime = markerEndTime;
	}
}
