package callbacks;

public interface ScheduleCallback {
}
