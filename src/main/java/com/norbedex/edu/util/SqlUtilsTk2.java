package com.norbedex.edu.util;

import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.Tk2UnLoginSubjectDao;
import com.norbedex.edu.YunApplation;

import java.util.List;

/**
 * Reads the question-bank exercise records kept locally while the user is not logged in, from
 * the app's database session.
 */
public class SqlUtilsTk2 {

    /** The records of a subject with the exercise type and status, oldest first. */
    public static List<Tk2UnLoginSubject> getRecord(String modeType, long subjectId, int exerciseStatus) {
        return session().getTk2UnLoginSubjectDao().queryBuilder()
                .where(Tk2UnLoginSubjectDao.Properties.ModeType.eq(modeType),
                        Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectId),
                        Tk2UnLoginSubjectDao.Properties.ExerciseSatus.eq(exerciseStatus))
                .orderAsc(Tk2UnLoginSubjectDao.Properties.Id)
                .list();
    }

    /** The newest record of the chapter and section (0: the chapter itself), or null. */
    public static Tk2UnLoginSubject getRecordItem(String modeType, long subjectId, long chapterId, long sectionId) {
        List<Tk2UnLoginSubject> list = session().getTk2UnLoginSubjectDao().queryBuilder()
                .where(Tk2UnLoginSubjectDao.Properties.ModeType.eq(modeType),
                        Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectId),
                        Tk2UnLoginSubjectDao.Properties.ChapterId.eq(chapterId),
                        Tk2UnLoginSubjectDao.Properties.SectionId.eq(sectionId))
                .orderDesc(Tk2UnLoginSubjectDao.Properties.Id)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    private static DaoSession session() {
        return YunApplation.getYunApplation().getMDaoSession();
    }
}
