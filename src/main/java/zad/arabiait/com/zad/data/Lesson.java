/*
 * Holds one lesson as an ORMLite row and runs its data work: lookups, download, favourites,
 * playlists and notes. The lesson fields are persisted. babID, bookId and searchCatType are plain
 * fields, set before calling the list queries, which read them. Lessons for a bab come from the
 * raw ZAD.db database in two steps: link table, then lesson table. getLessonInBook and
 * getLessonNotExistInBook overwrite babID while they loop. Download, delete and the not-downloaded
 * check share one file rule: media path + Id + ".mp3". Downloaded-lesson counters on Bab and Book
 * go down here and are recounted per bab in getLessonsNotDownloadedInBab.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.download.bean.Downloader;
import zad.arabiait.com.zad.download.services.IDownloader;
import zad.arabiait.com.zad.services.AppNotifer;
import zad.arabiait.com.zad.utility.DataUtilities;

public class Lesson {
    /**
     * a_id is the generated row key. Id is the lesson number used for file names, link tables,
     * favourites, notes and Matin lookups, so the two must not be mixed up.
     */
    @DatabaseField(generatedId = true)
    int a_id;
    @DatabaseField
    int Id;
    @DatabaseField
    String Name;
    @DatabaseField
    String NameShort;
    @DatabaseField
    String LessonTxt;
    @DatabaseField
    String SearchTxt;
    @DatabaseField
    String Version;
    @DatabaseField
    String Sort;
    /**
     * The fields from here on have no DatabaseField annotation, so they are never stored.
     * downloader and notifer are set by downloadLessonData and read by cancelDownload on the same
     * instance.
     */
    int searchCatType;
    int babID;
    int bookId;
    AppNotifer notifer;
    Downloader downloader;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBabID() {
        return babID;
    }

    public String getNameShort() {
        return NameShort;
    }

    public void setNameShort(String nameShort) {
        NameShort = nameShort;
    }

    public int getSearchCatType() {
        return searchCatType;
    }

    public void setSearchCatType(int searchCatType) {
        this.searchCatType = searchCatType;
    }

    public void setBabID(int babID) {
        this.babID = babID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    /**
     * The shareh accessors read and write LessonTxt, which getLessonInBab fills from column 5 of
     * the lesson table.
     */
    public String getShareh() {
        return LessonTxt;
    }

    public void setShareh(String shareh) {
        LessonTxt = shareh;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * getBody/setBody and getName/setName all work on the same Name field.
     */
    public String getBody() {
        return Name;
    }

    public void setBody(String body) {
        Name = body;
    }

    public int getA_id() {
        return a_id;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void insertLesson(Context context) {
        RuntimeExceptionDao<Lesson, Integer> dao = getDao(context);
        dao.create(this);
    }

    public void updateLesson(Context context) {
        RuntimeExceptionDao<Lesson, Integer> dao = getDao(context);
        dao.update(this);
    }
    /**
     * Removes this lesson's audio file if it exists; a missing file is not an error.
     */
    public void deleteLessonFile(Context cx)
    {
        File file = new File(DataUtilities.getMediaPath(cx) + getId() + ".mp3");
        if (file.exists()) file.delete();
    }
    /**
     * Counters on the lesson's bab and book each drop by one and are clamped at zero; a missing
     * book row is skipped, as in LessonManager's count.
     */
    public void deleteLesson(Context cx, boolean removeDownLoadedFile,int BookID) {
        // The audio file is deleted only on request, but the counters below drop either way.
        if (removeDownLoadedFile) {
            File file = new File(DataUtilities.getMediaPath(cx) + getId() + ".mp3");
            if (file.exists()) file.delete();
        }
        Bab bab= getLessonBabAndBook(cx,BookID);
        bab.setNoOfDownloadedLessons(bab.getNoOfDownloadedLessons()-1);
        if(bab.getNoOfDownloadedLessons()<0)
            bab.setNoOfDownloadedLessons(0);
        bab.updateBaba(cx);

        Book book=getLessonBook(cx,getId());
        if(book!=null){
            book.setNoOfDownloadedLessons(book.getNoOfDownloadedLessons()-1);
            if(book.getNoOfDownloadedLessons()<0)
                book.setNoOfDownloadedLessons(0);
            book.updateBook(cx);
        }

    }

    /**
     * Each call asks the shared DatabaseHelper to clearDao before getting the Lesson DAO, so every
     * DAO use in this class goes through this sequence.
     */
    private RuntimeExceptionDao<Lesson, Integer> getDao(Context cc) {
        DatabaseHelper helper = DatabaseHelper.getInstance(cc);
        helper.clearDao();
        return helper.getSimpleDataDao(Lesson.class);
    }

    /**
     * Toggles the favourite for this lesson's Id. Returns true when it was added and false when an
     * existing favourite was removed.
     */
    public boolean addOrRemoveFavourite(Context cx) {
        boolean added = true;
        Favourite fav = new Favourite(getId());
        if (fav.isFavourite(cx)) {
            added = false;
            fav.removeBasedOnLesson(cx);
        } else {
            fav.addToFav(cx);
            added = true;
        }
        return added;
    }

    /**
     * Returns 1 when the lesson was added to the playlist and 0 when the playlist already had it.
     * The playlist is reached only through the id set on a new Albumes.
     */
    public int addToPlaylist(int playListID, Context cx) {
        int added = 0;
        Albumes item = new Albumes();
        item.setId(playListID);
        if (!item.albumHasThisLesson(cx, getId())) {
            added = 1;
            item.addLessonToAlbum(cx, getId());
        }
        return added;
    }

    /**
     * Works as an upsert keyed on the lesson Id: an existing note is updated with title and memo,
     * otherwise a new one is added.
     */
    public void addOrUpdateNote(Context cx, String title, String memo) {
        Note note = new Note(title, memo, getId());
        if (note.hasNote(cx))
            note.update(cx);
        else
            note.addNote(cx);
    }

    /**
     * Step one gathers the lesson ids linked to babID in SubjectsLessons for the current version.
     * It reads column 1 of each row and builds a list such as "12,15,20" after trimming the last
     * comma. Step two reads lessons with Id in that list, ordered by Sort. Column 4 of the lesson
     * table is not read, and bookId and babID of the returned lessons stay unset.
     */
    public List<Lesson> getLessonInBab(Context cx) {
        String ids = "";
        DBHelper helper = new DBHelper(cx, "ZAD.db");
        helper.openDataBase();
        // A Version of zero or less is set to 1 in the shared DataUtilities field, so other code
        // then sees 1 too.
        if(DataUtilities.Version<=0) DataUtilities.Version=1;
        Cursor cur = helper.getDataFromTableBasedOnTwoCondition("SubjectsLessons", "NodeID", getBabID() + "","version", DataUtilities.Version+"");
        while (cur.moveToNext()) {
            ids += cur.getString(1) + ",";
        }
        cur.close();
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        List<Lesson> arrLessQ = new ArrayList<>();
        Cursor curLess = helper.getDataFromTableInRangeOrdered("lesson", "Id", ids, "Sort");
        while (curLess.moveToNext()) {
            Lesson lss = new Lesson();
            lss.setA_id(curLess.getInt(0));
            lss.setId(curLess.getInt(1));
            lss.setName(curLess.getString(2));
            lss.setSort(curLess.getString(3));
            lss.setShareh(curLess.getString(5));
            lss.setSearchTxt(curLess.getString(6));
            arrLessQ.add(lss);
        }
        curLess.close();
        helper.close();
        return arrLessQ;
    }

    /**
     * Gets the book's abwab through Bab.getAll(ctx, true) with bookId as parent and appends each
     * bab's lessons in that order. babID is left at the last bab's id.
     */
    public List<Lesson> getLessonInBook(Context ctx) {
        Bab bab = new Bab();
        bab.setParentId(getBookId());
        List<Bab> arr = bab.getAll(ctx, true);
        List<Lesson> newarr = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            setBabID(arr.get(i).getId());
            newarr.addAll(getLessonInBab(ctx));
        }
        return newarr;
    }

    /**
     * Works like getLessonInBook, but over Bab.getAllForDownload and keeping only lessons without
     * a local file. Each bab's downloaded counter is rewritten along the way.
     */
    public List<Lesson> getLessonNotExistInBook(Context cx) throws SQLException {
        Bab bab = new Bab();
        bab.setParentId(getBookId());
        List<Bab> arr = bab.getAllForDownload(cx);
        List<Lesson> newarr = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            setBabID(arr.get(i).getId());
            newarr.addAll(getLessonsNotDownloadedInBab(cx));
        }
        return newarr;
    }

    /**
     * Looks up the row whose id column equals id and returns the first match, or null. This
     * object's fields are not changed.
     */
    public Lesson loadME(Context ctx, int id) {
        DatabaseHelper helper = DatabaseHelper.getInstance(ctx);
        helper.clearDao();
        RuntimeExceptionDao<Lesson, Integer> simpleDataDao = helper.getSimpleDataDao(Lesson.class);
        List<Lesson> lst = simpleDataDao.queryForEq("id", id);
        Lesson item = null;
        if (lst.size() > 0) {
            item = lst.get(0);
        }
        return item;
    }

    /**
     * Returns the text of this lesson's first Matin row, or "" when it has none.
     */
    public String getMatin(Context cx) {
        String txt = "";
        Matin item = new Matin();
        item = item.getMatinOfLesson(cx, getId() + "");
        if (item != null) {
            txt = item.getM_text();
        }
        return txt;
    }

    /**
     * Like getMatin, but returns the Matin row itself, or null.
     */
    public Matin getLessonOrgMatin(Context cx) {
        Matin item = new Matin();
        item = item.getMatinOfLesson(cx, getId() + "");
        return item;
    }

    public void playLesson() {

    }

    public void askToShareOrPrint() {

    }

    /**
     * An existing file counts as already downloaded: the listener is told at once and nothing is
     * fetched. Otherwise the file is downloaded to the same path this file rule uses. The
     * Downloader and notifier are kept in fields so cancelDownload can stop them later.
     */
    public void downloadLessonData(final Context cx, final IDownloader listener, boolean withSound) {
        File file = new File(DataUtilities.getMediaPath(cx) + getId() + ".mp3");
        if (!file.exists()) {
            downloader = new Downloader("http://lessons.example/Sounds/" + getId() + ".mp3", DataUtilities.getMediaPath(cx) + getId() + ".mp3");
            notifer = AppNotifer.getInstance(cx);
            downloader.startDownLoad(new IDownloader() {
                @Override
                public void downLoadComplete() {
                    if (listener != null)
                        listener.downLoadComplete();
                    notifer.clearNotifications();
                }

                @Override
                public void cancelDownLoad() {
                    Toast.makeText(cx, cx.getString(R.string.error_download), Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.cancelDownLoad();
                    // The partly written file is removed so later exists() checks here and in
                    // getLessonsNotDownloadedInBab do not count it as downloaded.
                    deleteLessonFile(cx);
                    notifer.clearNotifications();
                }

                // For example, 50 percent is passed on as 180 and 100 percent as 360.
                @Override
                public void downloadProgress(int percentage) {
                    // Scale the percentage to degrees of a full circle.
                    if (listener != null)
                        listener.downloadProgress((int) (percentage * 3.6));
                }

                @Override
                public void downloadedFileSize(String size) {
                    // Each reported file size refreshes the notification for this lesson.
                    notifer.notifyWithAlarm(Lesson.this, size, cx);
                }
            });
        } else {
            if (listener != null)
                listener.downLoadComplete();
        }
    }


    /**
     * Questions and choices are matched on the lesson Id passed as text.
     */
    public List<Question> getQuestions(Context cx) {
        Question qes = new Question();
        qes.setFK_LessonId(getId() + "");
        return qes.getQuestionsInLesson(cx);
    }

    public List<Choice> getChoices(Context cx) {
        Choice choice = new Choice();
        choice.setFK_LessonId(getId() + "");
        return choice.getChoiceInLesson(cx);
    }

    /**
     * Uses the bab of the lesson's first node. If that bab's parent loads as a Book, the result is
     * "title - bab path" with flag false; otherwise it is the bab path alone with flag true. The
     * result is "" when the lesson has no node.
     */
    public String getLesson_path(Context ctx, int id) {
        String path = "";
        loadME(ctx, id);
        Bab lessonBab = getLessonBab(ctx, id);
        if (lessonBab != null) {
            Book lessonBook = new Book();
            lessonBook = lessonBook.loadME(ctx, lessonBab.getParentId());
            if (lessonBook != null) {
                path = lessonBook.getBookTitle() + " - " + lessonBab.getBabPath(ctx, lessonBab.getId(),false);
            } else {
                path = lessonBab.getBabPath(ctx, lessonBab.getId(),true);
            }
        }
        return path;
    }
    /**
     * Starts from the bab of the lesson's last node. If Bab.loadMEWithInBook finds a version of it
     * within Bookid, that version is used instead. The title comes from Bookid, not from the bab's
     * parent.
     */
    public String getBookLesson_path(Context ctx, int id,int Bookid) {
        String path = "";
        loadME(ctx, id);

        Bab lessonBab = getLastLessonBab(ctx, id);
        Bab lessonBabInBook = lessonBab != null ? lessonBab.loadMEWithInBook(ctx,lessonBab.getId(), Bookid) : null;
        if (lessonBabInBook != null) {
            lessonBab = lessonBabInBook;
        }
        if (lessonBab != null) {
            Book lessonBook = new Book();
            lessonBook = lessonBook.loadME(ctx, Bookid);
            if (lessonBook != null) {
                path = lessonBook.getBookTitle() + " - " + lessonBab.getBabPath(ctx, lessonBab.getId(),false);
            } else {
                path = lessonBab.getBabPath(ctx, lessonBab.getId(),true);
            }
        }
        return path;
    }
    /**
     * For versions 1, 2 and 3 this stores the comma-joined lesson ids in AppSettings under
     * PathOfLessons plus the version number, for example key suffix "2" with "4,9,13". Each
     * version needs at least one row: with none, Ids stays "" and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public void saveLessonPaths(Context cx) {
        DBHelper helper=new DBHelper(cx, "ZAD.db");
        helper.openDataBase();
        String Ids="";
        Cursor cur=helper.getLessonInVersion(1);
        while(cur.moveToNext())
        {
            Ids+=cur.getString(0)+",";
        }
        cur.close();
        Ids=Ids.substring(0,Ids.length()-1);
        AppSettings stt = AppSettings.getSettingInstance(cx, cx.getString(R.string.app_name));
        stt.changeSetting(DataUtilities.PathOfLessons+"1",Ids);

        Ids="";
        cur=helper.getLessonInVersion(2);
        while(cur.moveToNext())
        {
            Ids+=cur.getString(0)+",";
        }
        cur.close();
        Ids=Ids.substring(0,Ids.length()-1);
        stt.changeSetting(DataUtilities.PathOfLessons+"2",Ids);

        Ids="";
        cur=helper.getLessonInVersion(3);
        while(cur.moveToNext())
        {
            Ids+=cur.getString(0)+",";
        }
        cur.close();
        // The database is closed once the third cursor is read; the last settings write needs only
        // the string already built.
        helper.close();
        Ids=Ids.substring(0,Ids.length()-1);
        stt.changeSetting(DataUtilities.PathOfLessons+"3",Ids);

    }
    /**
     * Reads the list saved by saveLessonPaths for Ver and splits it, so "3,7,9" gives
     * {"3","7","9"}. When there is no setting, it returns an empty array.
     */
    public String []getAllLessonsEmpty(Context cx,int Ver)
    {
        AppSettings  stt = AppSettings.getSettingInstance(cx, cx.getString(R.string.app_name));
        String sttVal=stt.getSetting(DataUtilities.PathOfLessons+Ver);
        if(sttVal!=null) {
            return sttVal.split(",");
        }else return new String[0];
    }
    /**
     * Returns every stored lesson in ascending Sort order, or null if the query throws
     * SQLException.
     */
    public List<Lesson> getAll(Context ctx) {
        List<Lesson> arr = null;
        DatabaseHelper helper = DatabaseHelper.getInstance(ctx);
        helper.clearDao();
        RuntimeExceptionDao<Lesson, Integer> simpleDataDao = helper.getSimpleDataDao(Lesson.class);
        try {
            arr = simpleDataDao.queryBuilder().orderBy("Sort", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return arr;
    }

    public String getSearchTxt() {
        return SearchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        SearchTxt = searchTxt;
    }

    /**
     * Resolves the lesson's node through SubjectTreeLesson.getNodeOFLesson and loads that node as
     * a Bab. Returns null when the lesson has no node.
     */
    public Bab getLessonBab(Context cx, int LessonId) {
        Bab bab = new Bab();
        SubjectTreeLesson sTl = new SubjectTreeLesson();
        sTl = sTl.getNodeOFLesson(cx, LessonId);

        if (sTl != null) {
            bab = bab.loadME(cx, sTl.NodeID);
        } else bab = null;
        return bab;

    }
    /**
     * Same as getLessonBab, but through getLastNodeOFLesson when a lesson sits under several
     * nodes.
     */
    public Bab getLastLessonBab(Context cx, int LessonId) {
        Bab bab = new Bab();
        SubjectTreeLesson sTl = new SubjectTreeLesson();
        sTl = sTl.getLastNodeOFLesson(cx, LessonId);

        if (sTl != null) {
            bab = bab.loadME(cx, sTl.NodeID);
        } else bab = null;
        return bab;

    }
    /**
     * The bab of this lesson's node, as getLessonBab finds it; a sub-bab is not under BookID, so
     * BookID plays no part in the lookup.
     */
    public Bab getLessonBabAndBook(Context cx, int BookID) {
        return getLessonBab(cx, getId());
    }
    /**
     * The lesson must belong to a node, since the bab's parent id is read without a null check.
     * Sub-abwab are climbed to the Type 0 bab, whose ParentId is the book id.
     */
    public Book getLessonBook(Context cx, int LessonId) {
        Bab bab = getLessonBab(cx, LessonId);
        while (bab.getType() != 0) bab = bab.loadME(cx, bab.getParentId());
        Book book = new Book();
        book = book.loadME(cx, bab.getParentId());
        return book;

    }
    /**
     * Returns the lessons of babID with no local file. It also stores the count of files that do
     * exist on that bab, and only when that bab exists.
     */
    public List<Lesson> getLessonsNotDownloadedInBab(Context ctx) {
        // Needs babID set. For example, with 5 lessons and 2 files on disk, this returns 3 lessons
        // and sets the bab's counter to 2. It replaces the counter, while deleteLesson and
        // LessonManager move it by one.
        DatabaseHelper helper = DatabaseHelper.getInstance(ctx);
        helper.clearDao();
        RuntimeExceptionDao<Lesson, Integer> simpleDataDao = helper.getSimpleDataDao(Lesson.class);
        simpleDataDao.queryBuilder();
        List<Lesson> arr = getLessonInBab(ctx);
        List<Lesson> arrNew = new ArrayList<>();
        int counterDownLoaded=0;
        for (int i = 0; i < arr.size(); i++) {
            File file = new File(DataUtilities.getMediaPath(ctx) + arr.get(i).getId() + ".mp3");
            if (!file.exists()) {
                arrNew.add(arr.get(i));
            }else counterDownLoaded++;
        }
        Bab bab=new Bab();
        bab=bab.loadME(ctx,getBabID());
        if(bab!=null){
            bab.setNoOfDownloadedLessons(counterDownLoaded);
            bab.updateBaba(ctx);
        }
        return arrNew;
    }

    /**
     * Does something only when downloadLessonData on this same instance created a Downloader. It
     * stops that download, deletes the partial file and clears any notification.
     */
    public void cancelDownload(Context ctx) {
        if (downloader != null) {
            downloader.cancelDownLoad();
            deleteLessonFile(ctx);
            if (notifer != null) {
                notifer.clearNotifications();
            }
        }
    }
}
