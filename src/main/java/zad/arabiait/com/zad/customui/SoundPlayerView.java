/*
 * Wraps a SoundPlayer in an inflated layout of playback controls and keeps the buttons, time label
 * and seek bar in step with playback. The constructors only inflate the layout; initPlayer must be
 * called next, because it binds the child views, creates the player and attaches every listener.
 * The player reports time, progress, range and completion back through a seek bar listener, while
 * clicks, seek bar releases and long presses on the forward and backward buttons send commands to
 * it. playLesson plays a local lesson file, or asks whether to stream or download it; a download
 * shows a progress dialog, updates book and bab download counts, then plays the saved file.
 */
package zad.arabiait.com.zad.customui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.dialog.DownloadingProgress;
import zad.arabiait.com.zad.dialog.LstDialog;
import zad.arabiait.com.zad.dialog.StreamOrDownload;
import zad.arabiait.com.zad.download.bean.Downloader;
import zad.arabiait.com.zad.download.services.IDownloader;
import zad.arabiait.com.zad.interfaces.IListItemListener;
import zad.arabiait.com.zad.interfaces.IMediaPlayerListener;
import zad.arabiait.com.zad.interfaces.IPlayerSeekBarListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.player.SoundPlayer;

/**
 * The view is its own click, seek bar and touch listener, so every control routes back into
 * onClick, onStopTrackingTouch or onTouch below.
 */
public class SoundPlayerView extends LinearLayout implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    /**
     * Player type codes passed to initPlayer and setItems: 1 is a single lesson, 2 a playlist, 3 a
     * paragraph playlist. setItems gives every value other than 1 and 3 the playlist layout.
     */
    public static int player_lesson = 1;
    public static int player_playlist = 2, paragraph_playlist = 3;
    ImageButton play, pause, prev_lesson, next_lesson, add, forward, backward;
    TextView time_lesson, time_playlist, dummyText;
    SeekBar bar;
    /**
     * Non-null only between showDownload and closeDownload; updateProgress ignores progress while
     * it is null.
     */
    DownloadingProgress downloadDialog;
    /**
     * Set through setListener and used only by the prev and next buttons.
     */
    IMediaPlayerListener listener;
    Context pContext;
    SoundPlayer mPlayer;
    /**
     * A lesson_id of 0 means no lesson is set, and the play and add buttons then do nothing.
     */
    int player_type, lesson_id = 0;

    /**
     * Used when the view comes from XML. The layout is inflated with this view as its parent, so
     * its children are found through findViewById, but none are bound until initPlayer runs.
     */
    public SoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.player_view, this);
        pContext = context;

    }

    public SoundPlayerView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.player_view, this);
        pContext = context;
    }

    /**
     * The parameter, not the field of the same name, decides which controls setItems shows. A new
     * SoundPlayer is created on every call, replacing any player passed earlier to setMediaPlayer.
     */
    public void initPlayer(int player_type) {
        play = (ImageButton) findViewById(R.id.play);
        pause = (ImageButton) findViewById(R.id.pause);
        prev_lesson = (ImageButton) findViewById(R.id.prev);
        next_lesson = (ImageButton) findViewById(R.id.next);
        forward = (ImageButton) findViewById(R.id.forward);
        backward = (ImageButton) findViewById(R.id.backward);
        add = (ImageButton) findViewById(R.id.add);
        time_lesson = (TextView) findViewById(R.id.time_lesson);
        time_playlist = (TextView) findViewById(R.id.time_playlist);
        dummyText = (TextView) findViewById(R.id.dummyText);
        bar = (SeekBar) findViewById(R.id.seekBar);
        // The player is created before any listener is attached, so no handler can reach a null
        // mPlayer.
        initializeSoundPlayer();
        // The bar stays disabled until playLesson starts audio, so the user cannot seek before
        // anything is loaded.
        bar.setEnabled(false);
        play.setOnClickListener(this);
        pause.setOnClickListener(this);
        prev_lesson.setOnClickListener(this);
        next_lesson.setOnClickListener(this);
        add.setOnClickListener(this);
        // Forward and backward take touch events instead of clicks, so holding the button repeats
        // the step until release.
        forward.setOnTouchListener(this);
        backward.setOnTouchListener(this);
        bar.setOnSeekBarChangeListener(this);
        setItems(player_type);
        if (player_type == player_lesson) {
            setTime(time_lesson);
        } else {
            setTime(time_playlist);
        }

        // These runnables repeat themselves through mHandler. They stop only when onTouch removes
        // them on ACTION_UP or ACTION_CANCEL, so they must exist before the forward or backward
        // button is first touched.
        forwardAction = new Runnable() {
            @Override
            public void run() {
                // Each run moves the audio one step and reposts itself after 100 ms, so a held
                // button steps about ten times a second.
                mPlayer.setOnForwardOrBackwardState(true);
                mPlayer.forwardAudio();
                mHandler.postDelayed(this, 100);
            }
        };

        backwardAction = new Runnable() {
            @Override
            public void run() {
                mPlayer.setOnForwardOrBackwardState(true);
                mPlayer.backwardAudio();
                mHandler.postDelayed(this, 100);
            }
        };

    }

    /**
     * SoundPlayer pushes its state through this listener: setTime writes the text of getTime(),
     * setProgress and setMax drive the seek bar, and onLessonComplete returns the controls to
     * their idle state.
     */
    private void initializeSoundPlayer() {
        mPlayer = new SoundPlayer(pContext);
        mPlayer.setBarListener(new IPlayerSeekBarListener() {

            @Override
            public void setTime(final String time) {
                if (SoundPlayerView.this != null) {
                    SoundPlayerView.this.getTime().setText(time);
                } else {
                    mPlayer.stopAudio();
                    mPlayer.setBarListener(null);
                    mPlayer = null;
                }
            }

            @Override
            public void setProgress(final int prog) {
                if (SoundPlayerView.this != null) {
                    SoundPlayerView.this.getBar().setProgress(prog);
                } else {
                    mPlayer.stopAudio();
                    mPlayer = null;
                }
            }

            @Override
            public void setMax(final int max) {
                // The bar's range comes from the player, so bar progress and the value later
                // passed to seekToPosition share the same units.
                SoundPlayerView.this.getBar().setMax(max);
            }

            @Override
            public void onLessonComplete() {
                if (SoundPlayerView.this != null) {
                    SoundPlayerView.this.resetPlayer();
                } else {
                    mPlayer.stopAudio();
                    mPlayer = null;
                }

            }

            // Temporary pauses from the player change nothing in this view.
            @Override
            public void onTempPause() {

            }
        });
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * Shows the play button, hides pause, writes "00:00" and disables the bar. It runs before each
     * new playback and when a lesson completes.
     */
    public void resetPlayer() {
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);
        this.getTime().setText("00:00");
        this.getBar().setProgress(0);
        this.getBar().setEnabled(false);
    }

    public void setInPlayMode() {
        play.setVisibility(View.GONE);
        pause.setVisibility(View.VISIBLE);
    }

    public TextView getTime() {
        // Chooses the label from the field player_type: the lesson time label when it equals 1,
        // otherwise the playlist label.
        return player_type == player_lesson ? time_lesson : time_playlist;
    }

    /**
     * Stores the given label in the lesson or playlist slot, again chosen by the field
     * player_type.
     */
    public void setTime(TextView time) {
        if (player_type == player_lesson) {
            this.time_lesson = time;
        } else {
            this.time_playlist = time;
        }
    }

    public SeekBar getBar() {
        return bar;
    }

    /**
     * Example: type 1 shows the add, forward and backward buttons and the lesson time; type 3
     * keeps forward and backward but hides add and shows the playlist time; type 2 or any other
     * value shows prev and next with the playlist time. The seek bar padding is 18 px for lessons
     * and 20 px otherwise.
     */
    public void setItems(int player_type) {

        if (player_type == player_lesson) {
            dummyText.setVisibility(View.VISIBLE);
            bar.setPadding(18, 0, 18, 0);
            add.setVisibility(View.VISIBLE);
            forward.setVisibility(View.VISIBLE);
            backward.setVisibility(View.VISIBLE);
            time_lesson.setVisibility(View.VISIBLE);
            prev_lesson.setVisibility(View.GONE);
            next_lesson.setVisibility(View.GONE);
            time_playlist.setVisibility(View.GONE);
        } else if (player_type == paragraph_playlist) {
            dummyText.setVisibility(View.GONE);
            bar.setPadding(20, 0, 20, 0);
            add.setVisibility(View.GONE);
            forward.setVisibility(View.VISIBLE);
            backward.setVisibility(View.VISIBLE);
            time_lesson.setVisibility(View.GONE);
            prev_lesson.setVisibility(View.GONE);
            next_lesson.setVisibility(View.GONE);
            time_playlist.setVisibility(View.VISIBLE);
        } else {
            bar.setPadding(20, 0, 20, 0);
            dummyText.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            forward.setVisibility(View.GONE);
            backward.setVisibility(View.GONE);
            time_lesson.setVisibility(View.GONE);
            prev_lesson.setVisibility(View.VISIBLE);
            next_lesson.setVisibility(View.VISIBLE);
            time_playlist.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            // isNull reports the player's own state. When it is set, the same player plays the
            // lesson again, only if an id was given; 0 means no lesson.
            if (!mPlayer.isNull()) {
                mPlayer.resumeAudio();
                setInPlayMode();
            } else {
                // Example: lesson_id 12 plays "12.mp3", through the same local, stream or download
                // choice as any other call to playLesson.
                if (lesson_id != 0)
                    playLesson(lesson_id + ".mp3");
            }

        } else if (v.getId() == R.id.pause) {
            // The buttons are swapped before pausing, so the play button shows even if the pause
            // call fails.
            pause.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
            mPlayer.pauseAudio();
        } else if (v.getId() == R.id.prev) {
            // Prev and next are delegated to the listener, which must have been set through
            // setListener before these buttons are pressed.
            listener.onPrevLesson();
        } else if (v.getId() == R.id.next) {
            listener.onNextLesson();
        } else if (v.getId() == R.id.add) {
            // The dialog lists playlists; the chosen index is passed straight to addToPlaylist,
            // and its name goes only into the toast text.
            final LstDialog lstDialog = new LstDialog(pContext);
            lstDialog.setListener(new IListItemListener() {
                @Override
                public void onListItemSelected(int index, String itemName) {
                    if (lesson_id != 0) {
                        Lesson lesson = new Lesson();
                        lesson = lesson.loadME(pContext, lesson_id);
                        int result = lesson.addToPlaylist(index, pContext);

                        // A result of 1 means the lesson was added; any other value is reported as
                        // the lesson already being in that playlist.
                        if (result == 1) {
                            Toast toast = Toast.makeText(pContext,
                                    getResources().getString(R.string.lesson_added)
                                            + " " + itemName, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(pContext,
                                    getResources().getString(R.string.lesson_already_exist), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            });
            lstDialog.show();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {

        mPlayer.pauseAudio();
        mPlayer.seekToPosition(bar.getProgress());

    }

    /**
     * A Handler is created for each press and dropped on release; its presence is the state
     * onTouch checks.
     */
    private Handler mHandler;
    Runnable forwardAction;
    Runnable backwardAction;

    /**
     * A non-null mHandler marks a long press as in progress. A second ACTION_DOWN while one runs
     * is consumed and starts nothing. ACTION_UP or ACTION_CANCEL clears the handler so the next
     * press can start again. Handled presses return false so the view's own touch handling still
     * runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mHandler == null) {
                    // The Handler is bound to the thread that delivers touch events, so the
                    // repeating runnables run there too.
                    mHandler = new Handler();
                    if (v.getId() == R.id.forward) {
                        // Long-press state is set here and again in each run. The first step waits
                        // 100 ms, so a tap shorter than that moves nothing but still resumes
                        // playback on release.
                        mPlayer.setOnForwardOrBackwardState(true);
                        mHandler.postDelayed(forwardAction, 100);
                    } else if (v.getId() == R.id.backward) {
                        mPlayer.setOnForwardOrBackwardState(true);
                        mHandler.postDelayed(backwardAction, 100);
                    }
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mHandler != null) {
                    // On release the flag is cleared and the repeats are stopped before playback
                    // resumes, so no queued step runs after the resume. The pause button is shown
                    // even if the player was paused before the press.
                    if (v.getId() == R.id.forward) {
                        mPlayer.setOnForwardOrBackwardState(false);
                        mHandler.removeCallbacks(forwardAction);
                        mPlayer.resumeFromLongPressAudio();
                        setInPlayMode();
                    } else if (v.getId() == R.id.backward) {
                        mPlayer.setOnForwardOrBackwardState(false);
                        mHandler.removeCallbacks(backwardAction);
                        mPlayer.resumeFromLongPressAudio();
                        setInPlayMode();
                    }
                    // Clearing the handler lets the next ACTION_DOWN start a new press.
                    mHandler = null;
                } else {
                    // An up or cancel with no press in progress is consumed and changes nothing.
                    return true;
                }
                break;
        }
        // Move events and any other action also end here and return false.
        return false;
    }

    /**
     * Same button swap as the pause click, without touching the player.
     */
    public void setInPauseMode() {
        pause.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    public void playLesson(final String fileName) {
        // fileName is a sound file such as "12.mp3". The local copy lives in the app's databases
        // directory. If it is present, it is played without asking about the network.
        final File file = new File("/data/data/zad.arabiait.com.zad/databases/" + fileName);
        // The download is written to this same path, so after a finished download the exists check
        // below succeeds and the next call plays locally.
        final String destPath = file.getAbsolutePath();
        if (file.exists()) {
            // Any sound that is playing is stopped before the reset, so two lessons never play at
            // once.
            if (mPlayer.isPlaying()) {
                mPlayer.stopAudio();
            }
            resetPlayer();
            mPlayer.playOrStreamAudio("/data/data/zad.arabiait.com.zad/databases/" + fileName);
            setInPlayMode();
            getBar().setEnabled(true);
        } else {
            // The dialog offers stream or download; the network is checked only after the user
            // picks one.
            final StreamOrDownload streamOrDownload = new StreamOrDownload(
                    pContext, getResources().getString(R.string.not_exist), getResources().getString(R.string.wantToStreamOrDownload));
            streamOrDownload
                    .setListener(new OnSelectOperationListener() {
                        @Override
                        public void selectedOperation(int operation) {
                            if (checkForConnection(pContext)) {
                                // 1 means download, anything else streams
                                if (operation == 1) {
                                    final Downloader downloader = new Downloader("http://audio-host.example/Sounds/" + fileName,
                                            destPath);
                                    // The dialog is opened with a maximum of 100 and gets the
                                    // downloader.
                                    showDownload(100, downloader);
                                    downloader.startDownLoad(new IDownloader() {
                                        @Override
                                        public void downLoadComplete() {
                                            // On success the completion toast is shown and the
                                            // dialog closed before the database counts are
                                            // updated.
                                            downloadError(false);
                                            closeDownload();

                                            Lesson lesson = new Lesson();
                                            // Example: "12.mp3" becomes "12" and then lesson id
                                            // 12. A fileName that is not digits followed by ".mp3"
                                            // makes parseInt throw NumberFormatException.
                                            String tmp_lessonID = fileName.replaceAll(".mp3", "");
                                            lesson = lesson.loadME(pContext, Integer.parseInt(tmp_lessonID));

                                            Book book = lesson.getLessonBook(pContext, Integer.parseInt(tmp_lessonID));
                                            // A lesson with no book skips the book count, but the
                                            // bab update expects getLessonBab to return a bab.
                                            if (book != null) {
                                                book.setNoOfDownloadedLessons(book.getNoOfDownloadedLessons() + 1);
                                                book.updateBook(pContext);
                                            }
                                            Bab bab = lesson.getLessonBab(pContext, lesson.getId());
                                            bab.setNoOfDownloadedLessons(bab.getNoOfDownloadedLessons() + 1);
                                            bab.updateBaba(pContext);

                                            // Playback starts only if the file is now at destPath,
                                            // and it uses playLocalFile instead of
                                            // playOrStreamAudio.
                                            if (file.exists()) {
                                                if (mPlayer.isPlaying()) {
                                                    mPlayer.stopAudio();
                                                }
                                                resetPlayer();
                                                mPlayer.playLocalFile(destPath);
                                                setInPlayMode();
                                                getBar().setEnabled(true);
                                            }
                                        }

                                        @Override
                                        public void cancelDownLoad() {
                                            // Any partial file is deleted so a later playLesson
                                            // does not find it by its exists check and play it as
                                            // a complete local copy.
                                            downloader.cancelDownLoad();
                                            closeDownload();
                                            downloadError(true);
                                            if (file.exists())
                                                file.delete();
                                        }

                                        // Progress may arrive off the UI thread, so it is posted
                                        // through the Activity; pContext must therefore be an
                                        // Activity, or the cast throws ClassCastException.
                                        @Override
                                        public void downloadProgress(
                                                final int progress) {
                                            ((Activity) pContext)
                                                    .runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            updateProgress(progress);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void downloadedFileSize(
                                                String downloadedSize) {
                                        }

                                    });
                                } else {
                                    // Streaming takes the same stop, reset, play and enable steps
                                    // as local playback, with a remote address in place of the
                                    // local path.
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stopAudio();
                                    }
                                    resetPlayer();
                                    mPlayer.playOrStreamAudio("http://audio-host.example/Sounds/" + fileName);
                                    setInPlayMode();
                                    getBar().setEnabled(true);

                                }
                            } else {
                                // With no network, only a toast is shown; nothing plays and
                                // nothing downloads.
                                Toast toast = Toast.makeText(pContext,
                                        getContext()
                                                .getString(
                                                        R.string.no_internet),
                                        Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    });
            streamOrDownload.show();
        }
    }

    /**
     * Each call replaces downloadDialog, so closeDownload and updateProgress act only on the
     * latest dialog.
     */
    public void showDownload(int max, final Downloader downloader) {
        downloadDialog = new DownloadingProgress(pContext, max, downloader);
        downloadDialog.show();
    }

    /**
     * The field is cleared even when it was already null, so calling this twice is harmless.
     */
    public void closeDownload() {
        if (downloadDialog != null)
            downloadDialog.dismiss();
        downloadDialog = null;
    }

    /**
     * true shows the download error message, false the download complete message; both toasts are
     * long and centred.
     */
    public void downloadError(boolean error) {
        if (error == true) {
            Toast toast = Toast.makeText(pContext, getContext().getString(
                    R.string.error_download), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {
            Toast toast = Toast.makeText(pContext, getContext().getString(
                    R.string.download_complete), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void updateProgress(int progress) {
        if (downloadDialog != null)
            downloadDialog.updateProgress(progress);
    }

    /**
     * Returns true whenever the system reports an active network; it does not test whether the
     * audio host can be reached.
     */
    public boolean checkForConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null ? true : false;
    }

    public void setListener(IMediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * The null check lets this run before initPlayer. Playback stops and the play button shows,
     * but the time label and seek bar keep their last values.
     */
    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stopAudio();
            setInPauseMode();
        }
    }

    /**
     * Replaces the player used by every control. The seek bar listener attached in
     * initializeSoundPlayer is not set on this new player.
     */
    public void setMediaPlayer(SoundPlayer mPlayer) {
        this.mPlayer = mPlayer;

    }

}
