/*
 * Maps one ORMLite row for an entry in a tree: ParentId links an entry to its parent entry, and
 * getBabPath treats a row of Type 0 as the top entry, whose ParentId is a book's bookId. Each data
 * method gets its DAO through getDao. Most list queries filter on this object's own ParentId, so a
 * caller sets ParentId on a probe Bab and then calls getAll, getChilds or getAllForDownload. The
 * loaders return matching rows as new objects and leave the probe unchanged, except for loadMe,
 * which fills the probe itself.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Bab {
	/**
	 * Generated primary key; ORMLite's update and delete find the row by this field, not by Id.
	 */
	@DatabaseField(generatedId=true)
	int a_id;

    /**
     * Plain column with no unique constraint, so loadMEWithInBook narrows a lookup by ParentId as
     * well.
     */
    @DatabaseField
	int Id;
    @DatabaseField
	int ParentId;
    @DatabaseField
	String Name;
    /**
     * getBabPath keeps climbing to the parent until it reaches a row whose Type is 0.
     */
    @DatabaseField
    int Type;
    @DatabaseField
    int noOfLessons;
    @DatabaseField
    int noOfDownloadedLessons;
    @DatabaseField
    int HasChoices;
    @DatabaseField
    int HasQuestions;
    @DatabaseField
    String ChoicesIds;
    @DatabaseField
    String QuestionsIds;
    /**
     * The versioned queries keep only rows where this column equals the string "0".
     */
    @DatabaseField
    String NotOriginal;
    @DatabaseField
    String Subchild;

    /**
     * Builds a probe Lesson that carries only this entry's Id and lets Lesson run the query.
     */
    public List<Lesson> getLessons(Context context) {
        Lesson lesson = new Lesson();
        lesson.setBabID(getId());
        return lesson.getLessonInBab(context);
    }

    public void addBaba(Context context){
		RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
		dao.create(this);
	}
	public void updateBaba(Context context){
		RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
		dao.update(this);
	}
	public void deleteBaba(Context context){
		RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
		dao.delete(this);
	}
	/**
	 * Every data method in this class goes through here, so clearDao runs on the shared helper
	 * before each operation.
	 */
	private RuntimeExceptionDao<Bab, Integer> getDao(Context context) {

        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        return helper.getSimpleDataDao(Bab.class);
	}

    /**
     * Uses only the id argument, not this object's fields; returns the first match, or null if
     * there is none.
     */
    public Bab loadME(Context context,int id){
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);

        List<Bab> abwab = dao.queryForEq("id", id);
        Bab bab ;
        if(abwab.size()>0){
            bab=abwab.get(0);
        }
        else{
            bab=null;
        }
        return bab;
    }



    /**
     * Collects names from the entry up to its Type-0 ancestor, optionally adds the book title, and
     * joins them top-down with dashes. Example: C (Type 2) under B (Type 1) under A (Type 0,
     * ParentId 5), book 5 titled T: the list is [C,B,A,T], the loop builds "T-A-B-C-" and the trim
     * gives "T-A-B-C". An unknown id gives "".
     */
    public String getBabPath(Context context,int id, boolean isBook){
        Bab bab ;
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);

        List<Bab> abwab = dao.queryForEq("id", id);
        String fullPathName="";
        if(abwab.size()>0){
            ArrayList<String> pathsTree=new ArrayList<String>();
            bab=abwab.get(0);
            pathsTree.add(bab.getName());

            while(bab.getType()!=0){
                // get(0) throws if no row matches the parent id.
                bab= dao.queryForEq("id", bab.getParentId()).get(0);
                pathsTree.add(bab.getName());
            }
            if(isBook==true){
                Book book = new Book();
                // The top entry's ParentId is looked up as a bookId; a null result makes
                // getBookTitle throw.
                book = book.loadME(context, bab.ParentId);
                pathsTree.add(book.getBookTitle());
            }

            for(int x=pathsTree.size()-1 ; x >= 0  ; x--  ){
                fullPathName+=pathsTree.get(x)+"-";
            }
            // The list holds at least one name, so a trailing dash always exists to cut.
            int ind=fullPathName.lastIndexOf("-");
            fullPathName=fullPathName.substring(0,ind);

        }
        else{
            fullPathName="";
        }
        return fullPathName;
    }
    /**
     * Matches both Id and ParentId, passing them as strings. Returns null when no row matches or
     * when the query throws SQLException.
     */
    public Bab loadMEWithInBook(Context context,int id,int bID){
        Bab bab ;
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
        try {
            List<Bab> abwab = dao.queryBuilder().
                    where().eq("Id",""+ id).and().
                    eq("ParentId", ""+bID).query();
            if(abwab.size()>0){
                bab=abwab.get(0);
                return bab;
            }
            else{
                bab=null;
            }
            return bab;
        } catch (SQLException e) {
            e.printStackTrace();
            bab=null;
        }
        return bab;
    }

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
		
	}

    /**
     * Returns the rows whose ParentId equals this object's ParentId. The versioned form also
     * requires NotOriginal "0". Returns null if building or running the versioned query fails.
     */
    public List<Bab> getAll(Context context,boolean isVersioned)
    {
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
        List<Bab> babs=null;
        if(isVersioned==false)
            babs=dao.queryForEq("ParentId",getParentId());
        else{
            try {
                babs = dao.queryBuilder().
                        where().eq("NotOriginal","0").and().
                        eq("ParentId", getParentId()).query();
            } catch (SQLException e) {
                babs =null;
                e.printStackTrace();
            }
        }

        return babs;
    }

    /**
     * colName is a column name, e.g. "HasChoices" with value "1" for the entries under ParentId
     * that have choices. As in getAll, the versioned form keeps only rows whose NotOriginal is
     * "0". Returns null on SQL error.
     */
    public List<Bab> getAllAbwabHasSpecificValue(Context context,boolean isVersioned,
                                                 String colName, String value)
    {
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
        List<Bab> babs=null;
        try {
           Where<Bab, Integer> where = dao.queryBuilder().
                   where().eq("ParentId",getParentId()).and().
                 eq(colName, value);
           // The extra and() adds a third condition to the same Where, joined with the first two.
           if(isVersioned)
               where.and().eq("NotOriginal","0");
           babs = where.query();
        } catch (SQLException e) {
            babs =null;
            e.printStackTrace();
        }

return babs;
    }
    /**
     * Uses the same filter as the unversioned getAll but goes through the query builder, so a
     * SQLException gives null.
     */
    public List<Bab> getChilds(Context context)
    {
        RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
        List<Bab> babs=null;
        try {
            babs = dao.queryBuilder().
                    where().eq("ParentId", getParentId()).query();
        } catch (SQLException e) {
            babs =null;
            e.printStackTrace();
        }
        return babs;
    }
	
	/**
	 * Same rows as getChilds, but queryForEq reports failure as an unchecked exception instead of
	 * null.
	 */
	public List<Bab> getAllForDownload(Context context)
	{
		RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
		return dao.queryForEq("ParentId",getParentId());
	}

	public int getA_id() {
		return a_id;
	}
	public void setA_id(int a_id) {
		this.a_id = a_id;
	}

	/**
	 * Copies only ParentId and Name from the first row whose Id equals this object's Id; get(0)
	 * throws when there is no such row.
	 */
	public void loadMe(Context context) {
		RuntimeExceptionDao<Bab, Integer> dao=getDao(context);
		List<Bab> babs=dao.queryForEq("Id",this.getId());
		this.setParentId(babs.get(0).getParentId());
		this.setName(babs.get(0).getName());
		
	}

    public int getNoOfLessons() {
        return noOfLessons;
    }

    public void setNoOfLessons(int noOfLessons) {
        this.noOfLessons = noOfLessons;
    }

    public int getNoOfDownloadedLessons() {
        return noOfDownloadedLessons;
    }

    public void setNoOfDownloadedLessons(int noofDownloadedLessons) {
        this.noOfDownloadedLessons = noofDownloadedLessons;
    }

    public int getParentId() {
        return ParentId;
    }
    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getHasChoices() {
        return HasChoices;
    }

    public void setHasChoices(int hasChoices) {
        HasChoices = hasChoices;
    }

    public int getHasQuestions() {
        return HasQuestions;
    }

    public void setHasQuestions(int hasQuestions) {
        HasQuestions = hasQuestions;
    }

    public String getChoicesIds() {
        return ChoicesIds;
    }

    public void setChoicesIds(String ChoicesIds) {
        this.ChoicesIds = ChoicesIds;
    }

    public String getQuestionsIds() {
        return QuestionsIds;
    }

    public void setQuestionsIds(String QuestionsIds) {
        this.QuestionsIds = QuestionsIds;
    }

    public String getNotOriginal() {
        return NotOriginal;
    }

    public void setNotOriginal(String NotOriginal) {
        this.NotOriginal = NotOriginal;
    }


    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getSubchild() {
        return Subchild;
    }

    public void setSubchild(String subchild) {
        Subchild = subchild;
    }
}
