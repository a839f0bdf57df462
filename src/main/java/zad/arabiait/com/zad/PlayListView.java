/*
 * Shows the lessons of one album as a playlist, with a sound player bar and a title bar.
 * getInstance stores the album id, title and tag in the arguments, and onCreateView reads them
 * back. onActivityCreated then finds the views, fills the list, highlights row 0 and wires the
 * player. currentLesson_order holds the row being played; item clicks, next/previous and lesson
 * completion each move it and pass through raiseFlag, which highlights that row and gives the
 * player view its lesson id. The title bar can add lessons, go back or open the drawer.
 */
package zad.arabiait.com.zad;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.customui.SoundPlayerView;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.IMediaPlayerListener;
import zad.arabiait.com.zad.interfaces.IPlayerSeekBarListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.player.SoundPlayer;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class PlayListView extends Fragment {
    View pView;
    /**
     * tag picks the list mode, and fillData acts only on 7. extraData is the album id, used to
     * load and delete lessons and sent along when adding lessons.
     */
    int tag, extraData;
    SoundPlayer mPlayer;
    SoundPlayerView playerView;
    LstAdaptor adaptor;
    ListView lst;
    CustomTitle customTitle;
    String title;
    /**
     * Adapter index that next, previous and auto-advance step from. It is set back to 0 each time
     * the list is refilled and laid out through setFirstItemSelected.
     */
    int currentLesson_order = 0;


    public PlayListView() {
    }

    /**
     * The keys must match those read in onCreateView, including the spelling "Tilte". A key that
     * does not match reads back as 0 or null.
     */
    public static PlayListView getInstance(int Extras, String title, int Tag) {
        PlayListView playlist = new PlayListView();
        Bundle pBundle = new Bundle();
        pBundle.putInt("Extras", Extras);
        pBundle.putString("Tilte", title);
        pBundle.putInt("Tag", Tag);
        playlist.setArguments(pBundle);
        return playlist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pView = inflater.inflate(R.layout.playlist_view, container, false);
        // getArguments() is set only when the fragment is made through getInstance; with the bare
        // constructor it is null here.
        extraData = getArguments().getInt("Extras");
        title = getArguments().getString("Tilte");
        tag = getArguments().getInt("Tag");
        return pView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views must be found before fillData uses lst, and fillData must build
        // adaptor before setFirstItemSelected reads it. fillData also hands the player row 0's id.
        initializeViews();
        fillData();
        setFirstItemSelected();
        initializePlayer();

        // The title bar starts in add-lesson state, and the callback compares the chosen operation
        // against the CustomTitle constants.
        customTitle.initView(title, CustomTitle.ADDLessonState,
                new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        if (operation == customTitle.ADDLessonState) {
                            // operation is to add lessons
                            Intent Mainintent = new Intent(getActivity(), MainActivity.class);
                            // Opens MainActivity with this album id under "playlisID" and the
                            // progress display off.
                            Mainintent.putExtra("Tag", 1);
                            Mainintent.putExtra("showProgress", false);
                            Mainintent.putExtra("playlisID", extraData);
                            startActivity(Mainintent);
                        } else if (operation == customTitle.NormalState) {
                            //operation is to back to manage albumes
                            System.gc();
                            // Clears the static lesson data in DataUtilities before returning to
                            // the previous screen.
                            DataUtilities.SpecificTag = null;
                            DataUtilities.SharedLessonsData = null;
                            ((MainActivity) getActivity()).goBack();
                        } else if (operation == customTitle.ShowMenu)
                            ((MainActivity) getActivity()).openDrawer();
                    }
                });
    }

    private void initializePlayer() {
        mPlayer = new SoundPlayer(getActivity());
        playerView.initPlayer(playerView.player_playlist);

        playerView.setListener(new IMediaPlayerListener() {
            @Override
            public void onNextLesson() {
                // Does nothing on the last row: with 5 lessons, order 4 is not below 4.
                if (currentLesson_order < lst.getCount() - 1) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.finishPlayer();
                        playerView.resetPlayer();
                    }
                    currentLesson_order = currentLesson_order + 1;
                    raiseFlag(currentLesson_order);
                    // The file name is the lesson id plus ".mp3", so id 12 plays "12.mp3".
                    playerView.playLesson(((Lesson) adaptor.getItem(currentLesson_order)).getId() + ".mp3");
                }
            }

            @Override
            public void onPrevLesson() {
                // Does nothing on row 0, so previous never goes below the first lesson.
                if (currentLesson_order > 0) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.finishPlayer();
                        playerView.resetPlayer();
                    }
                    currentLesson_order = currentLesson_order - 1;
                    raiseFlag(currentLesson_order);
                    playerView.playLesson(((Lesson) adaptor.getItem(currentLesson_order)).getId() + ".mp3");
                }
            }

        });

        // The player pushes duration, position and elapsed-time text through this listener into
        // the view's seek bar and label.
        mPlayer.setBarListener(new IPlayerSeekBarListener() {
            @Override
            public void setMax(int max) {
                playerView.getBar().setMax(max);
            }

            @Override
            public void setProgress(int prog) {
                playerView.getBar().setProgress(prog);
            }

            @Override
            public void setTime(String Time) {
                playerView.getTime().setText(Time);
            }

            @Override
            public void onLessonComplete() {
                // Playback has already ended, so only the view is reset before advancing. On the
                // last lesson it stops there and currentLesson_order stays unchanged.
                playerView.resetPlayer();
                if (currentLesson_order < lst.getCount() - 1) {
                    currentLesson_order = currentLesson_order + 1;
                    raiseFlag(currentLesson_order);
                    playerView.playLesson(((Lesson) adaptor.getItem(currentLesson_order)).getId() + ".mp3");
                }
            }

            @Override
            public void onTempPause() {

            }

        });
        // Done after both listeners are attached, so the view gets a player that is already wired.
        playerView.setMediaPlayer(mPlayer);
    }

    private void setFirstItemSelected() {
        // Runs on the first layout after the adapter changes, once the rows exist to be
        // highlighted.
        lst.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                currentLesson_order = 0;
                // Removed before raiseFlag, because raiseFlag calls notifyDataSetChanged, which
                // can lay out again. Left attached, every later layout would reset the selection
                // to 0.
                lst.removeOnLayoutChangeListener(this);
                raiseFlag(0);
            }
        });
        // Asks for a relayout so the listener above fires.
        adaptor.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback when the view goes away, so audio does not keep playing after leaving the
        // screen.
        if (mPlayer.isPlaying()) {
            mPlayer.finishPlayer();
            playerView.resetPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the album each time the fragment resumes, so lessons added in MainActivity
        // appear. The highlight returns to row 0.
        fillData();
        setFirstItemSelected();
    }

    public void fillData() {
        // Only tag 7 builds a list. Its lessons come from the album whose id is extraData.
        if (tag == 7) {
            // A new adapter on each call, so any earlier highlight is gone.
            adaptor = new LstAdaptor(getActivity(), 7, null);
            final Albumes album = new Albumes();
            album.setId(extraData);
            adaptor.setLessons(album.getLessonsInAlbum(getActivity()), false, false);
            lst.setAdapter(adaptor);
            // The new adapter highlights row 0, so the play button plays that row (none when empty).
            playerView.setLesson_id(adaptor.getCount() > 0 ? ((Lesson) adaptor.getItem(0)).getId() : 0);
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int position) {
                    // Deletes by lesson id and then calls fillData to rebuild the list and reset
                    // the player's lesson id.
                    album.deleteLessonFromAlbum(getActivity(), ((Lesson) adaptor.getItem(position)).getId());
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.lesson_deleted), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Stops any existing player, whether or not the deleted lesson was the one
                    // playing.
                    if (!mPlayer.isNull()) {
                        mPlayer.finishPlayer();
                        playerView.resetPlayer();
                    }
                    fillData();
                }
            });
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Recorded first, so next and previous carry on from the clicked row.
                    currentLesson_order = position;
                    if (mPlayer.isPlaying()) {
                        mPlayer.finishPlayer();
                        playerView.resetPlayer();
                    }
                    raiseFlag(position);
                    playerView.playLesson(((Lesson) adaptor.getItem(position)).getId() + ".mp3");
                }
            });
        }
    }


    private void raiseFlag(int position) {
        // Sets the highlighted index, and notifyDataSetChanged redraws the rows to show it.
        adaptor.setSelectedLessonInPlaylist(position);
        adaptor.notifyDataSetChanged();
        // The play button plays the highlighted row; an empty album has none.
        if (position < adaptor.getCount())
            playerView.setLesson_id(((Lesson) adaptor.getItem(position)).getId());
    }

    private void initializeViews() {
        // The ids come from playlist_view. pView must already be inflated, which onCreateView does
        // before onActivityCreated runs.
        playerView = (SoundPlayerView) pView.findViewById(R.id.playerview);
        lst = (ListView) pView.findViewById(R.id.content_lst_items);
        customTitle = (CustomTitle) pView.findViewById(R.id.view);
    }
}
