package com.norbedex.edu.net.response.bean;

/**
 * The school's organisation data answered in a MechanismResponse (its fields are read by no screen here).
 */
public class Mechanism {
}
