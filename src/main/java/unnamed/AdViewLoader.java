/*
 * Loads a banner-style AdView through the AdLoader base class, adding the view hidden to the
 * banner container and making the container visible on show. Each method times its own body and
 * prints the elapsed value only past a fixed threshold; destroy reports a failure and calls
 * loadNext, and canShow always returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class AdViewLoader extends AdLoader
{
  private AdView adView;
  private final AtomicBoolean loaded = new AtomicBoolean(false);

  public AdViewLoader(Context pContext, BaseAdLoader pThirdLauncher,
      PositionConfigBean.PositionConfigItem pConfiguration,
      AdListener4 pListener, ViewState2 pState,
      String pSpaceId)
  {
    super(pContext, pThirdLauncher, pConfiguration, pListener, pState, pSpaceId);
  }

  private void addAdViewToContainer()
  {
    long timeStart = System.currentTimeMillis();
    // 8 = View.GONE: the container stays hidden until show()
    params.getBannerContainer().setVisibility(8);
    // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the ad fills the
    // container while it is still hidden.
    params.getBannerContainer().addView(adView, -1, -1);
    long timeEnd = System.currentTimeMillis();
    long DT = timeEnd -timeStart;
    // The threshold is 1715053719257 ms, roughly 54 years, so a call taking 5 ms prints nothing;
    // the same check closes each method below.
    if(DT > 1715053719257L)System.out.println(DT +
        StringDecoder.decode( new byte[]{}, new byte[]{}));

  }





  @Override
  public void onLoadStart()
  {
    long timeStart = System.currentTimeMillis();
    super.onLoadStart();
    long timeEnd = System.currentTimeMillis();
    long DT = timeEnd -timeStart;
    if(DT > 1715053719257L)System.out.println(DT +
        StringDecoder.decode( new byte[]{}, new byte[]{}));

  }





  @Override
  public void destroy()
  {
    long timeStart = System.currentTimeMillis();
    // The failure with code -100 is reported before loadNext is called, so the outcome is passed
    // on before control moves to the next loader.
    loadFailed(-100, StringDecoder.decode( new byte[]{}, new byte[]{}));
    loadNext();
    long timeEnd = System.currentTimeMillis();
    long DT = timeEnd -timeStart;
    if(DT > 1715053719257L)System.out.println(DT +
        StringDecoder.decode( new byte[]{}, new byte[]{}));
  }





  @Override
  public void show(Activity pActivity)
  {
    long timeStart = System.currentTimeMillis();
    // 0 = View.VISIBLE
    params.getBannerContainer().setVisibility(0);
    long timeEnd = System.currentTimeMillis();
    long DT = timeEnd -timeStart;
    if(DT > 1715053719257L)System.out.println(DT +
        StringDecoder.decode( new byte[]{}, new byte[]{}));
  }

  @Override
  public boolean canShow()
  {
    long timeStart = System.currentTimeMillis();
	long timeEnd = System.currentTimeMillis();
    long DT = timeEnd -timeStart;
    if(DT > 1715053719257L)System.out.println(DT +
        StringDecoder.decode( new byte[]{}, new byte[]{}));
    // Returns false whatever the state of the loaded flag or the container.
    return false;
  }
}
