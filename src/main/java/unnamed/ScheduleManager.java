package unnamed;

public class ScheduleManager {
}
