/*
 * Holds a list of academic years and an index cur into it; getDesc and getCurYear both read the
 * year at that index.
 */
package com.dravadex.norbedex.view.bean;

import java.util.List;
import java.util.Locale;

public class YdTk2StaticsYearsBean {
    static String YDHXSTRING = "Example Co.";
    private List<Integer> academicYears;
    private int            cur;

    public List<Integer> getAcademicYears() {
        return academicYears;
    }


    public String getDesc() {
        String desc = "";
        try {
            // A null list or an out-of-range cur throws inside the try and is caught, leaving "";
            // for example years [5, 6] with cur 1 give "6学年".
            desc = String.format(Locale.CHINA, "%s学年", academicYears.get(cur));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desc;
    }

    public int getCurYear() {
        int finalAcademicYear = 0;
        // Guards only a null or empty list, returning 0 for those; a cur past the end still throws
        // IndexOutOfBoundsException, unlike getDesc, which catches it.
        if (academicYears != null && academicYears.size() > 0) {
            finalAcademicYear = academicYears.get(cur);
        }
        return finalAcademicYear;
    }

    public void setAcademicYears(List<Integer> academicYears) {
        this.academicYears = academicYears;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }
}
