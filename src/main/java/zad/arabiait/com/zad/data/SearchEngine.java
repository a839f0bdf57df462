/*
 * Runs a text search over up to four kinds of content (matin, shareh, choices, questions) in the
 * local ZAD.db database and reports the hits through an ISearchListener. The constructor only
 * stores the flags, the book filter and the raw word. searchNow first normalizes the word into
 * shWord, then calls each enabled search in a fixed order, counts regex hits in the combined
 * results, and calls onSearchEnd. searchInShareh can also hand over its first 50 rows early
 * through onGetFirstResults. buildSearchRegex turns shWord back into a spelling-tolerant pattern
 * for the count and for the two snippet methods. shWord is shared state: searchInQuestions
 * overwrites it, and everything run afterwards on the same instance uses the new value.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.ISearchListener;

public class SearchEngine {
    /**
     * Category tags written into each result's searchCatType by searchInShareh, searchInChoice and
     * searchInQuestions; Matin is not set anywhere in this class.
     */
    public static final int Shareh = 2;
    public static final int Matin = 1;
    public static final int Choice = 3;
    public static final int Question = 4;


    Context shContext;
    ISearchListener listener;
    boolean isShareh = false;
    boolean isMatin = false;
    boolean isQuestion = false;
    boolean isChoice = false;
    /**
     * Book filter passed unchanged to every DBHelper query.
     */
    String selBooks = "";
    /**
     * Normalized query: set by searchNow, overwritten by searchInQuestions with the form that
     * keeps ة, and read by the queries and the regex builders.
     */
    String shWord = "";
    String orgWord = "";
    /**
     * Never reset, so onGetFirstResults fires at most once per engine instance, even across
     * several searchNow calls.
     */
    boolean firstOneDelivered = false;

    public SearchEngine(Context context, boolean withShareh,boolean withMatin, boolean withQuestion, boolean withChoice,  String books, String word) {
        isShareh = withShareh;
        isChoice = withChoice;
        isMatin = withMatin;
        isQuestion = withQuestion;
        selBooks = books;
        orgWord = word;
        shContext = context;
    }

    public void searchNow(ISearchListener searchListener) {
        // Stored before any search runs because searchInShareh calls the listener directly when it
        // reaches 50 rows.
        listener = searchListener;

        shWord = filterSearchTxt(orgWord,false);
        ArrayList<Lesson> results = new ArrayList<Lesson>();
        // The matin list replaces the empty starting list; with isMatin false, results stays empty
        // and the other searches append to it.
        if (isMatin) {
            results = searchInMatin();
        }
        if (isShareh) {
            results.addAll(searchInShareh());

        }
        if (isChoice) {
            results.addAll(searchInChoice());

        }
        if (isQuestion) {
            results.addAll(searchInQuestions());

        }


        // Counts every regex match, not every lesson: two lessons with three hits each give 6.
        // When isQuestion is set, shWord at this point is the form that keeps ة.
        int count =0;
        String regWord = buildSearchRegex(shWord);
        for (int i=0;i<results.size();i++) {
            Pattern p = Pattern.compile(regWord);
            Matcher m = p.matcher(results.get(i).getShareh());
            while (m.find()) {
                count++;
            }
        }

        if (listener != null)
            listener.onSearchEnd(results,count);
    }

    /**
     * Normalizes spelling variants so that one form matches them all: each loop finds a variant,
     * replaces every occurrence with String.replace and rescans the new string. Example: "مَدرسة"
     * becomes "مدرسه" with spCases false and "مدرسة" with spCases true.
     */
    public String filterSearchTxt(String searchTxt, boolean spCases) {
        // أ ,إ ,آ  إلى ا
        Pattern extract = Pattern.compile("(أ|إ|آ)",Pattern.DOTALL);
        Matcher mextract = extract.matcher(searchTxt);
        while(mextract.find()) {
            searchTxt = searchTxt.replace(mextract.group(0), "ا");
            extract = Pattern.compile("(أ|إ|آ)",Pattern.DOTALL);
            mextract = extract.matcher(searchTxt);
        }

        // ئ ,ؤ ,ء إلى ء
        extract = Pattern.compile("(ء|ئ|ؤ)",Pattern.DOTALL);
        mextract = extract.matcher(searchTxt);
        while(mextract.find()) {
            // A ء that is already in target form is skipped and the matcher moves on, so the loop
            // ends once no ئ or ؤ remains.
            if(!mextract.group(0).equalsIgnoreCase("ء")) {
                searchTxt = searchTxt.replace(mextract.group(0), "ء");
                extract = Pattern.compile("(ء|ئ|ؤ)",Pattern.DOTALL);
                mextract = extract.matcher(searchTxt);
            }
        }

        // ى إلى ي
        extract = Pattern.compile("ى",Pattern.DOTALL);
        mextract = extract.matcher(searchTxt);
        while(mextract.find()) {
            if(!mextract.group(0).equalsIgnoreCase("ي")) {
                searchTxt = searchTxt.replace(mextract.group(0), "ي");
                extract = Pattern.compile("ى",Pattern.DOTALL);
                mextract = extract.matcher(searchTxt);
            }
        }

        // spCases true keeps ة and ه distinct; only searchInQuestions passes true.
        if(spCases == false) {
            // ة إلى ه
            extract = Pattern.compile("ة",Pattern.DOTALL);
            mextract = extract.matcher(searchTxt);
            while(mextract.find()) {
                if(!mextract.group(0).equalsIgnoreCase("ه")) {
                    searchTxt = searchTxt.replace(mextract.group(0), "ه");
                    extract = Pattern.compile("ة",Pattern.DOTALL);
                    mextract = extract.matcher(searchTxt);
                }
            }
        }


        // remove diacritics
        extract = Pattern.compile("(\u064b|\u064c|\u064d|\u064e|\u064f|\u0650|\u0652|\u0651)",Pattern.DOTALL);
        mextract = extract.matcher(searchTxt);
        while(mextract.find()) {
            searchTxt = searchTxt.replace(mextract.group(0), "");
            mextract = extract.matcher(searchTxt);
        }

        // Trimming after normalization keeps surrounding spaces out of both the database query and
        // the regex.
        return searchTxt.trim();
    }

    /**
     * Builds a regex that matches stored text in any spelling that filterSearchTxt merged, with or
     * without diacritics. Example: "اب" becomes "[أاإآ][...]*ب[...]*", where [...] is the
     * diacritic class. Characters other than letters and digits are quoted, so "(" matches itself.
     */
    public String buildSearchRegex(String searchWord) {
        StringBuilder sb = new StringBuilder();
        char[] chars = searchWord.toCharArray();

        // allow optional diacritics after every character
        for (int c=0;c<chars.length ;c++) {
            char ch = chars[c];
            sb.append(Character.isLetterOrDigit(ch) ? String.valueOf(ch) : Pattern.quote(String.valueOf(ch)))
                    .append("[\u064f\u0652\u064e\u0650\u0651~\u064b\u064d\u064c]*");
        }

        String s = sb.toString();

        // أ ,إ ,آ ,ا
        Pattern extract = Pattern.compile("[اأإآ]",Pattern.DOTALL);
        s = extract.matcher(s).replaceAll("[أاإآ]");

        // ى ,ي
        extract = Pattern.compile("[ىي]",Pattern.DOTALL);
        s = extract.matcher(s).replaceAll("[يى]");

        // ة ,ه
        extract = Pattern.compile("[ةه]",Pattern.DOTALL);
        s = extract.matcher(s).replaceAll("[ةه]");

        // ئ ,ؤ ,ء
        extract = Pattern.compile("[ؤءئ]",Pattern.DOTALL);
        s = extract.matcher(s).replaceAll("[ؤءئ]");

        return s.trim();
    }

    /**
     * Opens its own DBHelper for this query and closes it before returning. It queries the
     * "lesson" table by its SearchTxt column with shWord, limited by bookID against selBooks, and
     * reads column 0 as a_id, 1 as id, 2 as name and 5 as text.
     */
    public ArrayList<Lesson> searchInShareh() {
        ArrayList<Lesson> lessons = new ArrayList<Lesson>();
        DBHelper dbHelper =  new DBHelper(shContext, "ZAD.db");
        dbHelper.openDataBase();
        Cursor cursor = dbHelper.getSearchResultsWithInCondition("lesson", "SearchTxt", shWord,"bookID",selBooks);

        while (cursor.moveToNext()) {
            Lesson lesson = new Lesson();
            lesson.setA_id(cursor.getInt(0));
            lesson.setId(cursor.getInt(1));
            lesson.setShareh(cursor.getString(5));
            lesson.setName(cursor.getString(2) + "   (" + shContext.getString(R.string.shareh ) + ")  ");
            lesson.setSearchCatType(Shareh);
            lessons.add(lesson);
            // Fires when the 50th row is added. The same list object keeps growing afterwards and
            // is also the return value.
            if (firstOneDelivered == false && lessons.size() == 50) {
                listener.onGetFirstResults(lessons);
                firstOneDelivered = true;
            }
        }
        cursor.close();
        dbHelper.close();
        return lessons;

    }



    /**
     * Builds one new Lesson per regex hit, holding a snippet around that hit. One input lesson can
     * yield several outputs, and a lesson with no hit yields none.
     */
    public ArrayList<Lesson> highLightSearchAndTrunk(ArrayList<Lesson> lessons) {
        String regWord = buildSearchRegex(shWord);

        ArrayList<Lesson> newLessons = new ArrayList<Lesson>();
        for (int i = 0; i < lessons.size(); i++) {
            String orgTxt = lessons.get(i).getShareh();
            Pattern pStart = Pattern.compile(regWord, Pattern.DOTALL);
            Matcher mstart = pStart.matcher(orgTxt);
            int lastPosition = -1;
            int start = 0;
            // False only for empty text, which is then skipped.
            if (start < mstart.regionEnd()) {
                try
                {
                    while (mstart.find(start)) {
                        // The match is found in the raw text, but it is located in the
                        // HTML-stripped text, so each hit is searched with indexOf after the
                        // previous position. Repeated hits therefore map to successive
                        // occurrences.
                        orgTxt=Html.fromHtml(orgTxt).toString();
                        int index = orgTxt.indexOf(mstart.group(0),lastPosition+1);
                        lastPosition=index;
                        // The next find starts at this match's end in the raw text, because the
                        // matcher still reads the original string.
                        start = mstart.end();

                        // A hit not found in the stripped text (-1) gives no snippet.
                        if (index >= 0) {
                            String shTxt = "";
                            // Hits past 40 get 40 chars on each side, or run from the hit to the
                            // end when fewer than 40 follow. Earlier hits get 70 chars from the
                            // hit. Examples: index 100 in 500 chars gives substring(60,140); index
                            // 100 in 120 chars gives (100,120); index 10 gives (10,80).
                            if (index > 40) {
                                if (orgTxt.length() > index + 40)
                                    shTxt = orgTxt.substring(index - 40, index + 40);
                                else
                                    shTxt = orgTxt.substring(index, orgTxt.length());

                            } else {
                                if (orgTxt.length() > index + 70) {
                                    shTxt = orgTxt.substring(index, index + 70);
                                } else {
                                    shTxt = orgTxt.substring(index, orgTxt.length());
                                }
                            }
                            shTxt = Html.fromHtml(shTxt).toString();
                            // Wraps the whole word around each hit in "M " and " N" markers, once.
                            Pattern searchWordPattern = Pattern.compile("\\b\\w*" + Pattern.quote(mstart.group(0)) + "\\w*\\b", Pattern.DOTALL);
                            Matcher searchMatcher = searchWordPattern.matcher(shTxt);
                            shTxt = searchMatcher.replaceAll("M $0 N");
                            Lesson lesson = new Lesson();
                            lesson.setId(lessons.get(i).getId());
                            lesson.setA_id(lessons.get(i).getA_id());
                            lesson.setName(lessons.get(i).getName());
                            lesson.setSearchCatType(lessons.get(i).getSearchCatType());
                            lesson.setShareh(shTxt);
                            newLessons.add(lesson);
                        }
                    }
                }catch(IndexOutOfBoundsException e){}
            }

        }

        return newLessons;
    }

    /**
     * Edits the given lessons in place and returns the same list. Only the first hit is used, and
     * every literal occurrence of it in the snippet is marked, not the whole word.
     */
    public ArrayList<Lesson> getHighlightedInResultsOnly(ArrayList<Lesson> lessons) {
        String regWord = buildSearchRegex(shWord);

        for (int i = 0; i < lessons.size(); i++) {
            String orgTxt = lessons.get(i).getShareh();
            Pattern pStart = Pattern.compile(regWord);
            Matcher mstart = pStart.matcher(orgTxt);

            if (mstart.find()) {
                orgTxt=Html.fromHtml(orgTxt).toString();
                int index = orgTxt.indexOf(mstart.group(0),1);
                // The search starts at 1, so a hit only at position 0, or none at all, leaves the
                // lesson's text whole and unmarked.
                if(index>0) {
                    String shTxt = "";
                    if (index > 40) {
                        if (orgTxt.length() > index + 40)
                            shTxt = orgTxt.substring(index - 40, index + 40);
                        else
                            shTxt = orgTxt.substring(index, orgTxt.length());                } else {
                        if (orgTxt.length() > index + 70) {
                            shTxt = orgTxt.substring(index, index + 70);
                        } else {
                            shTxt = orgTxt.substring(index, orgTxt.length());
                        }
                    }
                    shTxt = Html.fromHtml(shTxt).toString();
                    shTxt = shTxt.replace(mstart.group(0), "M " + mstart.group(0) + " N");
                    lessons.get(i).setShareh(shTxt);
                }
            }
        }
        return lessons;
    }


    /**
     * Reads column 1 as id, 2 as text and 7 as name; a_id is left unset.
     */
    public ArrayList<Lesson> searchInChoice() {
        ArrayList<Lesson> lessons = new ArrayList<Lesson>();
        DBHelper dbHelper =  new DBHelper(shContext, "ZAD.db");
        dbHelper.openDataBase();
        Cursor cursor = dbHelper.getSearchResultInChoice(shWord,selBooks);

        while (cursor.moveToNext()) {
            Lesson lesson = new Lesson();
            lesson.setId(cursor.getInt(1));
            lesson.setShareh(cursor.getString(2));
            lesson.setName(cursor.getString(7) + "   (" +  shContext.getString(R.string.choises ) + ")  " );
            lesson.setSearchCatType(Choice);
            lessons.add(lesson);
        }
        cursor.close();
        dbHelper.close();
        return lessons;
    }


    private ArrayList<Lesson> searchInQuestions() {

        // Runs last in searchNow, so the count that follows uses this form too, as do later
        // highlight calls on the same instance.
        shWord = filterSearchTxt(orgWord,true);

        ArrayList<Lesson> lessons = new ArrayList<Lesson>();
        DBHelper dbHelper =  new DBHelper(shContext, "ZAD.db");
        dbHelper.openDataBase();
        Cursor cursor = dbHelper.getSearchResultsInQuestions(shWord,selBooks);

        // Reads column 1 as id, 2 as text and 6 as name; a_id is left unset.
        while (cursor.moveToNext()) {
            Lesson lesson = new Lesson();
            lesson.setId(cursor.getInt(1));
            lesson.setShareh(cursor.getString(2));
            lesson.setName(cursor.getString(6) + "   (" + shContext.getString(R.string.questions ) + ")  ");
            lesson.setSearchCatType(Question);
            lessons.add(lesson);
        }
        cursor.close();
        dbHelper.close();
        return lessons;

    }
    /**
     * DBHelper builds the rows itself; no label or category is added here.
     */
    public ArrayList<Lesson> searchInMatin() {
        DBHelper dbHelper =  new DBHelper(shContext, "ZAD.db");
        dbHelper.openDataBase();
        ArrayList<Lesson> lessons = dbHelper.getSearchResultsInMatin(shWord,selBooks);
        dbHelper.close();
        return lessons;
    }
}
