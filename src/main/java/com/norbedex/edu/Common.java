package com.norbedex.edu;

/** Values shared across screens. */
public class Common {

    /** Intent extra: the id of the membership (VIP level) being bought. */
    public static final String PAY_KEY_MEMBERID = "memberId";
    /** Intent extra: how the membership is bought (its type). */
    public static final String PAY_KEY_MEMBERTYPE = "memberType";

    /** Whether the user agreement box is ticked, shared by the login and registration screens. */
    public static boolean isCheck;
    /** The agreement box as the server takes it: 1 ticked, 0 not. */
    public static int agreedFlag;

    private Common() {
    }
}
