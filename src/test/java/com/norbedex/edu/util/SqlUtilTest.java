package com.norbedex.edu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.bean.TikuUserExercise;
import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.norbedex.edu.YunApplation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlUtilTest {

    private static TeacherHourBean slot(long id, String begin) {
        TeacherHourBean bean = new TeacherHourBean();
        bean.setId(id);
        bean.setTeacherId(3);
        bean.setTimeDate(20240101L);
        bean.setTimeBegin(begin);
        return bean;
    }

    /** A slot is the teacher, day and start time: tapping it twice puts it on and takes it off. */
    @Test
    public void bookingListTogglesSlot() {
        DaoSession session = YunApplation.getYunApplation().getMDaoSession();
        SqlUtil.saveOrRemoveTeacherHourBean(null, session, slot(1, "09:00"));
        SqlUtil.saveOrRemoveTeacherHourBean(null, session, slot(2, "10:00"));
        assertTrue(SqlUtil.isContainInTeacherHourBeans(session, 3, 20240101L, "09:00"));
        assertFalse(SqlUtil.isContainInTeacherHourBeans(session, 3, 20240102L, "09:00"));
        assertEquals(2, SqlUtil.getLocalMeetHourNum(session));

        SqlUtil.saveOrRemoveTeacherHourBean(null, session, slot(1, "09:00"));
        assertFalse(SqlUtil.isContainInTeacherHourBeans(session, slot(1, "09:00")));
        SqlUtil.removeTeacherHourBean(session, slot(2, "10:00"));
        assertEquals(0, SqlUtil.getLocalMeetHourNum(session));
        assertEquals(0, SqlUtil.getMeetInfo(session).getTotalClassHour());
    }

    /** Records made before login move to the user stored at login; others' records stay. */
    @Test
    public void noLoginExercisesGoToLoggedInUser() {
        DaoSession session = YunApplation.getYunApplation().getMDaoSession();
        session.getTikuUserExerciseDao().insert(new TikuUserExercise(null, SqlUtil.NO_LOGIN_USER_ID, 1, "A", 0));
        session.getTikuUserExerciseDao().insert(new TikuUserExercise(null, "5", 1, "A", 0));
        SqlUtil.upNoLoginUserExercise2LoginUserExercise(session, null);
        assertEquals(SqlUtil.NO_LOGIN_USER_ID, session.getTikuUserExerciseDao().loadAll().get(0).getUserId());

        session.getUserInfoDao().insert(new UserInfo(9L, "李四", null, null, null, null, null, null, 0, 0));
        SqlUtil.upNoLoginUserExercise2LoginUserExercise(session, null);
        session.clear();
        assertEquals("9", session.getTikuUserExerciseDao().loadAll().get(0).getUserId());
        assertEquals("5", session.getTikuUserExerciseDao().loadAll().get(1).getUserId());
    }

    /** The newest record of a chapter or section is resumed; none gives null. */
    @Test
    public void unLoginRecordItemIsNewestOfSection() {
        DaoSession session = YunApplation.getYunApplation().getMDaoSession();
        session.getTk2UnLoginSubjectDao().insert(new Tk2UnLoginSubject(null, "CHAPTER", 4, 10, 0, 1));
        session.getTk2UnLoginSubjectDao().insert(new Tk2UnLoginSubject(null, "CHAPTER", 4, 10, 0, 2));
        session.getTk2UnLoginSubjectDao().insert(new Tk2UnLoginSubject(null, "CHAPTER", 4, 10, 11, 1));
        assertEquals(Long.valueOf(2), SqlUtilsTk2.getRecordItem("CHAPTER", 4, 10, 0).getId());
        assertEquals(Long.valueOf(3), SqlUtilsTk2.getRecordItem("CHAPTER", 4, 10, 11).getId());
        assertNull(SqlUtilsTk2.getRecordItem("CHAPTER", 5, 10, 0));
        assertEquals(2, SqlUtilsTk2.getRecord("CHAPTER", 4, 1).size());
    }
}
