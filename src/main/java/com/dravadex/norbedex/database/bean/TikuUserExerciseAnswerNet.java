package com.dravadex.norbedex.database.bean;

/**
 * An answer given in an exercise, as the server sends it.
 */
public class TikuUserExerciseAnswerNet {
}
