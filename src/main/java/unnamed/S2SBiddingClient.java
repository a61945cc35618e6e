package unnamed;

public class S2SBiddingClient {
}
