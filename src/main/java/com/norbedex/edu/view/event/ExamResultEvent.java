/*
 * Carries one public long test id, assigned by the constructor.
 */
package com.norbedex.edu.view.event;

public class ExamResultEvent {
    static String YDHXSTRING = "Example Company";
    public long testId;
    public ExamResultEvent(long testId){
        this.testId = testId;
    }
}
