package com.norbedex.edu.util;

import android.content.Context;

import com.dravadex.norbedex.database.bean.DownLoadVideo;
import com.dravadex.norbedex.database.bean.MeetNumInfo;
import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.bean.TikuUserExercise;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.TeacherHourBeanDao;
import com.dravadex.norbedex.database.dao.TikuUserExerciseDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Queries on the local greenDAO database that several screens share: the one-to-one booking list
 * (teacher time slots), the booking counts, cached videos and the exercise records made before login.
 */
public class SqlUtil {
    /** User id of the exercise records made while nobody is logged in. */
    public static final String NO_LOGIN_USER_ID = "no_login";

    /** The stored booking counts, or empty counts (0, 0) when none are stored. */
    public static MeetNumInfo getMeetInfo(DaoSession daoSession) {
        List<MeetNumInfo> list = daoSession.getMeetNumInfoDao().loadAll();
        return list.isEmpty() ? new MeetNumInfo() : list.get(0);
    }

    /** Number of time slots on the local booking list. */
    public static long getLocalMeetHourNum(DaoSession daoSession) {
        return daoSession.getTeacherHourBeanDao().count();
    }

    /** Whether the slot (same teacher, day and start time) is on the booking list. */
    public static boolean isContainInTeacherHourBeans(DaoSession daoSession, TeacherHourBean bean) {
        return bean != null && isContainInTeacherHourBeans(daoSession, bean.getTeacherId(), bean.getTimeDate(), bean.getTimeBegin());
    }

    public static boolean isContainInTeacherHourBeans(DaoSession daoSession, long teacherId, long timeDate, String timeBegin) {
        return slot(daoSession, teacherId, timeDate, timeBegin).count() > 0;
    }

    /** Takes the slot off the booking list when it is on it, otherwise puts it on. */
    public static void saveOrRemoveTeacherHourBean(Context context, DaoSession daoSession, TeacherHourBean bean) {
        if (bean == null) {
            return;
        }
        if (isContainInTeacherHourBeans(daoSession, bean)) {
            removeTeacherHourBean(daoSession, bean);
        } else {
            daoSession.getTeacherHourBeanDao().insertOrReplace(bean);
        }
    }

    public static void removeTeacherHourBean(DaoSession daoSession, TeacherHourBean bean) {
        if (bean != null) {
            daoSession.getTeacherHourBeanDao().deleteInTx(
                    slot(daoSession, bean.getTeacherId(), bean.getTimeDate(), bean.getTimeBegin()).list());
        }
    }

    private static QueryBuilder<TeacherHourBean> slot(DaoSession daoSession, long teacherId, long timeDate, String timeBegin) {
        QueryBuilder<TeacherHourBean> qb = daoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.TeacherId.eq(teacherId),
                        TeacherHourBeanDao.Properties.TimeDate.eq(timeDate));
        return timeBegin == null ? qb.where(TeacherHourBeanDao.Properties.TimeBegin.isNull())
                : qb.where(TeacherHourBeanDao.Properties.TimeBegin.eq(timeBegin));
    }

    /** Number of the videos kept in the given store (storageType), or of all of them when it is null. */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> videos, String storageType) {
        int num = 0;
        if (videos != null) {
            for (DownLoadVideo video : videos) {
                if (storageType == null || storageType.equals(video.getStorageType())) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Gives the exercise records made before login to the user who has just logged in (the stored
     * current user). Nothing changes while no user is stored.
     */
    public static void upNoLoginUserExercise2LoginUserExercise(DaoSession daoSession, Context context) {
        List<UserInfo> users = daoSession.getUserInfoDao().loadAll();
        if (users.isEmpty() || users.get(0).getId() == null) {
            return;
        }
        String userId = String.valueOf(users.get(0).getId());
        TikuUserExerciseDao dao = daoSession.getTikuUserExerciseDao();
        List<TikuUserExercise> records = dao.queryBuilder()
                .where(TikuUserExerciseDao.Properties.UserId.eq(NO_LOGIN_USER_ID)).list();
        for (TikuUserExercise record : records) {
            record.setUserId(userId);
        }
        dao.updateInTx(records);
    }
}
