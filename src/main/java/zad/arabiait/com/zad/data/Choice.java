/*
 * Maps one ORMLite row for a choice, linked to a lesson by the string FK_LessonId and to an entry
 * by BabId. Each data method gets its DAO through getDao, which calls clearDao on the shared
 * helper first. getBody and setBody read and write ChoiceText. getLesson_id and getFK_LessonId are
 * two names for the same field.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Choice {

    /**
     * Generated key; update and delete find the row by this, not by Id.
     */
    @DatabaseField(generatedId = true)
    int a_id ;
    @DatabaseField
    int Id;
    @DatabaseField
    String ChoiceText;
    @DatabaseField
    String BabId;
    @DatabaseField
    String FK_LessonId;
    @DatabaseField
    String Path;
    @DatabaseField
    String Brief;
    public void addChoice(Context context){
        RuntimeExceptionDao<Choice, Integer> dao=getDao(context);
        dao.create(this);
    }

    public void updateChoice(Context context){
        RuntimeExceptionDao<Choice, Integer> dao=getDao(context);
        dao.update(this);
    }
    public void deleteChoice(Context context){
        RuntimeExceptionDao<Choice, Integer> dao=getDao(context);
        dao.delete(this);
    }



    public List<Choice> getAllChoice(Context context){
        RuntimeExceptionDao<Choice, Integer> dao=getDao(context);
        return dao.queryForAll();
    }

    /**
     * Returns the first row whose Id equals this object's Id. Unlike Bab and Book loadME, get(0)
     * throws when there is none instead of returning null.
     */
    public Choice loadME(Context context)
    {
        RuntimeExceptionDao<Choice, Integer> daochoice = getDao(context);
        return daochoice.queryForEq("Id", getId()).get(0);
    }

    /**
     * Matches FK_LessonId as a string against this object's value, so the probe must carry the
     * lesson id in the same text form as the stored rows.
     */
    public List<Choice> getChoiceInLesson(Context context){

        RuntimeExceptionDao<Choice, Integer> chDao=getDao(context);
        return chDao.queryForEq("FK_LessonId",getFK_LessonId());
    }
    private RuntimeExceptionDao<Choice, Integer> getDao(Context context) {

        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        return helper.getSimpleDataDao(Choice.class);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Reads the ChoiceText column.
     */
    public String getBody() {
        return ChoiceText;
    }

    public void setBody(String body) {
        ChoiceText = body;
    }

    public String getBab_id() {
        return BabId;
    }

    public void setBab_id(String bab_id) {
        BabId = bab_id;
    }

    public String getLesson_id() {
        return FK_LessonId;
    }

    public void setLesson_id(String lesson_id) {
        FK_LessonId = lesson_id;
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

    public void setFK_LessonId(String FK_LessonId) {
        this.FK_LessonId = FK_LessonId;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String brief) {
        Brief = brief;
    }
}
