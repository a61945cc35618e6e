package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

/** The drama play page as its presenter drives it: movie tickets, new-user awards and red packets. */
public interface MovieTicketErrorHandler {
    Activity getActivity();

    void receiveAwardNewUserSuccess(UserInfo3 awardBean);

    void receiveAward1Success(int status, UserInfo3 awardInfo);

    void addMovieTicketByOverSuccess(UserInfo4 balance, int status);

    void addMovieTicketSuccess(UserInfo4 balance, int status, DramaItem.Episode episode);

    /**
     * Only this callback marks balance as possibly null.
     */
    void canUserMovieTicket(DramaItem.Episode episode, @Nullable UserInfo4 balance);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    void addMovieTicketError(String errorInfo, int status, DramaItem.Episode episode);

    void applyProgressRedpackBean(ProgressRedpack message);

    void applyRadarRedpackBean(RadarRedpack message);

    void showAOnPause(String positionKey);
}
