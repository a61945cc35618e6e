/*
 * Groups constants in nested interfaces. The string constants are filled in when their interface
 * is initialized, by passing two byte arrays to StringDecoder.decode. The int constants are
 * written as literals, and one field holds the platform file separator. Every interface field is
 * implicitly public, static and final, so callers read them as PathConstants.Inner.NAME and never
 * create anything. The int fields are compile-time constants that javac copies into each class
 * reading them. The string fields and SEPARATOR are computed at run time and read from their
 * interface on each access. No nested interface declares methods or mutable state.
 */
package unnamed;

import java.io.File;

/**
 * Reading STRING_1, STRING_2 or SEPARATOR initializes PathConstants itself but not its nested
 * interfaces, which each initialize separately on the first access to one of their own run-time
 * fields.
 */
public interface PathConstants {
    /**
     * Runs once during initialization. If decode throws, initialization fails with
     * ExceptionInInitializerError, and later uses of this interface fail with
     * NoClassDefFoundError.
     */
    public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * File.separator is fixed for the JVM's lifetime: a backslash on Windows and a slash on
     * Unix-like systems. Because it is not a compile-time constant, callers read it at run time
     * rather than inlining it.
     */
    public static final String SEPARATOR = File.separator;

    /**
     * Its two strings are decoded on the first access to either field, apart from the enclosing
     * interface's own initialization.
     */
    public interface StringConstantsA {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public interface StringConstantsB {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Literal int fields like these are inlined by javac into every class that reads them.
     * Changing a value here has no effect on already compiled callers until those callers are
     * recompiled too.
     */
    public interface IntConstantsA {
        public static final int TWO = 2;
        public static final int ONE = 1;
    }

    /**
     * IntConstantsB, IntConstantsAK, IntConstantsAD and IntConstantsY declare the same three names
     * with the same values 1, 2 and 3. A class implementing two of them must qualify each name,
     * because an unqualified reference is ambiguous and does not compile.
     */
    public interface IntConstantsB {
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Reading ONE here initializes nothing, since a constant variable is resolved at compile time.
     */
    public interface IntConstantsC {
        public static final int ONE = 1;
    }

    public interface IntConstantsAK {
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Names 1 through 6 and 9, with nothing for 7 or 8. The declaration order is unrelated to the
     * values, so callers must go by name.
     */
    public interface IntConstantsE {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int NINE = 9;
    }

    /**
     * Names 1 to 4, 8 and 12 only.
     */
    public interface IntConstantsF {
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        public static final int TWELVE = 12;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Names 1 through 6 plus 12.
     */
    public interface IntConstantsG {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int TWELVE = 12;
    }

    /**
     * Names 1 to 4 and 8 to 10, with no 5, 6 or 7.
     */
    public interface IntConstantsH {
        public static final int NINE = 9;
        public static final int TWO = 2;
        public static final int TEN = 10;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int EIGHT = 8;
    }

    /**
     * IntConstantsI and IntConstantsN hold identical names and values (1, 2 and 4, skipping 3).
     * They are still separate types, so editing one leaves the other untouched.
     */
    public interface IntConstantsI {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int ONE = 1;
    }

    /**
     * Names 1, 2, 4, 8, 9 and 12.
     */
    public interface IntConstantsJ {
        public static final int NINE = 9;
        public static final int TWO = 2;
        public static final int TWELVE = 12;
        public static final int EIGHT = 8;
        public static final int FOUR = 4;
        public static final int ONE = 1;
    }

    public interface IntConstantsK {
        @Deprecated
        public static final int MINUS_ONE = -1;
        public static final int TWO = 2;
        public static final int FIVE = 5;
        public static final int ONE = 1;
    }

    /**
     * Names 1, 2, 4, 5, 8, 9 and 12.
     */
    public interface IntConstantsL {
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        public static final int NINE = 9;
        public static final int FIVE = 5;
        public static final int FOUR = 4;
        public static final int ONE = 1;
        public static final int TWELVE = 12;
    }

    /**
     * Names only 1, 6 and 8.
     */
    public interface IntConstantsM {
        public static final int SIX = 6;
        public static final int EIGHT = 8;
        public static final int ONE = 1;
    }

    public interface IntConstantsN {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int ONE = 1;
    }

    /**
     * Despite its name, declares only int constants, 1 through 7, and no strings, so nothing in it
     * calls StringDecoder.
     */
    public interface StringConstantsC {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SEVEN = 7;
    }

    /**
     * Its four strings are decoded in declaration order, STRING_1 first, when the interface is
     * initialized. If any one decode fails, the whole interface becomes unusable.
     */
    public interface StringConstantsD {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * IntConstantsO, IntConstantsS, IntConstantsU and IntConstantsW each hold 1 to 4 under the
     * same names.
     */
    public interface IntConstantsO {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * The only interface here that names zero. Together with ONE it covers 0 and 1.
     */
    public interface IntConstantsP {
        public static final int ONE = 1;
        public static final int ZERO = 0;
    }

    /**
     * IntConstantsQ and IntConstantsR each declare nothing but ONE, matching IntConstantsC.
     */
    public interface IntConstantsQ {
        public static final int ONE = 1;
    }

    public interface IntConstantsR {
        public static final int ONE = 1;
    }

    public interface IntConstantsS {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Holds 1 to 5, the same set of names and values as IntConstantsAF.
     */
    public interface IntConstantsT {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    public interface IntConstantsU {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Holds 1 through 6, as do IntConstantsAA, IntConstantsAB and IntConstantsAC.
     */
    public interface IntConstantsV {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    public interface IntConstantsW {
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Names 1 to 7 and 9 to 11, leaving 8 without a name.
     */
    public interface IntConstantsX {
        public static final int ELEVEN = 11;
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int TEN = 10;
        public static final int THREE = 3;
        public static final int NINE = 9;
        public static final int ONE = 1;
        public static final int SEVEN = 7;
    }

    public interface IntConstantsY {
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Names every value from 1 to 7.
     */
    public interface IntConstantsZ {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SEVEN = 7;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
        public static final int SIX = 6;
    }

    public interface IntConstantsAA {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    public interface IntConstantsAB {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    public interface IntConstantsAC {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int SIX = 6;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    public interface IntConstantsAD {
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * Holds only 1 and 2, matching IntConstantsA.
     */
    public interface IntConstantsAE {
        public static final int TWO = 2;
        public static final int ONE = 1;
    }

    public interface IntConstantsAF {
        public static final int FIVE = 5;
        public static final int TWO = 2;
        public static final int FOUR = 4;
        public static final int THREE = 3;
        public static final int ONE = 1;
    }

    /**
     * FIVE_A and FIVE_B both equal 5, so using both as case labels in one switch fails to compile
     * as a duplicate label. Only FIVE_A is deprecated, alongside THREE and SEVEN. The interface
     * names 1 through 11.
     */
    public interface IntConstantsAG {
        public static final int NINE = 9;
        public static final int TEN = 10;
        @Deprecated
        public static final int FIVE_A = 5;
        public static final int TWO = 2;
        public static final int FIVE_B = 5;
        public static final int FOUR = 4;
        public static final int ELEVEN = 11;
        public static final int EIGHT = 8;
        @Deprecated
        public static final int THREE = 3;
        @Deprecated
        public static final int SEVEN = 7;
        public static final int ONE = 1;
        public static final int SIX = 6;
    }

    /**
     * Names 2 through 15 with no ONE. NINE and SEVEN carry deprecation warnings for their users.
     */
    public interface IntConstantsAH {
        public static final int FIFTEEN = 15;
        public static final int ELEVEN = 11;
        public static final int TWELVE = 12;
        public static final int FIVE = 5;
        public static final int THREE = 3;
        public static final int SIX = 6;
        public static final int FOURTEEN = 14;
        public static final int FOUR = 4;
        public static final int THIRTEEN = 13;
        public static final int TEN = 10;
        @Deprecated
        public static final int NINE = 9;
        public static final int EIGHT = 8;
        public static final int TWO = 2;
        @Deprecated
        public static final int SEVEN = 7;
    }

    /**
     * Holds the largest value in this file, 27, among eighteen scattered values between 1 and 27.
     */
    public interface IntConstantsAI {
        public static final int TWENTY_ONE = 21;
        public static final int FIFTEEN = 15;
        public static final int TWENTY_FIVE = 25;
        public static final int SIXTEEN = 16;
        public static final int SIX = 6;
        public static final int TWENTY_THREE = 23;
        public static final int TWO = 2;
        public static final int SEVEN = 7;
        public static final int TWENTY = 20;
        public static final int FIVE = 5;
        public static final int SEVENTEEN = 17;
        public static final int TWELVE = 12;
        public static final int TWENTY_SIX = 26;
        public static final int FOUR = 4;
        public static final int EIGHT = 8;
        public static final int ONE = 1;
        public static final int TWENTY_SEVEN = 27;
        public static final int TWENTY_TWO = 22;
    }

    /**
     * Has no ONE, TWO or FOUR. Its values run from 3 to 13 without 4, plus 22 and 23.
     */
    public interface IntConstantsAJ {
        public static final int TWELVE = 12;
        public static final int THIRTEEN = 13;
        public static final int EIGHT = 8;
        public static final int FIVE = 5;
        public static final int TWENTY_TWO = 22;
        public static final int SEVEN = 7;
        public static final int TWENTY_THREE = 23;
        public static final int ELEVEN = 11;
        public static final int SIX = 6;
        public static final int TEN = 10;
        public static final int THREE = 3;
        public static final int NINE = 9;
    }

    /**
     * The largest string group, with twenty-four strings decoded in order on first access.
     * STRING_3 is deprecated, so references to it draw a compiler warning.
     */
    public interface StringConstantsF {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        @Deprecated
        public static final String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * StringConstantsJ and StringConstantsH each decode two strings when first used.
     */
    public interface StringConstantsJ {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public interface StringConstantsH {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Decodes eighteen strings, STRING_1 to STRING_18, in declaration order at initialization.
     */
    public interface StringConstantsI {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Decodes three strings on its first use, independent of every other group.
     */
    public interface StringConstantsE {
        public static final String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
