/*
 * Running this as a standalone program writes an ORMLite table config file, ormlite_config.txt,
 * through OrmLiteConfigUtil, outside the app.
 */
package zad.arabiait.com.zad.data;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DataBaseConfig extends OrmLiteConfigUtil {
    public static void main(String[] args) throws SQLException, IOException {
        writeConfigFile("ormlite_config.txt");
    }

}
