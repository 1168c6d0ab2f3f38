/*
 * Opens the main app database file and handles schema upgrades. When the stored version is older,
 * onUpgrade starts at the case matching that version and falls through every later case, migrating
 * each listed DAO's table step by step up to the newest schema. It then creates any tables that
 * still do not exist. The DAO classes passed to MigrationHelper come from the generated DaoMaster
 * schema, so a new entity or changed column needs a new case here.
 */
package com.norbedex.edu.data.database;

import android.content.Context;

import com.dravadex.norbedex.database.dao.CompanyDao;
import com.dravadex.norbedex.database.dao.CourseDao;
import com.dravadex.norbedex.database.dao.DaoMaster;
import com.dravadex.norbedex.database.dao.DownLoadVideoDao;
import com.dravadex.norbedex.database.dao.MenuBarBeanDao;
import com.dravadex.norbedex.database.dao.SchoolDao;
import com.dravadex.norbedex.database.dao.SearchHistoryDao;
import com.dravadex.norbedex.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.norbedex.database.dao.SysConfigServiceDao;
import com.dravadex.norbedex.database.dao.TemplateStyleDao;
import com.dravadex.norbedex.database.dao.TikuDBVersionDao;
import com.dravadex.norbedex.database.dao.TikuTopicConfigDao;
import com.dravadex.norbedex.database.dao.TikuUserExerciseDao;
import com.dravadex.norbedex.database.dao.TikuUserExerciseNetDao;
import com.dravadex.norbedex.database.dao.UserInfoDao;

import org.greenrobot.greendao.database.Database;

public class YunduoOpenHelper extends DaoMaster.DevOpenHelper{
    /**
     * The fixed file name ties every install to the same database; changing it would open a
     * separate, empty database instead of upgrading the existing one.
     */
    private static final String DATABASE_NAME = "yunduo_greendao3.db";
    Context ctx;
    static String YDHXSTRING = "Example Learning Co.";

    public YunduoOpenHelper(Context context){
        // Passing a null cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null);
        this.ctx = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Cases fall through so every migration from oldVersion upward runs
        switch (oldVersion){
            // Versions 10 to 13 have no steps of their own and share the SysConfigServiceDao step
            // at 13.
            case 10:
            case 11:
            case 12:
            case 13:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 14:
                MigrationHelper.migrate(db,TikuDBVersionDao.class,TikuUserExerciseDao.class, TikuUserExerciseNetDao.class);
            case 15:
                MigrationHelper.migrate(db,CompanyDao.class,SchoolDao.class,SearchHistoryDao.class);
            case 16:
                MigrationHelper.migrate(db,TikuTopicConfigDao.class);
            case 17:
                MigrationHelper.migrate(db,UserInfoDao.class,TemplateStyleDao.class,SysConfigServiceDao.class);
            case 18:
                MigrationHelper.migrate(db,TemplateStyleDao.class);
            case 19:
                MigrationHelper.migrate(db,SysConfigServiceDao.class,TemplateStyleDao.class,SubmitStudyProgressBeanDao.class);
            case 20:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 21:
                MigrationHelper.migrate(db,SysConfigServiceDao.class,TemplateStyleDao.class);
            case 22:
                MigrationHelper.migrate(db,CourseDao.class);
            case 23:
                MigrationHelper.migrate(db,DownLoadVideoDao.class);
            case 24:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 25:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 26:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 27:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
                MigrationHelper.migrate(db, SubmitStudyProgressBeanDao.class);
            case 28:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
                MigrationHelper.migrate(db, SchoolDao.class);
            case 29:
                MigrationHelper.migrate(db, DownLoadVideoDao.class);
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 30:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 31:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 32:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 33:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 34:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 35:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 36:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 37:
                MigrationHelper.migrate(db,DownLoadVideoDao.class);
            case 38:
                MigrationHelper.migrate(db,SubmitStudyProgressBeanDao.class);
                MigrationHelper.migrate(db,MenuBarBeanDao.class);
            case 39:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 40:
                MigrationHelper.migrate(db,UserInfoDao.class);
            case 41:
                MigrationHelper.migrate(db,MenuBarBeanDao.class);
            // Versions 42 to 44 share one step, and so do 45 and 46.
            case 42:
            case 43:
            case 44:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 45:
            case 46:
                MigrationHelper.migrate(db,SysConfigServiceDao.class);
            case 47:
                MigrationHelper.migrate(db,TemplateStyleDao.class);
                // The newest step ends with break. A later schema version needs its case placed
                // above this break so the fall-through chain reaches it.
                break;
            // Versions below 10 or above 47 run no migration at all and reach only the table
            // creation below.
            default:
                break;
        }
        // The true argument creates each table only if it is absent. This runs after every upgrade
        // path, including the default one, so tables for entities no migration lists still get
        // created.
        DaoMaster.createAllTables(db, true);
    }
}
