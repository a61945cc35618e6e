/*
 * Holds two compile-time flags and ten text values, each computed once during class initialization
 * by passing two byte arrays to StringDecoder.decode.
 */
package unnamed;

public final class AppConstants9
{
	/**
	 * As a static final boolean constant, this flag lets the compiler drop any branch it guards
	 * while it is false.
	 */
	public static final boolean debugMode = false;
	public static final int buildCode = 5010522;

	/**
	 * Because these are computed in the static initializer, an exception from StringDecoder.decode
	 * surfaces as an initialization error on first use of the class.
	 */
	public static final String textConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String textConstant2 = StringDecoder.decode(new byte[]{},
														new byte[]{});

	public static final String textConstant3 = StringDecoder.decode(new byte[]{},
														new byte[]{});


	public static final String textConstant4 = StringDecoder.decode(new byte[]{},
														new byte[]{});

	public static final String textConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String textConstant6 = StringDecoder.decode(new byte[]{},
														new byte[]{});

	public static final String textConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String textConstant8 = StringDecoder.decode(new byte[]{},
														new byte[]{});

	public static final String textConstant9 = StringDecoder.decode(new byte[]{},
														new byte[]{});

	public static final String textConstant10 = StringDecoder.decode(new byte[]{},
														new byte[]{});
}
