/*
 * Stores a text entry (title, body and search text) linked to a lesson through a string LessonId,
 * and maps it with ORMLite. Each create, update, delete or query gets the Matin DAO afresh from
 * the shared DatabaseHelper. Lesson reads it through getMatinOfLesson, passing its numeric id as
 * text.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Matin {
    @DatabaseField(generatedId = true)
    int a_id;
    @DatabaseField
    int Id;
    @DatabaseField
    String MatnText;
    @DatabaseField
    String SearchTxt;
    /**
     * Kept as text, so lookups must pass the lesson id as a string, as Lesson does with getId() +
     * "".
     */
    @DatabaseField
    String LessonId;
    @DatabaseField
    String Title;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getM_text() {
        return MatnText;
    }

    public void setM_text(String m_text) {
        MatnText = m_text;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String lessonId) {
        LessonId = lessonId;
    }

    /**
     * Calls clearDao on the shared helper before getting the Matin DAO, as Lesson.getDao does.
     */
    private RuntimeExceptionDao<Matin, Integer> getDao(Context cx) {
        DatabaseHelper helper = DatabaseHelper.getInstance(cx);
        helper.clearDao();
        return helper.getSimpleDataDao(Matin.class);
    }

    public void addMatin(Context cx) {
        RuntimeExceptionDao<Matin, Integer> matinDao = getDao(cx);
        matinDao.create(this);
    }

    public void updateMatin(Context cx) {
        RuntimeExceptionDao<Matin, Integer> matinDao = getDao(cx);
        matinDao.update(this);
    }

    public void deleteMatin(Context cx) {
        RuntimeExceptionDao<Matin, Integer> matinDao = getDao(cx);
        matinDao.delete(this);
    }

    /**
     * Returns only the rows whose Id equals this object's Id, not the whole table.
     */
    public List<Matin> getAllMatin(Context cx) {
        RuntimeExceptionDao<Matin, Integer> matinDao = getDao(cx);
        return matinDao.queryForEq("Id", getId());
    }

    /**
     * Returns the first row whose LessonId equals lid, or null when none match. Lesson.getMatin
     * turns that null into an empty string.
     */
    public Matin getMatinOfLesson(Context cx, String lid) {
        RuntimeExceptionDao<Matin, Integer> matinDao = getDao(cx);
        List<Matin> lst = matinDao.queryForEq("LessonId", lid);
        Matin item = null;
        if (lst.size() > 0) {
            item = lst.get(0);
        }
        return item;
    }

}
