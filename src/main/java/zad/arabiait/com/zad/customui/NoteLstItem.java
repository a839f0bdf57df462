/*
 * Builds one row of a note list: it inflates note_item into itself, resolves the note's lesson
 * path through a new Lesson, and shows the title and path in the Kufyan font. The delete button
 * opens a confirmation dialog. Choosing operation 1 deletes the note through the context and then
 * tells the listener set by setDeleteListener. Any other choice only dismisses the dialog. The
 * listener is read only when the user confirms, so it can be set after construction.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Note;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class NoteLstItem extends LinearLayout {

    /**
     * Kept so getNoteTitle can answer after construction.
     */
    Note noteBean;
    Lesson lesson ;

    /**
     * Null until setDeleteListener is called, and checked for null at confirm time.
     */
    IListOperationListener listener ;

    Button delete ;

    AskDialog ask ;

    public NoteLstItem(final Context context, Note note) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.note_item,this,true);
        // One dialog per row, reused on every delete click; each click replaces its selection
        // listener.
        ask = new AskDialog(context, context.getResources().getString(R.string.deleteNote), context.getResources().getString(R.string.wantToDeleteNote));
        lesson = new Lesson();
        // The resolved path is written into the passed Note itself, so the caller's object is
        // changed as well as displayed.
        note.setLesson_path(lesson.getLesson_path(context,note.getLessonid()));
        note.setTitle(note.getTitle());
        delete = (Button)findViewById(R.id.delete);
        noteBean = note ;
        ((TextView)findViewById(R.id.note_item_name)).setText(note.getTitle());
        ((TextView)findViewById(R.id.note_item_path)).setText(note.getLesson_path());
        ((TextView)findViewById(R.id.note_item_name)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.note_item_path)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ask.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        // The note is deleted before the listener hears of it, and the listener
                        // receives the literal 0 rather than the note's id.
                        if (operation == 1)
                        {
                            note.delete(context);
                            if (listener != null)
                                listener.onDeleteClicked(0);
                        }else
                        {
                            ask.dismiss();
                        }
                    }
                });
                ask.show();
            }
        });
    }

    /**
     * Inflates no layout and leaves noteBean and delete null on this path.
     */
    public NoteLstItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeleteListener(IListOperationListener listener)
    {
        this.listener = listener ;
    }

    public String getNoteTitle()
    {
        return noteBean.getTitle();

    }
}
