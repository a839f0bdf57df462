package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The fonts of the app's own views, loaded once from assets and reused by every screen and row.
 */
public class AppFont {
    public static final String KufyanRegularFont = "fonts/Kufyan Arabic Regular.ttf";
    public static final String LateefFont = "fonts/LateefRegOT.ttf";

    private static final HashMap<String, Typeface> fonts = new HashMap<>();

    public static Typeface getFont(Context ctx, String font) {
        Typeface typeface = fonts.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(ctx.getAssets(), font);
            fonts.put(font, typeface);
        }
        return typeface;
    }
}
