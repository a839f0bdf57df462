/*
 * Plays one lesson audio source at a time through a single MediaPlayer and reports progress to a
 * seek-bar listener. playOrStreamAudio or playLocalFile builds and asynchronously prepares the
 * player; onPrepared starts it at once or first seeks to a point chosen by DataUtilities flags,
 * and startRightNow begins a 100 ms tick that pushes remaining time and position to the listener.
 * Pause, resume, skip and seek calls share the mp, startTime and currentPosition fields.
 * Completion and errors end in finishPlayer, which releases the player and stops the tick.
 */
package zad.arabiait.com.zad.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.IPlayerSeekBarListener;
import zad.arabiait.com.zad.utility.DataUtilities;

public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private MediaPlayer mp;
    /**
     * Position in ms saved by pause or set by skip and seek; resumeAudio and
     * resumeFromLongPressAudio seek here before playing.
     */
    private int currentPosition = 0;
    private Context context;
    private Handler myHandler;
    /**
     * Duration in ms read when playback starts; forwardAudio refuses skips past it.
     */
    private int finalTime;
    /**
     * Last known position in ms, sent as progress each tick; skips move it and the tick then seeks
     * the player there.
     */
    private int startTime;
    private int remainingTime;
    private IPlayerSeekBarListener barListener;

    private String time;
    /**
     * Source of the current player; a different url in playOrStreamAudio replaces the player.
     */
    private String fName;
    private ProgressDialog pd;
    /**
     * While true, every tick seeks the player to startTime instead of following playback.
     */
    boolean isOnForwardOrBackwardState = false;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /* getting call once file downloaded and ready to play */
    @Override
    public void onPrepared(MediaPlayer player) {
        Log.i("StreamAudioDemo", "prepare finished");
        if (pd != null) {
            pd.dismiss();
        }
        if (DataUtilities.CanPlaySpecificTag) {
            int pt = DataUtilities.PlayTagType;

            // Type 1 seeks to DataUtilities.StartTime first; start waits for the seek-complete
            // callback so playback begins at that point rather than at the beginning.
            if (pt == 1) {
                player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        startRightNow(mp);
                    }
                });
                player.seekTo(DataUtilities.StartTime);
            } else if (pt == 12) {
                // The whole file name must match: lesson ID 5 is "/5.mp3", never "/15.mp3".
                if (fName.endsWith("/" + DataUtilities.PlayLessonID + ".mp3")) {
                    player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            startRightNow(mp);
                        }
                    });
                    player.seekTo(DataUtilities.TimeOfSpecificTag);
                } else {
                    // A different lesson under type 12 plays from its beginning.
                    startRightNow(player);
                }
            } else {
                startRightNow(player);
            }

        } else {
            startRightNow(player);
        }
    }

    /**
     * Starts the player, captures duration and position for the tick and the skip bounds, sets the
     * listener's maximum to the duration and starts the 100 ms tick on a new handler.
     */
    private void startRightNow(MediaPlayer mp) {
        mp.start();
        finalTime = mp.getDuration();
        startTime = mp.getCurrentPosition();
        remainingTime = finalTime - startTime;
        myHandler = new Handler();

        if (barListener != null) {
            barListener.setMax(finalTime);
        }
        myHandler.postDelayed(UpdateAudioTime, 100);
    }

    /* putting the player to use to stream the audio from the given audio url */
    public void playOrStreamAudio(String url) {
        // The first call prepares a new player behind a progress dialog, which onPrepared or
        // onError dismisses; later calls with the same url resume from the saved position.
        if (mp != null && !url.equals(fName))
            finishPlayer();
        if (mp == null) {
            try {
                fName = url;
                pd = new ProgressDialog(context);
                pd.setMessage(context.getResources().getString(R.string.loading));
                pd.setCanceledOnTouchOutside(false);
                pd.show();
                mp = getInstance(url);
            } catch (Exception e) {
                Log.e("StreamAudioDemo", "Stream Audio Error");
                onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                finishPlayer();
            }
        } else {
            resumeAudio();
        }
    }

    /**
     * Always discards the current player, even for the same url, and prepares the new source
     * without a loading dialog.
     */
    public void playLocalFile(String url) {
        finishPlayer();
        fName = url;
        mp = getInstance(url);
    }

    /**
     * Reuses an existing player. prepareAsync returns at once and onPrepared starts playback; a
     * source that cannot be opened is not prepared, and fails as the player's own errors do, once
     * the caller has shown play mode.
     */
    private MediaPlayer getInstance(String url) {
        // Both callers reach here with mp null, so each call prepares a fresh player.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(this);
        mp.setOnErrorListener(this);
        try {
            mp.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // The error is reported on a posted Runnable, after getInstance returns; since onError
            // returns false, onCompletion then releases the player and resets the bar.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (!onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO))
                        onCompletion(mp);
                }
            });
            return mp;
        }
        mp.prepareAsync();
        mp.setOnCompletionListener(this);
        return mp;
    }

    /* stop any running audio at the resources */
    public void stopAudio() {
        if (mp != null) {
            finishPlayer();
        }
    }

    public void pauseAudio() {
        if (mp != null && mp.isPlaying()) {
            // resumeAudio seeks back to this saved position; a seek still pending does not start
            // the player again.
            currentPosition = mp.getCurrentPosition();
            mp.pause();
            mp.setOnSeekCompleteListener(null);
            // The handler is kept so resume can repost the tick.
            if (myHandler != null) {
                myHandler.removeCallbacks(UpdateAudioTime);
            }
        }
    }


    public void resumeAudio() {
        if (mp != null && !mp.isPlaying()) {
            // Start is deferred to seekCompleteListener so playback begins at the sought position.
            // Ticks resume only with myHandler from an earlier start; setBarListener(null) drops it.
            mp.setOnSeekCompleteListener(seekCompleteListener);
            mp.seekTo(currentPosition);
            if (myHandler != null) {
                myHandler.postDelayed(UpdateAudioTime, 100);
            }
        }
    }

    public void forwardAudio() {
        // Pausing first stops the tick so it cannot overwrite startTime; playback stays paused
        // until a resume call seeks to the new position.
        pauseAudio();
        if (mp != null) {
            // Example: startTime 56000 with finalTime 60000 gives 61000, past the end, so the
            // toast shows and nothing moves.
            if ((startTime + 5000) <= finalTime) {
                startTime += 5000;
                currentPosition = startTime;
            } else {
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.end_lesson), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    public void backwardAudio() {
        pauseAudio();
        if (mp != null) {
            // The result must stay above zero: startTime 5000 gives 0 and is refused, 5001 gives 1
            // and is taken.
            if ((startTime - 5000) > 0) {
                startTime -= 5000;
                currentPosition = startTime;
            } else {
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.start_lesson), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Returning false lets MediaPlayer go on to call onCompletion after an error, which releases
     * the player and resets the listener.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (pd != null) {
            pd.dismiss();
        }
        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.lesson_error), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return false;
    }

    // on media complete called
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (pd != null) {
            pd.dismiss();
        }
        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.lesson_finished), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        finishPlayer();
        if (barListener != null) {
            barListener.setProgress(0);
            barListener.onLessonComplete();
        }
    }

    /**
     * Each tick reads the player's position and reposts itself every 100 ms while a listener
     * exists.
     */
    private Runnable UpdateAudioTime = new Runnable() {
        @Override
        public void run() {
            if (mp != null) {
                if (!isOnForwardOrBackwardState) {
                    // A gap under 5000 ms is normal playback, so startTime follows the player. A
                    // skip moves startTime by exactly 5000, e.g. to 15000 while paused at 10000,
                    // so the gap is not under 5000 and the player is sought to startTime instead.
                    if (Math.abs(startTime - mp.getCurrentPosition()) < 5000) {
                        startTime = mp.getCurrentPosition();
                        remainingTime = mp.getDuration() - mp.getCurrentPosition();
                    } else {
                        assignWithCurrentValues();
                    }
                } else {
                    assignWithCurrentValues();
                }
                // Example: remainingTime 125000 ms is 2 minutes and 125 - 120 = 5 seconds, shown
                // as 02:05.
                time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(remainingTime),
                        TimeUnit.MILLISECONDS.toSeconds(remainingTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime))
                );
            }
            if (barListener != null) {
                barListener.setTime(time);
                barListener.setProgress(startTime);
                if (myHandler != null) {
                    myHandler.postDelayed(this, 100);
                }
            } else {
                myHandler.removeCallbacks(UpdateAudioTime);
            }
        }
    };


    private void assignWithCurrentValues() {
        // Moves the player to startTime so a skip or pinned position takes effect and remaining
        // time matches it.
        mp.seekTo(startTime);
        remainingTime = mp.getDuration() - startTime;
    }

    /**
     * Starts the player once a seek ends, so resumed or sought playback begins at the target; it
     * starts playback even if the player was paused.
     */
    MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (SoundPlayer.this.mp != null) {
                SoundPlayer.this.mp.start();
            }
        }
    };

    /* seeking the player from any position */
    public void seekToPosition(int timeInMilliSecond) {
        // Setting startTime with the seek keeps the next tick from seeing a gap and seeking again.
        if (mp != null) {
            startTime = timeInMilliSecond;
            currentPosition = timeInMilliSecond;
            // The seek-complete listener starts playback, so seeking while paused also resumes.
            mp.setOnSeekCompleteListener(seekCompleteListener);
            mp.seekTo(timeInMilliSecond);
            if (myHandler != null) {
                myHandler.postDelayed(UpdateAudioTime, 100);
            }
        }
    }

    public void finishPlayer() {
        // Stop, reset and release free the native player; mp is nulled so isNull reports true and
        // the next play builds a new one.
        if (mp != null) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
        }
        // Dropping the handler means resume, seek and skip-state calls no longer restart the tick
        // until startRightNow creates a new one.
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateAudioTime);
            myHandler = null;
        }
        if (barListener != null) {
            barListener.setProgress(0);
        }
    }

    public boolean isPlaying() {
        return mp != null ? mp.isPlaying() : false;
    }

    public boolean isNull() {
        return mp == null;
    }

    public boolean isBuffering() {
        return mp != null;
    }

    public void setBarListener(IPlayerSeekBarListener listener) {
        // Null does not clear the listener; it only stops the tick and drops the handler, so ticks
        // stay off until the next start.
        if (listener == null) {
            if (myHandler != null) {
                myHandler.removeCallbacks(UpdateAudioTime);
                myHandler = null;
            }
        } else {
            barListener = listener;
        }
    }

    public boolean isOnForwardOrBackwardState() {
        return isOnForwardOrBackwardState;
    }

    public void setOnForwardOrBackwardState(boolean onForwardOrBackwardState) {
        isOnForwardOrBackwardState = onForwardOrBackwardState;
        // Entering the state posts an extra tick so the player is pinned to startTime within 100
        // ms.
        if (onForwardOrBackwardState && myHandler != null) {
            myHandler.postDelayed(UpdateAudioTime, 100);
        }
    }

    public void resumeFromLongPressAudio() {
        // Unlike resumeAudio, start is called right away rather than after the seek completes.
        if (mp != null && !mp.isPlaying()) {
            mp.setOnSeekCompleteListener(seekCompleteListener);
            mp.seekTo(currentPosition);
            mp.start();
            if (myHandler != null) {
                myHandler.postDelayed(UpdateAudioTime, 100);
            }
        }
    }
}
