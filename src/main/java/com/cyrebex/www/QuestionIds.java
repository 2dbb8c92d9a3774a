/*
 * Holds seven int constants, numbered consecutively from 2131492864 to 2131492870 in declaration
 * order; as compile-time constants they are copied into callers.
 */
package com.cyrebex.www;

public final class QuestionIds {
    public static final int question_guide = 2131492864;
    public static final int question_safe = 2131492865;
    public static final int question_income = 2131492866;
    public static final int question_transfer = 2131492867;
    public static final int question_income_extra = 2131492868;
    public static final int question_packet = 2131492869;
    public static final int question_other = 2131492870;
}
