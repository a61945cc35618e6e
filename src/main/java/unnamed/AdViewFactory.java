/*
 * Builds a fresh ad view for a numeric style code, swapping in a fallback view when the ad
 * response has no content. Two parallel factories map the codes to concrete classes:
 * createAdViewChecked yields TextItemView subtypes and createNativeAdViewChecked yields
 * NativeAdView subtypes, each built from the given context and parent. When asked to, both first
 * run isEmptyResponse on a non-null response and, if it is empty, return a fixed fallback view
 * whatever the code. createAdView and createNativeAdView are thin entry points that always turn
 * this check on. All methods are static, there are no fields, and every call constructs a new
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Has only static methods and no fields, so callers use it without an instance and concurrent
 * calls share no state held here.
 */
public class AdViewFactory {

    /**
     * Reports a response as empty only when both content sources are missing: the keyword list is
     * null or has no elements, and createAdView() returns null. Keywords [] with createAdView()
     * null gives true. Keywords ["a"] gives false whatever createAdView() would return. The
     * parameter is non-null by contract; both callers check for null before calling.
     */
    private static boolean isEmptyResponse(@NonNull BaseNativeAdWrapper<?> response) {
        long start = System.currentTimeMillis();
        // The && short-circuits, so createAdView() is called only when the keyword list is null or
        // empty; any work or side effect inside it happens only in that case.
        boolean response1 = (response.getKeywords() == null || response.getKeywords().isEmpty()) && response.createAdView() == null;
        // elapsed-time check whose threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response1;
    }

    /**
     * Returns a TextItemView for the given code, so every class built here must be a TextItemView
     * subtype. When checkEmpty is true and the response is non-null and empty, a
     * NativeAdBannerView comes back regardless of type. Otherwise the switch picks the class, and
     * any code it does not list gets DefaultAdView. A null response never triggers the fallback;
     * it simply goes on to the switch.
     */
    public static TextItemView createAdViewChecked(int type, Context context, ViewGroup parent, BaseNativeAdWrapper<?> nativeAdResponse, boolean checkEmpty) {
        long start = System.currentTimeMillis();

        // The order of the tests matters. checkEmpty comes first, so passing false skips the
        // content check entirely. The null test comes before isEmptyResponse, which dereferences
        // the response. Example: checkEmpty true, response null, type 7 skips the fallback and
        // returns an InteractionAdView2.
        if (checkEmpty && nativeAdResponse != null && isEmptyResponse(nativeAdResponse)) {
            // The same class that code 16 builds, so an empty response gives the same kind of view
            // as asking for type 16.
            NativeAdBannerView emptyBannerView = new NativeAdBannerView(context, parent);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyBannerView;
        }
        // The listed codes are sparse: 6 to 9, 16 to 20, 25, 26, 33 and 50. Every case returns, so
        // none falls through. Any other value, including 0, negatives and gaps such as 10 to 15,
        // leaves the switch and reaches the DefaultAdView at the end.
        switch (type) {
            case 6:
                NativeAdStyle6Holder adView6 = new NativeAdStyle6Holder(context, parent);

                long elapsed6 = System.currentTimeMillis() - start;
                if (elapsed6 > 1715053719118L) {
                    System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView6;
            // The numbered suffixes on the class names do not follow the codes. Code 7 gives
            // InteractionAdView2, code 8 the unsuffixed InteractionAdView, and 20, 25, 26 and 33
            // give suffixes 3 to 6.
            case 7:
                InteractionAdView2 adView7 = new InteractionAdView2(context, parent);

                long elapsed7 = System.currentTimeMillis() - start;
                if (elapsed7 > 1715053719118L) {
                    System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView7;
            case 8:
                InteractionAdView adView8 = new InteractionAdView(context, parent);

                long elapsed8 = System.currentTimeMillis() - start;
                if (elapsed8 > 1715053719118L) {
                    System.out.println(elapsed8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView8;
            case 9:
                DrawAdView adView9 = new DrawAdView(context, parent);

                long elapsed9 = System.currentTimeMillis() - start;
                if (elapsed9 > 1715053719118L) {
                    System.out.println(elapsed9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView9;
            // Code 16 builds the class that is also the empty-response fallback above.
            case 16:
                NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context, parent);

                long elapsed16 = System.currentTimeMillis() - start;
                if (elapsed16 > 1715053719118L) {
                    System.out.println(elapsed16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdBannerView;
            case 17:
                InteractionStyle3View adView17 = new InteractionStyle3View(context, parent);

                long elapsed17 = System.currentTimeMillis() - start;
                if (elapsed17 > 1715053719118L) {
                    System.out.println(elapsed17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView17;
            case 18:
                VideoAdView adView18 = new VideoAdView(context, parent);

                long elapsed18 = System.currentTimeMillis() - start;
                if (elapsed18 > 1715053719118L) {
                    System.out.println(elapsed18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView18;
            case 19:
                NativeAdStyle19View adView19 = new NativeAdStyle19View(context, parent);

                long elapsed19 = System.currentTimeMillis() - start;
                if (elapsed19 > 1715053719118L) {
                    System.out.println(elapsed19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView19;
            case 20:
                InteractionAdView3 adView20 = new InteractionAdView3(context, parent);

                long elapsed20 = System.currentTimeMillis() - start;
                if (elapsed20 > 1715053719118L) {
                    System.out.println(elapsed20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView20;
            case 25:
                InteractionAdView4 adView25 = new InteractionAdView4(context, parent);

                long elapsed25 = System.currentTimeMillis() - start;
                if (elapsed25 > 1715053719118L) {
                    System.out.println(elapsed25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView25;
            case 26:
                InteractionAdView5 adView26 = new InteractionAdView5(context, parent);

                long elapsed26 = System.currentTimeMillis() - start;
                if (elapsed26 > 1715053719118L) {
                    System.out.println(elapsed26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView26;
            case 33:
                InteractionAdView6 adView33 = new InteractionAdView6(context, parent);

                long elapsed33 = System.currentTimeMillis() - start;
                if (elapsed33 > 1715053719118L) {
                    System.out.println(elapsed33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView33;
            case 50:
                NewsSingleImageAdView4 adView50 = new NewsSingleImageAdView4(context, parent);

                long elapsed50 = System.currentTimeMillis() - start;
                if (elapsed50 > 1715053719118L) {
                    System.out.println(elapsed50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView50;
        }
        // Reached only when the switch matched no case. For example, type 10 ends here with a
        // DefaultAdView, while the same code in createNativeAdViewChecked gives
        // NativeAdViewStyle10. The two methods' code sets are independent.
        DefaultAdView adView1 = new DefaultAdView(context, parent);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView1;
    }

    /**
     * Native counterpart of createAdViewChecked with the same gate. Here the empty-response
     * fallback is NativeNoBannerAdView, and unknown codes get NativeAdLayout. Unlike the other
     * factory, one case (code 4) also inspects the response's keywords to choose between two
     * layouts, so the response matters even when checkEmpty is false.
     */
    public static NativeAdView createNativeAdViewChecked(int type, Context context, ViewGroup parent, BaseNativeAdWrapper<?> nativeAdResponse, boolean checkEmpty) {
        long start = System.currentTimeMillis();

        // Same short-circuit order as in createAdViewChecked. Checking null before isEmptyResponse
        // also leaves a null response free to reach code 4, which handles null itself.
        if (checkEmpty && nativeAdResponse != null && isEmptyResponse(nativeAdResponse)) {
            NativeNoBannerAdView nativeNoBannerAdView = new NativeNoBannerAdView(context, parent);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeNoBannerAdView;
        }
        // Listed codes are 1, 3, 4, 10, 11, 13, 14, 15, 21 to 24, 34 to 49, 55, 56 and 57. Codes
        // such as 2, 5, 12 or 50 are not listed and fall to the default NativeAdLayout. Each case
        // returns, so there is no fall-through.
        switch (type) {
            case 1:
                NativeAdViewStyle1 adView1 = new NativeAdViewStyle1(context, parent);

                long elapsed1 = System.currentTimeMillis() - start;
                if (elapsed1 > 1715053719118L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView1;

            case 3:
                NewsAdView newsAdView = new NewsAdView(context, parent);

                long elapsed3 = System.currentTimeMillis() - start;
                if (elapsed3 > 1715053719118L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;

            case 4:
                // Picks a multi-image layout only when there are at least two keywords. Otherwise,
                // for a null response, a null keyword list, or 0 or 1 keywords, it builds the same
                // NewsAdView that code 3 gives. Examples: 3 keywords give NativeMultiImageAdView,
                // 1 keyword gives NewsAdView. The null checks come first because the response can
                // be null here and checkEmpty may have been false.
                if (nativeAdResponse == null || nativeAdResponse.getKeywords() == null || nativeAdResponse.getKeywords().size() <= 1) {
                    NewsAdView adView = new NewsAdView(context, parent);

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719118L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adView;
                }
                // Reached only when the response and its keyword list are non-null and the list
                // holds two or more entries.
                NativeMultiImageAdView nativeMultiImageAdView = new NativeMultiImageAdView(context, parent);

                long elapsed4 = System.currentTimeMillis() - start;
                if (elapsed4 > 1715053719118L) {
                    System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeMultiImageAdView;

            case 10:
                NativeAdViewStyle10 adView10 = new NativeAdViewStyle10(context, parent);

                long elapsed10 = System.currentTimeMillis() - start;
                if (elapsed10 > 1715053719118L) {
                    System.out.println(elapsed10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView10;

            case 11:
                NativeAdViewStyle11 adView11 = new NativeAdViewStyle11(context, parent);

                long elapsed11 = System.currentTimeMillis() - start;
                if (elapsed11 > 1715053719118L) {
                    System.out.println(elapsed11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView11;

            case 13:
                NativeAdViewStyle13 adView13 = new NativeAdViewStyle13(context, parent);

                long elapsed13 = System.currentTimeMillis() - start;
                if (elapsed13 > 1715053719118L) {
                    System.out.println(elapsed13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView13;

            case 14:
                NativeAdViewStyle14 adView14 = new NativeAdViewStyle14(context, parent);

                long elapsed14 = System.currentTimeMillis() - start;
                if (elapsed14 > 1715053719118L) {
                    System.out.println(elapsed14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView14;

            case 15:
                // Same class as the empty-response fallback of this method, so an empty response
                // with checkEmpty true looks the same as an explicit request for code 15.
                NativeNoBannerAdView adView15 = new NativeNoBannerAdView(context, parent);

                long elapsed15 = System.currentTimeMillis() - start;
                if (elapsed15 > 1715053719118L) {
                    System.out.println(elapsed15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView15;

            case 21:
                // Codes 21 and 22 share NativeAdViewStyle21 and differ only in the integer passed
                // to its constructor: 3 for code 21, 2 for code 22.
                NativeAdViewStyle21 adView21 = new NativeAdViewStyle21(context, parent, 3);

                long elapsed21 = System.currentTimeMillis() - start;
                if (elapsed21 > 1715053719118L) {
                    System.out.println(elapsed21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView21;

            case 22:
                NativeAdViewStyle21 adView22 = new NativeAdViewStyle21(context, parent, 2);

                long elapsed22 = System.currentTimeMillis() - start;
                if (elapsed22 > 1715053719118L) {
                    System.out.println(elapsed22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView22;

            case 23:
                // Codes 23 and 24 share NativeAdViewStyle23. Here the lower code passes 2 and the
                // higher passes 3, the opposite of the 21/22 pair, so neither value can be derived
                // from the code.
                NativeAdViewStyle23 adView23 = new NativeAdViewStyle23(context, parent, 2);

                long elapsed23 = System.currentTimeMillis() - start;
                if (elapsed23 > 1715053719118L) {
                    System.out.println(elapsed23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView23;

            case 24:
                NativeAdViewStyle23 adView24 = new NativeAdViewStyle23(context, parent, 3);

                long elapsed24 = System.currentTimeMillis() - start;
                if (elapsed24 > 1715053719118L) {
                    System.out.println(elapsed24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView24;

            case 34:
                // Codes 34 to 49 and 55 to 56 each map one-to-one onto the NativeAdViewStyle class
                // with the same number, built from context and parent only.
                NativeAdViewStyle34 adView34 = new NativeAdViewStyle34(context, parent);

                long elapsed34 = System.currentTimeMillis() - start;
                if (elapsed34 > 1715053719118L) {
                    System.out.println(elapsed34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView34;

            case 35:
                NativeAdViewStyle35 adView35 = new NativeAdViewStyle35(context, parent);

                long elapsed35 = System.currentTimeMillis() - start;
                if (elapsed35 > 1715053719118L) {
                    System.out.println(elapsed35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView35;

            case 36:
                NativeAdViewStyle36 adView36 = new NativeAdViewStyle36(context, parent);

                long elapsed36 = System.currentTimeMillis() - start;
                if (elapsed36 > 1715053719118L) {
                    System.out.println(elapsed36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView36;

            case 37:
                NativeAdViewStyle37 adView37 = new NativeAdViewStyle37(context, parent);

                long elapsed37 = System.currentTimeMillis() - start;
                if (elapsed37 > 1715053719118L) {
                    System.out.println(elapsed37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView37;

            case 38:
                NativeAdViewStyle38 adView38 = new NativeAdViewStyle38(context, parent);

                long elapsed38 = System.currentTimeMillis() - start;
                if (elapsed38 > 1715053719118L) {
                    System.out.println(elapsed38 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView38;

            case 39:
                NativeAdViewStyle39 adView39 = new NativeAdViewStyle39(context, parent);

                long elapsed39 = System.currentTimeMillis() - start;
                if (elapsed39 > 1715053719118L) {
                    System.out.println(elapsed39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView39;

            case 40:
                NativeAdViewStyle40 adView40 = new NativeAdViewStyle40(context, parent);

                long elapsed40 = System.currentTimeMillis() - start;
                if (elapsed40 > 1715053719118L) {
                    System.out.println(elapsed40 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView40;

            case 41:
                NativeAdViewStyle41 adView41 = new NativeAdViewStyle41(context, parent);

                long elapsed41 = System.currentTimeMillis() - start;
                if (elapsed41 > 1715053719118L) {
                    System.out.println(elapsed41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView41;

            case 42:
                NativeAdViewStyle42 adView42 = new NativeAdViewStyle42(context, parent);

                long elapsed42 = System.currentTimeMillis() - start;
                if (elapsed42 > 1715053719118L) {
                    System.out.println(elapsed42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView42;

            case 43:
                NativeAdViewStyle43 adView43 = new NativeAdViewStyle43(context, parent);

                long elapsed43 = System.currentTimeMillis() - start;
                if (elapsed43 > 1715053719118L) {
                    System.out.println(elapsed43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView43;

            case 44:
                NativeAdViewStyle44 adView44 = new NativeAdViewStyle44(context, parent);

                long elapsed44 = System.currentTimeMillis() - start;
                if (elapsed44 > 1715053719118L) {
                    System.out.println(elapsed44 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView44;

            case 45:
                NativeAdViewStyle45 adView45 = new NativeAdViewStyle45(context, parent);

                long elapsed45 = System.currentTimeMillis() - start;
                if (elapsed45 > 1715053719118L) {
                    System.out.println(elapsed45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView45;

            case 46:
                NativeAdViewStyle46 adView46 = new NativeAdViewStyle46(context, parent);

                long elapsed46 = System.currentTimeMillis() - start;
                if (elapsed46 > 1715053719118L) {
                    System.out.println(elapsed46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView46;

            case 47:
                NativeAdViewStyle47 adView47 = new NativeAdViewStyle47(context, parent);

                long elapsed47 = System.currentTimeMillis() - start;
                if (elapsed47 > 1715053719118L) {
                    System.out.println(elapsed47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView47;

            case 48:
                NativeAdViewStyle48 adView48 = new NativeAdViewStyle48(context, parent);

                long elapsed48 = System.currentTimeMillis() - start;
                if (elapsed48 > 1715053719118L) {
                    System.out.println(elapsed48 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView48;

            case 49:
                NativeAdViewStyle49 adView49 = new NativeAdViewStyle49(context, parent);

                long elapsed49 = System.currentTimeMillis() - start;
                if (elapsed49 > 1715053719118L) {
                    System.out.println(elapsed49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView49;

            case 55:
                NativeAdViewStyle55 adView55 = new NativeAdViewStyle55(context, parent);

                long elapsed55 = System.currentTimeMillis() - start;
                if (elapsed55 > 1715053719118L) {
                    System.out.println(elapsed55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView55;

            case 56:
                NativeAdViewStyle56 adView56 = new NativeAdViewStyle56(context, parent);

                long elapsed56 = System.currentTimeMillis() - start;
                if (elapsed56 > 1715053719118L) {
                    System.out.println(elapsed56 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView56;

            case 57:
                // Code 57 is the one listed code whose class number differs from it. It builds
                // NativeAdStyle29, imported from another package, rather than a
                // NativeAdViewStyle57.
                NativeAdStyle29 adStyle29 = new NativeAdStyle29(context, parent);

                long elapsed57 = System.currentTimeMillis() - start;
                if (elapsed57 > 1715053719118L) {
                    System.out.println(elapsed57 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle29;

            default:
                // Any code not listed, including 0, negatives and gaps such as 2 or 12, gets
                // NativeAdLayout. So this method, like the other factory, never returns null.
                NativeAdLayout adLayout = new NativeAdLayout(context, parent);

                long elapsedDefault = System.currentTimeMillis() - start;
                if (elapsedDefault > 1715053719118L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLayout;
        }
    }

    /**
     * Entry point that always passes checkEmpty as true. Any non-null response with no keywords
     * and no custom ad view therefore yields NativeNoBannerAdView whatever type is asked for.
     * Callers that need the requested style regardless of content call createNativeAdViewChecked
     * with false.
     */
    public static NativeAdView createNativeAdView(int type, Context context, ViewGroup parent, BaseNativeAdWrapper<?> nativeAdResponse) {
        long start = System.currentTimeMillis();
        NativeAdView nativeAdView = createNativeAdViewChecked(type, context, parent, nativeAdResponse, true);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdView;
    }

    /**
     * Entry point that always passes checkEmpty as true. A non-null empty response therefore
     * yields NativeAdBannerView for every type, while a null response goes straight to the code
     * mapping. Calling createAdViewChecked with false keeps the requested style even for empty
     * content.
     */
    public static TextItemView createAdView(int type, Context context, ViewGroup parent, BaseNativeAdWrapper<?> nativeAdResponse) {
        long start = System.currentTimeMillis();
        TextItemView textItemView = createAdViewChecked(type, context, parent, nativeAdResponse, true);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textItemView;
    }
}
