package reports;

/** Sends crash reports through the data transport. */
public class ReportSender {
}
