/*
 * Wraps one School in a public, mutable field that the only constructor sets.
 */
package com.norbedex.edu.view.event;

import com.dravadex.norbedex.database.bean.School;

public class ChangeBranchSchoolEvent {
    static String YDHXSTRING = "Example Company";
    public School school;

    public ChangeBranchSchoolEvent(School school){
        this.school = school;
    }
}
