package zad.arabiait.com.zad.data;

import android.content.Context;

import java.util.List;

/**
 * Holds lists of book, choice, matin, paragraph and question records together as public fields of
 * one object.
 */
public class GeneralResponse {
    public List<Book> Books;
    public List<Choice> Choices;
    public List<Matin> Mton;
    public List<Paragraph> QuestionsSG;
    public List<Question> Questions;

    public void saveData(Context context) {
    }
}
