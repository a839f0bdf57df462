/*
 * Maps one ORMLite row for a book and provides its queries. As in Bab, each method first calls
 * clearDao on the shared DatabaseHelper and then fetches a Book DAO. Lookups use bookId, the value
 * that Bab.getBabPath passes for a top entry's ParentId. The versioned queries keep only rows
 * whose NotOriginal is "0". getBooksIds takes another route: it reads the raw "book" table through
 * a DBHelper it opens on ZAD.db and closes itself.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class Book {

    /**
     * Generated key; update matches on it, so updateBook needs an object loaded from the table,
     * not one built by hand.
     */
    @DatabaseField(generatedId = true)
    int a_id;
    /**
     * The id that loadME matches, separate from the generated a_id.
     */
    @DatabaseField
    int bookId ;
    @DatabaseField
    String bookTitle ;
    @DatabaseField
    int noOfLessons;
    @DatabaseField
    int noOfDownloadLessons;
    @DatabaseField
    String noOfabwab;
    @DatabaseField
    String NotOriginal;
    @DatabaseField
    int HasChoices;
    @DatabaseField
    int HasQuestions;

    public Book()
    {

    }

    /**
     * Ignores its argument and leaves every field at its default, like the no-argument
     * constructor.
     */
    public Book(String nullable)
    {

    }

    /**
     * Unversioned returns every book; versioned keeps NotOriginal "0". Returns null if the
     * versioned query throws SQLException.
     */
    public List<Book> getAll(Context context,boolean isVersioned)
    {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        RuntimeExceptionDao<Book, Integer> dao=helper.getSimpleDataDao(Book.class);
        List<Book> books=null;
        if(isVersioned==false)
            books=dao.queryForAll();
        else{
            try {
                books = dao.queryBuilder().
                        where().eq("NotOriginal","0").
                       query();
            } catch (SQLException e) {
                books =null;
                e.printStackTrace();
            }
        }


        return books;
    }
    /**
     * colName is a column name, e.g. "HasQuestions" with value "1". As in getAll, the versioned
     * form keeps only rows whose NotOriginal is "0". Returns null on SQL error.
     */
    public List<Book> getAllBooksHasSpecificValue(Context context,boolean isVersioned,
                                                 String colName, String value)
    {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        RuntimeExceptionDao<Book, Integer> dao=helper.getSimpleDataDao(Book.class);
        List<Book> books=null;
        try {
            // Unlike the Bab version, this has no parent filter, so it searches all books.
            Where<Book, Integer> where = dao.queryBuilder().
                    where().
                    eq(colName, value);
            if(isVersioned)
                where.and().eq("NotOriginal","0");
            books = where.query();
        } catch (SQLException e) {
            books =null;
            e.printStackTrace();
        }
        return books;
    }

    /**
     * Only name is kept, as the title; desc and lessons are ignored.
     */
    public Book(String name,String desc,String lessons){
        setBookTitle(name);
    }

    public void updateBook(Context context){
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        RuntimeExceptionDao<Book, Integer> dao=helper.getSimpleDataDao(Book.class);

        dao.update(this);
    }
    public void saveBook(Context context){
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        RuntimeExceptionDao<Book, Integer> dao=helper.getSimpleDataDao(Book.class);
        // ORMLite create inserts a new row and sets the generated a_id on this object.
        dao.create(this);
    }



    /**
     * Ignores this object's fields and returns the first row with the given bookId, or null.
     */
    public Book loadME(Context context ,int id){
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.clearDao();

        RuntimeExceptionDao<Book, Integer> dao=helper.getSimpleDataDao(Book.class);
        List<Book> books = dao.queryForEq("bookId", id);
        Book book ;
        if(books.size()>0){
            book=books.get(0);
        }
        else{
            book=null;
        }
        return book;

    }



    public int getBookId() {
        return bookId;
    }
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }
    public String getBookTitle() {
        return bookTitle;
    }
    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public int getA_id() {
        return a_id;
    }
    public void setA_id(int a_id) {
        this.a_id = a_id;
    }
    /**
     * Builds a probe Lesson that carries only this book's bookId and lets Lesson run the query.
     */
    public List<Lesson> getLessons(Context context) {
        Lesson lesson = new Lesson();
        lesson.setBookId(getBookId());
        return lesson.getLessonInBook(context);
    }

    public String getNoOfabwab() {
        return noOfabwab;
    }

    public void setNoOfabwab(String noOfabwab) {
        this.noOfabwab = noOfabwab;
    }

    public int getNoOfLessons() {
        return noOfLessons;
    }

    public void setNoOfLessons(int noOfLessons) {
        this.noOfLessons = noOfLessons;
    }

    public int getNoOfDownloadedLessons() {
        return noOfDownloadLessons;
    }

    public void setNoOfDownloadedLessons(int noOfDownloadedLessons) {
        this.noOfDownloadLessons = noOfDownloadedLessons;
    }

    /**
     * Joins column index 1 of every row of the "book" table with commas. Example: values 3 and 7
     * give "3,7"; an empty table gives "".
     */
    public String getBooksIds(Context context)
    {
        String ids="";
        DBHelper dbh=new DBHelper(context, "ZAD.db");
        dbh.openDataBase();
        Cursor rc=dbh.getAllFromTable("book");
        while(rc.moveToNext())
        {
            ids += rc.getString(1) + ",";
        }
        // The cursor is closed before the helper that produced it.
        rc.close();
        dbh.close();
        // drop the trailing comma, if any ids were read
        if(ids.length()>0)
            ids=ids.substring(0, ids.length()-1);
        return ids;
    }

    public String getNotOriginal() {
        return NotOriginal;
    }

    public void setNotOriginal(String NotOriginal) {
        this.NotOriginal = NotOriginal;
    }
    public int getHasChoices() {
        return HasChoices;
    }
    public void setHasChoices(int HasChoices) {
        this.HasChoices = HasChoices;
    }
    public int getHasQuestions() {
        return HasQuestions;
    }
    public void setHasQuestions(int HasQuestions) {
        this.HasQuestions = HasQuestions;
    }
}
