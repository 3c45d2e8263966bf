package unnamed;

import java.util.concurrent.TimeUnit;

/** Runs a command (its words split at spaces, no shell) and waits for its exit within a timeout. */
public final class ShellUtils {

    private ShellUtils() {
    }

    public static final class CommandResult {
        /** The command's exit code; -1 when it did not end within the timeout. */
        public final int exitCode;

        CommandResult(int exitCode) {
            this.exitCode = exitCode;
        }
    }

    public static CommandResult execCommand(long timeoutMillis, String command) throws Exception {
        Process process = new ProcessBuilder(command.split(" ")).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (!process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS)) {
            process.destroyForcibly();
            return new CommandResult(-1);
        }
        return new CommandResult(process.exitValue());
    }
}
