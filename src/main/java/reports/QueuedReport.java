/*
 * An immutable pairing of a crash report's id with the file it came from, read through
 * record-style accessor methods instead of public fields.
 */
package reports;

import java.io.File;

/** A crash report handed to the transport, and the file it was read from. */
public final class QueuedReport {
    private final String reportId;
    private final File file;

    public QueuedReport(String reportId, File file) {
        this.reportId = reportId;
        this.file = file;
    }

    public String reportId() {
        return reportId;
    }

    public File file() {
        return file;
    }
}
