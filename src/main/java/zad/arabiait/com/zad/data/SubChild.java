/*
 * Maps an ORMLite row with Id, Name, matnID, babID and a generated a_id, and saves, updates or
 * deletes itself through a DAO from the DatabaseHelper singleton. Each call fetches a fresh DAO
 * after clearing cached ones. getAllSubChilds works as a query template: the caller sets babID on
 * an instance and then gets every row sharing that value.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class SubChild {


    private RuntimeExceptionDao<SubChild,Integer> getDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();
        return helper.getSimpleDataDao(SubChild.class);
    }
    public void addSubChild(Context context) {
        RuntimeExceptionDao<SubChild,Integer> simpleDao = getDao(context);
            simpleDao.create(this);
    }

    public void updateSubChild(Context context) {
        RuntimeExceptionDao<SubChild,Integer> simpleDao = getDao(context);
        simpleDao.update(this);
    }
    public void deleteSubChild(Context context) {
        RuntimeExceptionDao<SubChild,Integer> simpleDao = getDao(context);
        simpleDao.delete(this);
    }


    /**
     * Matches on this instance's babID, so it must be set first; a null babID matches no rows.
     */
    public List<SubChild> getAllSubChilds(Context context) {
        RuntimeExceptionDao<SubChild,Integer> simpleDao = getDao(context);
        return simpleDao.queryForEq("babID",getBabID());
    }


    @DatabaseField
    int Id;
    @DatabaseField
    String Name;
    @DatabaseField
    String matnID;
    @DatabaseField
    String babID;
    /**
     * The generated key that update and delete locate the row by; Id is a separate, ordinary
     * column.
     */
    @DatabaseField(generatedId = true)
    int a_id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMatnID() {
        return matnID;
    }

    public void setMatnID(String matnID) {
        this.matnID = matnID;
    }

    public String getBabID() {
        return babID;
    }

    public void setBabID(String babID) {
        this.babID = babID;
    }

    public int getA_id() {
        return a_id;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }
}
