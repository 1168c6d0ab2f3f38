package com.norbedex.edu.data.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import com.dravadex.norbedex.database.bean.MenuBarBean;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoMaster;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.MenuBarBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YunduoOpenHelperTest {

    /** A database left by schema 40: its rows survive the upgrade, tables new since then exist. */
    @Test
    public void upgradeFromSchema40KeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("yunduo_greendao3.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("yunduo_greendao3.db"), null);
        // USER_INFO lacks the NOT NULL columns added later and still has one that was dropped
        old.execSQL("CREATE TABLE \"USER_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"OLD_FLAG\" INTEGER)");
        old.execSQL("INSERT INTO USER_INFO (_id, NAME, OLD_FLAG) VALUES (7, '张三', 1)");
        old.execSQL("CREATE TABLE \"MENU_BAR_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"PAGE_TYPE\" TEXT, \"PAGE_CODE\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO MENU_BAR_BEAN (NAME, PAGE_TYPE, PAGE_CODE) VALUES ('课表', 'appFoot', 10)");
        old.setVersion(40);
        old.close();

        // the app's own opening
        DaoSession session = new DaoMaster(new YunduoOpenHelper(context).getWritableDb()).newSession();

        List<UserInfo> users = session.getUserInfoDao().loadAll();
        assertEquals(1, users.size());
        assertEquals(Long.valueOf(7), users.get(0).getId());
        assertEquals("张三", users.get(0).getName());
        assertEquals(0.0, users.get(0).getRecharge(), 0);
        List<MenuBarBean> menus = session.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        assertEquals(1, menus.size());
        assertEquals(10, menus.get(0).getPageCode());
        assertEquals("课表", menus.get(0).getName());
        assertEquals(0, session.getAdInfoDao().count());
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getVersion());
    }
}
