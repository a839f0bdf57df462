/*
 * Shows a dialog for writing a note with a title and body. When built with type Error, the same
 * layout is relabelled for reporting an error. The constructor inflates the layout, then
 * initialize finds the views, applies the relabelling and fonts, and wires both buttons to the
 * listener. The dialog never dismisses itself: save reports 1 and cancel reports 0 to the listener
 * given through setListener, and the caller reads the fields through the getters and emptiness
 * checks and closes it.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class NoteDialog extends Dialog {
    Context context;

    TextView lesson_path;

    EditText noteText;
    EditText noteTitle;

    Button saveNote;
    Button cancelNote;

    OnSelectOperationListener listener;

    /**
     * Compared only against Error; any other value, including Note, keeps the note wording that
     * the layout defines.
     */
    int type;
    public static int Error = 2;
    public static int Note = 1;

    public NoteDialog(Context context, int type) {
        super(context);
        // The no-title feature has to be requested before setContentView, and initialize has to
        // run after it so findViewById can find the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.note_dialog);
        this.context = context;
        this.type = type;
        initialize();
    }

    private void initialize() {
        lesson_path = (TextView) findViewById(R.id.lessonPath);

        noteText = (EditText) findViewById(R.id.noteText);
        noteTitle = (EditText) findViewById(R.id.noteTitle);

        saveNote = (Button) findViewById(R.id.saveNote);
        cancelNote = (Button) findViewById(R.id.cancelNote);

        if (type == Error) {
            ((TextView) findViewById(R.id.notesTitle)).setText(context.getResources().getString(R.string.report_error));
            ((TextView) findViewById(R.id.note)).setText(context.getResources().getString(R.string.error));
            noteText.setHint(context.getResources().getString(R.string.error));
            saveNote.setText(context.getResources().getString(R.string.report));
        }

        ((TextView) findViewById(R.id.notesTitle)).setTypeface(AppFont.getFont(this.context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.note_address)).setTypeface(AppFont.getFont(this.context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.note)).setTypeface(AppFont.getFont(this.context, AppFont.KufyanRegularFont));
        saveNote.setTypeface(AppFont.getFont(this.context, AppFont.KufyanRegularFont));
        cancelNote.setTypeface(AppFont.getFont(this.context, AppFont.KufyanRegularFont));

        saveNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setListener has been called.
                if (listener != null) listener.selectedOperation(1);
            }
        });
        cancelNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.selectedOperation(0);
            }
        });

        // Asks for the soft keyboard to open when the dialog window takes focus, so typing can
        // start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setListener(OnSelectOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Whitespace-only input counts as empty: a title of three spaces trims to an empty string and
     * returns true, while getNoteTitle still returns the untrimmed text.
     */
    public boolean emptyTitle() {
        return noteTitle.getText().toString().trim().equals("");
    }

    public boolean emptyNote() {
        return noteText.getText().toString().trim().equals("");
    }

    public void setLessonPath(String txt) {
        lesson_path.setText(txt);
    }

    public String getNoteText() {
        return noteText.getText().toString();
    }

    public void setNoteText(String noteText) {
        this.noteText.setText(noteText);
    }

    public String getNoteTitle() {
        return noteTitle.getText().toString();
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle.setText(noteTitle);
    }


}
