/*
 * Keeps one SharedPreferences file behind a lazily created singleton that stores and reads string
 * values and commits each change at once.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    Context appContext;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    static AppSettings settings;
    /**
     * Only the first call's context and settingName are used; later calls get that same instance,
     * whatever name they pass.
     */
    public static AppSettings getSettingInstance(Context context, String settingName) {
        if(settings==null){
            settings=new AppSettings(context, settingName);
        }
        return settings;
    }
    private AppSettings(Context context, String settingName) {
        appContext=context;
        preferences=appContext.getSharedPreferences(settingName, Context.MODE_PRIVATE);
        editor=preferences.edit();
    }
    public void changeSetting(String key,String val){
        editor.putString(key, val);
        // commit() writes synchronously, so the value is on disk when this returns.
        editor.commit();
    }
    public void clearSettings(){
        editor.clear();
        editor.commit();
    }
    public String getSetting(String key){
        // Returns null when the key was never stored or has been cleared.
        return preferences.getString(key, null);
    }
}
