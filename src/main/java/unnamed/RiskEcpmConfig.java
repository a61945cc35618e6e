package unnamed;

public class RiskEcpmConfig {
}
