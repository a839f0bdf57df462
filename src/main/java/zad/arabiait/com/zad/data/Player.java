/*
 * Plays one lesson's audio file through a single shared MediaPlayer. getPlayerInstance builds the
 * singleton once, and later calls only replace the file path. playAyah installs a completion
 * listener, and exePlay then releases any existing player and creates a new one from filePath.
 * Start, finish, stop and a missing file are reported to the IPlayerListener when one is set.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.PowerManager;

import java.io.File;

import zad.arabiait.com.zad.interfaces.IPlayerListener;

public class Player {
	
	/**
	 * Shared by every caller; created lazily in getPlayerInstance.
	 */
	static Player instance;
	Context qContext;
	MediaPlayer qPlayer;
	File ayahFile;
	Uri ayahUri;
	String currentPlayingFileName;
	String currentFileName = "";
	String filePath;
	Lesson currentLesson;
	
	IPlayerListener listener;
	OnCompletionListener completionListener;
	
	private Player(Lesson currentLesson, String path) {
		this.currentLesson = currentLesson;
		this.filePath = path;
	}
	
	public static Player getPlayerInstance(Lesson currentLesson, String path) {
		if(instance == null) {
			instance = new Player(currentLesson, path);
		} else {
			// On later calls the lesson argument is ignored; only the path changes until playAyah
			// sets currentLesson.
			instance.updatePath(path);
		}
		return instance;
	}
	
	private void updatePath(String p) {
		this.filePath = p;
	}
	
	public void setPlayerListener(IPlayerListener l) {
		this.listener = l;
	}
	
	public void playAyah(final Lesson lesson, final Context c) {
		qContext = c;
		// E.g. lesson id 7 gives "7.mp3". exePlay opens filePath, not this name.
		currentFileName = lesson.getId() + ".mp3";
		currentLesson = lesson;
		
		completionListener = new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				// At completion the player is released and cleared, so the next playAyah builds a
				// fresh one. The listener receives currentLesson as it stands at that moment.
				if(qPlayer != null) {
					if(qPlayer.isPlaying()) {
						qPlayer.pause();
					}
				}
				if(qPlayer != null) {
					qPlayer.release();
				}
				qPlayer = null;
				if(listener != null) {
					listener.onPlayAyahFinished(currentLesson);
				}
			}
		};
		
		if(currentLesson != null) {
			if(qPlayer != null) {
				exePlay(c);
			} else {
				// The blank player made here is released in exePlay and replaced when the file
				// exists.
				qPlayer = getPlayer(qContext);
				exePlay(c);
			}
		}
	}
	
	private void exePlay(Context c) {
		ayahFile = new File(filePath);
		
		if(ayahFile.exists()) {
			ayahUri = Uri.fromFile(ayahFile);
			// create returns a prepared player, or null when the file can't be opened. On null
			// nothing starts and the listener is not called. The player it replaces is released
			// first, which also stops its sound.
			if(qPlayer != null) {
				qPlayer.release();
			}
			qPlayer = MediaPlayer.create(c, ayahUri);
			
			if(qPlayer != null) {
				qPlayer.setWakeMode(c, PowerManager.PARTIAL_WAKE_LOCK);
				qPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				
				if(qPlayer != null) {
					qPlayer.setOnCompletionListener(completionListener);
					qPlayer.start();
					if(listener != null) {
						listener.onStartPlaying();
					}
				}
			}	
		} else {
			// A missing file stops a playing player without releasing it, then reports the lesson
			// and path.
			sendSoraNotFound(c, currentLesson, filePath);
		}
	}
	
	private MediaPlayer getPlayer(Context c) {
		// Builds a player only when none is held; an existing one is returned unchanged.
		if(qPlayer == null) {
			qPlayer = new MediaPlayer();
			qPlayer.reset();
			qPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			qPlayer.setWakeMode(c, PowerManager.PARTIAL_WAKE_LOCK);
		}
		return qPlayer;
	}
	
	private void sendSoraNotFound(Context c, Lesson lesson, String filePath) {
		if(qPlayer != null) {
			if(qPlayer.isPlaying()) {
				qPlayer.stop();
			}
		}
		if(listener != null) {
			listener.onFileNotFound(lesson, filePath);
		}
	}
	
	/**
	 * onStopPlaying fires only when a player existed. It is released and cleared either way.
	 */
	public void stop() {
		if(qPlayer != null) {
			if(qPlayer.isPlaying()) {
				qPlayer.stop();
			}
			qPlayer.release();
			qPlayer = null;
			if(listener != null) {
				listener.onStopPlaying();
			}
		}
	}
	
	public void pause() {
		if(qPlayer != null) {
			qPlayer.pause();
		}
	}
	
	/**
	 * False when no player is held, e.g. after stop or after completion.
	 */
	public boolean isPlaying() {
		boolean result = false;
		if(qPlayer != null) {
			result = qPlayer.isPlaying();
		}
		return result;
	}
}
