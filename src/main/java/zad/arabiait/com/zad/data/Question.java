/*
 * Persists questions together with their answer, a path, and foreign keys for the paragraph and
 * the lesson. Writes fetch a DAO and then close the shared DatabaseHelper, while reads leave it
 * open. getQuestionsInLesson filters on this object's FK_LessonId, and loadME looks a row up by
 * QId.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Question {
	@DatabaseField(generatedId = true)
	int a_id;
	@DatabaseField
	int QId;
	@DatabaseField
	String QText;
	@DatabaseField
	String answerTxt;
	@DatabaseField
	String Path;
	/**
	 * Foreign keys are strings, so matching compares text: "5" and "05" are different keys.
	 */
	@DatabaseField
	String FK_ParagraphId;
	@DatabaseField
	String FK_LessonId;
	
	/**
	 * ORMLite needs this constructor to build objects from rows.
	 */
	public Question() {}
	
	/**
	 * QId and both foreign keys stay unset, QId at 0.
	 */
	public Question(String _questionTxt, String _answerTxt) {
		QText = _questionTxt;
		answerTxt = _answerTxt;
	}
	
	public void addQuestion(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		RuntimeExceptionDao<Question, Integer> dao = databaseHelper.getSimpleDataDao(Question.class);
		dao.create(this);
		// The helper is closed after each write; the read methods below do not close it.
		databaseHelper.close();
	}

	public void update(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		RuntimeExceptionDao<Question, Integer> dao = databaseHelper.getSimpleDataDao(Question.class);
		dao.update(this);
		databaseHelper.close();
	}
	
	public void delete(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		RuntimeExceptionDao<Question, Integer> dao = databaseHelper.getSimpleDataDao(Question.class);
		dao.delete(this);
		databaseHelper.close();
	}
	
	public List<Question> getAllQuestions(Context c){
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		RuntimeExceptionDao<Question, Integer> dao = databaseHelper.getSimpleDataDao(Question.class);
		return dao.queryForAll();
	}
	
	public List<Question> getQuestionsInLesson(Context c){
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		RuntimeExceptionDao<Question, Integer> dao = databaseHelper.getSimpleDataDao(Question.class);
		// Uses the FK_LessonId of this object, which must be set beforehand.
		return dao.queryForEq("FK_LessonId", getFK_LessonId());
	}
	
	public Question loadME(Context c) {
		RuntimeExceptionDao<Question, Integer> dao = getDao(c);
		// get(0) throws IndexOutOfBoundsException when no row has this QId; with duplicates the
		// first row wins.
		return dao.queryForEq("QId", getQ_id()).get(0);
	}
	
	private RuntimeExceptionDao<Question, Integer> getDao(Context c) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance(c);
		databaseHelper.clearDao();
		return databaseHelper.getSimpleDataDao(Question.class);
	}
	
	public int getQ_id() {
		return QId;
	}
	public void setQ_id(int q_id) {
		QId = q_id;
	}
	public String getQuestionTxt() {
		return QText;
	}
	public void setQuestionTxt(String questionTxt) {
		QText = questionTxt;
	}
	public String getAnswerTxt() {
		return answerTxt;
	}
	public void setAnswerTxt(String answerTxt) {
		this.answerTxt = answerTxt;
	}

	public int getA_id() {
		return a_id;
	}

	public void setA_id(int a_id) {
		this.a_id = a_id;
	}

	public String getFK_LessonId() {
		return FK_LessonId;
	}

	public void setFK_LessonId(String fK_LessonId) {
		FK_LessonId = fK_LessonId;
	}

	public String getFK_ParagraphId() {
		return FK_ParagraphId;
	}

	public void setFK_ParagraphId(String fK_ParagraphId) {
		FK_ParagraphId = fK_ParagraphId;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}
	
}
