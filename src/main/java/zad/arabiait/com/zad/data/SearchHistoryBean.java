/*
 * Stores one past search as an ORMLite row: the word, the book filter and four source flags kept
 * as strings. Saving, deleting and listing each fetch a fresh DAO from the DatabaseHelper
 * singleton after clearing its cached DAOs. The public booleans are not persisted, so after
 * loading a row, updateState must run before they are read.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class SearchHistoryBean {


    /**
     * Assigned by the database on create; ORMLite's delete(this) finds the row by this id.
     */
    @DatabaseField(generatedId = true)
    int h_id;
    @DatabaseField
    String sh_word;
    @DatabaseField
    String books;
    @DatabaseField
    String withmatin;
    @DatabaseField
    String withsharh;
    @DatabaseField
    String withchoice;
    @DatabaseField
    String withquestion;
    public boolean isMatin;
    public boolean isSharh;
    public boolean isChoice;
    public boolean isQuestion;

    public void saveSearchHistory(Context context) {
        RuntimeExceptionDao<SearchHistoryBean,Integer> simpleDao = getDao(context);
        simpleDao.create(this);
    }
    public void deleteSearchHistory(Context context) {
        RuntimeExceptionDao<SearchHistoryBean,Integer> simpleDao = getDao(context);
        simpleDao.delete(this);
    }
    /**
     * Ignores this instance's fields and returns every stored row.
     */
    public List<SearchHistoryBean> getAllSearchHistory(Context context) {
        RuntimeExceptionDao<SearchHistoryBean,Integer> simpleDao = getDao(context);
        return simpleDao.queryForAll();
    }

    private RuntimeExceptionDao<SearchHistoryBean,Integer> getDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        // Cleared before each lookup, so every call gets a fresh DAO.
        helper.clearDao();
        return helper.getSimpleDataDao(SearchHistoryBean.class);
    }

    /**
     * Only the value "1" gives true. Any other string gives false, and a null column throws a
     * NullPointerException.
     */
    public void updateState() {
        setMatin(getWithmatin().equalsIgnoreCase("1"));
        setQuestion( getWithquestion().equalsIgnoreCase("1"));
        setSharh(getWithsharh().equalsIgnoreCase("1"));
        setChoice( getWithchoice().equalsIgnoreCase("1"));
    }

    public int getH_id() {
        return h_id;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public String getSh_word() {
        return sh_word;
    }

    public void setSh_word(String sh_word) {
        this.sh_word = sh_word;
    }

    public String getBooks() {
        return books;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public String getWithmatin() {
        return withmatin;
    }

    public void setWithmatin(String withmatin) {
        this.withmatin = withmatin;
    }

    public String getWithsharh() {
        return withsharh;
    }

    public void setWithsharh(String withsharh) {
        this.withsharh = withsharh;
    }

    public String getWithquestion() {
        return withquestion;
    }

    public void setWithquestion(String withquestion) {
        this.withquestion = withquestion;
    }

    public boolean isMatin() {
        return isMatin;
    }

    public void setMatin(boolean matin) {
        isMatin = matin;
    }

    public boolean isSharh() {
        return isSharh;
    }

    public void setSharh(boolean sharh) {
        isSharh = sharh;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public String getWithchoice() {
        return withchoice;
    }

    public void setWithchoice(String withchoice) {
        this.withchoice = withchoice;
    }
}
