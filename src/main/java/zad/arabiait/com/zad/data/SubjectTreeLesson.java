/*
 * Maps an ORMLite row linking a tree node to a lesson together with a marker time string. The
 * lookup methods query by NodeID or LessonID and return the first or last match, or null when
 * there is none. The class declares no id field, so only query-based lookups are used here. Each
 * lookup gets a fresh DAO from the DatabaseHelper singleton after clearing its cached DAOs.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class SubjectTreeLesson {

    @DatabaseField
    int NodeID;
    @DatabaseField
    int LessonID;
    @DatabaseField
    String MarkerTime;

    /**
     * The babID argument is compared against the NodeID column.
     */
    public SubjectTreeLesson getNode(Context context, int babID) {
        RuntimeExceptionDao<SubjectTreeLesson,Integer> simpleDao = getDao(context);
        List<SubjectTreeLesson> nodes = simpleDao.queryForEq("NodeID",babID);
        return nodes.size()>0 ?  nodes.get(0) : null;
    }
    public SubjectTreeLesson getNodeOFLesson(Context context, int lessonID) {
        RuntimeExceptionDao<SubjectTreeLesson,Integer> simpleDao = getDao(context);
        List<SubjectTreeLesson> nodes = simpleDao.queryForEq("LessonID",lessonID);
        return nodes.size()>0 ?  nodes.get(0) : null;
    }
    /**
     * "Last" follows the order that queryForEq returns, since the code applies no sorting.
     */
    public SubjectTreeLesson getLastNodeOFLesson(Context context, int lessonID) {
        RuntimeExceptionDao<SubjectTreeLesson,Integer> simpleDao = getDao(context);
        List<SubjectTreeLesson> nodes = simpleDao.queryForEq("LessonID",lessonID);
        return nodes.size()>0 ?  nodes.get(nodes.size()-1) : null;
    }

    private RuntimeExceptionDao<SubjectTreeLesson,Integer> getDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();
        return helper.getSimpleDataDao(SubjectTreeLesson.class);
    }


    public int getNodeID() {
        return NodeID;
    }

    public void setNodeID(int nodeID) {
        NodeID = nodeID;
    }

    public int getLessonID() {
        return LessonID;
    }

    public void setLessonID(int lessonID) {
        LessonID = lessonID;
    }


    public String getMarkerTime() {
        return MarkerTime;
    }

    public void setMarkerTime(String markerTime) {
        MarkerTime = markerTime;
    }
}
