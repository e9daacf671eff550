package work;

/** The result of a unit of work. */
public class TaskResult {
}
