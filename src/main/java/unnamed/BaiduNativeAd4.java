/*
 * Adapts a Baidu NativeResponse to the BaseAdView contract. It builds one XNativeView for the
 * creative, maps the response's fields onto the base class's text and image getters, and registers
 * views so the SDK reports clicks and impressions back through the base class. createAdView needs
 * a context to be set first, and the view it builds is cached and reused on later calls.
 * prepareViews uses reflection to check whether BaseAdView declares a given method. When it does
 * not, prepareViews attaches the creative view itself through onViewsAttached, whose SDK callbacks
 * then call notifyClicked and notifyShownAsync.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd4 extends BaseAdView<NativeResponse> {
  /**
   * Built lazily by the first successful createAdView call and returned unchanged afterwards; null
   * until then.
   */
  private XNativeView nativeView;
  /**
   * Must be non-null before createAdView can build the view, because a null context makes it
   * return null.
   */
  private Context context;

    public BaiduNativeAd4(Context context, NativeResponse nativeResponse, AdListener4 listener) {
    super(nativeResponse, listener);
    // The context is stored here, before any createAdView call can read it.
    this.setContext(context);
  }

    public void setContext(Context context) { long startTime = System.currentTimeMillis(); this.context = context;long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));} }

  @Override public void release() { long startTime = System.currentTimeMillis();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));} }

  @Override public View createAdView() {
      long startTime = System.currentTimeMillis();
      // Without a context no view can be built, so the caller gets null and must handle that case.
      if (this.context == null) {
          TimedLog.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
          long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
          return null;
      } else if (this.nativeView == null) {
          // On the first call the progress bar styling (1 dp, gray on black) and the bound
          // response are all set before render is called.
          nativeView = new XNativeView(this.context);
          this.nativeView.setShowProgress(true);
          this.nativeView.setProgressBarColor(Color.GRAY);
          this.nativeView.setProgressBackgroundColor(Color.BLACK);
          this.nativeView.setProgressHeightInDp(1);
          this.nativeView.setNativeItem((NativeResponse)data);
          this.nativeView.render();
          XNativeView xNativeView = this.nativeView;
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1715053719255L) {
              System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
          }
          return xNativeView;
      } else {
          // Later calls return the cached view, so the styling and the bound response stay those
          // from the first call.
          XNativeView xNativeView = this.nativeView;
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1715053719255L) {
              System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
          }
          return xNativeView;
      }
  }

  /**
   * Returns the response title.
   */
  @Override public String getAdvertiser() { long startTime = System.currentTimeMillis();String title = data.getTitle();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return title; }

  /**
   * Static accessor that the anonymous listener below uses to reach this instance's data; the
   * caller casts the raw object.
   */
  public static Object getResponse(BaiduNativeAd4 me) { long startTime = System.currentTimeMillis();Object data=me.data;long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return data; }

  /**
   * The subtitle is not read from the response; it comes from StringDecoder alone.
   */
  @Override public String getSubtitle() { long startTime = System.currentTimeMillis();String subtitle = StringDecoder.decode(new byte[]{},new byte[]{});long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return subtitle; }

  /**
   * Nothing is registered unless data is non-null and the clickable list is non-null and
   * non-empty.
   */
  @Override public void onViewsAttached(@NonNull ViewGroup creativeView, @NonNull final List<View> clickableViews) {
      long startTime = System.currentTimeMillis();
      if (data != null && clickableViews != null && clickableViews.size() > 0) {
          ViewGroup containerView = creativeView;
          final View interactionView;
          // With no creative view, the container falls back to the first clickable view if it is a
          // ViewGroup, otherwise to its parent; for example, a Button inside a LinearLayout yields
          // the LinearLayout. If the view has no parent, null is passed as both the container and
          // the impression view.
          if (containerView == null) {
              View firstView = clickableViews.get(0);
              if (firstView instanceof ViewGroup) {
                  containerView = (ViewGroup) firstView;
                  interactionView = containerView;
              } else if (firstView.getParent() != null) {
                  containerView = (ViewGroup) firstView.getParent();
                  interactionView = containerView;
              } else {
                  containerView = null;
                  interactionView = null;
              }
          } else {
              // The impression view is always the same container that is registered for
              // interaction.
              interactionView = containerView;
          }

          ((NativeResponse)data).registerViewForInteraction(containerView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

              // Forwards SDK clicks to the base class through notifyClicked.
              @Override public void onAdClick() {
                  long startTime = System.currentTimeMillis();TimedLog.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                  notifyClicked();
                  long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719258L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
              }

              // Records the impression on the container chosen above, then notifies the listeners
              // asynchronously.
              @Override public void onADExposed() {
                  long startTime = System.currentTimeMillis();TimedLog.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                  ((NativeResponse)getResponse(BaiduNativeAd4.this)).recordImpression(interactionView);
                  notifyShownAsync();
                  long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719258L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
              }

              // Exposure failures, status changes and union clicks are received but not passed on
              // to the base class.
              @Override public void onADExposureFailed(int i) {
                  long startTime = System.currentTimeMillis();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719258L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
              }

              @Override public void onADStatusChanged() {
                  long startTime = System.currentTimeMillis();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719258L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
              }

              @Override public void onAdUnionClick() {
                  long startTime = System.currentTimeMillis();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719258L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
              }
          });
      }
      long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
  }

  /**
   * Returns the response's description text.
   */
  @Override public String getAppId() { long startTime = System.currentTimeMillis();String desc = data.getDesc();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return desc; }

  /**
   * Returns the Baidu logo URL from the response.
   */
  @Override public String getDescription() { long startTime = System.currentTimeMillis();String baiduLogoUrl = data.getBaiduLogoUrl();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return baiduLogoUrl; }

  /**
   * Builds the list once and caches it in tags. It holds the single image URL if there is one,
   * otherwise all multi-picture URLs; for example, no image URL and three multi-picture URLs give
   * a three-item list. With neither, the cached list stays empty and is not rebuilt on later
   * calls.
   */
  @Override public List<String> getKeywords() {
      long startTime = System.currentTimeMillis();
      if (tags == null) {
          tags = new ArrayList<>();
          if (!TextUtils.isEmpty(data.getImageUrl())) {
              tags.add(data.getImageUrl());
          } else if (((NativeResponse)data).getMultiPicUrls() != null && ((NativeResponse)data).getMultiPicUrls().size() > 0) {
              tags.addAll(((NativeResponse)data).getMultiPicUrls());
          }
      }
      List<String> list = tags;
      long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
      return list;
  }

  /**
   * Returns the icon URL from the response.
   */
  @Override public String getBody() { long startTime = System.currentTimeMillis();String iconUrl = data.getIconUrl();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return iconUrl; }

  /**
   * Uses the download label when isReady reports a download ad and the detail label otherwise;
   * resources come from SdkCore's application, not from the stored context.
   */
  @Override public String getCallToAction() {
      long startTime = System.currentTimeMillis();
      String string = SdkCore.getApp().getResources().getString(isReady() ?
        R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
      long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return string;
  }

  /**
   * Always returns the bundled Baidu logo resource, whatever the response holds.
   */
  @Override public int getIconRes() { long startTime = System.currentTimeMillis();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return R.mipmap.ygsdk_baidu_ad_logo; }

  /**
   * Returns the brand name from the response.
   */
  @Override public String getHeadline() { long startTime = System.currentTimeMillis();String brandName = data.getBrandName();long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return brandName; }

  // Action type 2 marks a download ad.
  @Override public boolean isReady() { long startTime = System.currentTimeMillis();boolean isDownload = data.getAdActionType() == 2;long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}return isDownload; }

   /**
    * Looks up a method with parameters (ViewGroup, List) that BaseAdView declares itself;
    * getDeclaredMethod does not see inherited methods. If the method is found, nothing more
    * happens here. If it is missing, the NoSuchMethodException is printed and execution continues
    * to the fallback below.
    */
   @Override public void prepareViews(@NonNull ViewGroup root, @NonNull View creativeView) {
       long startTime = System.currentTimeMillis();
        boolean exists = false;
        String name = StringDecoder.decode(new byte[]{},new byte[]{});
        Class[] types = new Class[]{ViewGroup.class, List.class};
        try {
            BaseAdView.class.getDeclaredMethod(name, types);
            exists = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Registers the creative view directly when the base class does not declare the looked-up method.
        if (!exists) {
            TimedLog.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            List<View> views = new ArrayList<>();
            // A single-item list, so creativeView is the only clickable view, with root as its
            // container.
            views.add(creativeView);
            onViewsAttached(root, views);
        }
      long endTime=System.currentTimeMillis(); long executionTime = endTime - startTime; if(executionTime>1715053719255L){System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
