package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A bidding loader stopped for the loader the controller took reports its lose price in cents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication stops at a hidden service name (README)
public class BiddingLosePriceTest {

    @Test
    public void theLosePriceKeepsTheWinnersCents() {
        BannerExpressAd winner = banner();
        winner.setEcpm(12.34);
        BannerExpressAd loser = banner();

        loser.stopFor(winner);

        assertEquals(1334, loser.lowerPrice); // (12.34 + the default gap of 1) in cents
    }

    private static BannerExpressAd banner() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-banner");
        item.setBidStrategyType(1);
        return new BannerExpressAd(RuntimeEnvironment.getApplication(), new PangleAdapter(), item, null, new ViewState2(), "banner");
    }
}
