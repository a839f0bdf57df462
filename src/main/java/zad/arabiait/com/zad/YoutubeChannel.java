package zad.arabiait.com.zad;

import android.os.Bundle;

/**
 * The scholar's YouTube channel, shown in the app's web page screen.
 */
public class YoutubeChannel extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", getString(R.string.youtube_link));
        getIntent().putExtra("title", getString(R.string.live_youtube));
        super.onCreate(savedInstanceState);
    }
}
