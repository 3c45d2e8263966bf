/*
 * Checks CPUTimeUtils.parseProcStat on files in the per-thread /proc stat line format, written to
 * a temporary folder.
 */
package com.alibaba.doraemon.impl.health.Statistics.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CPUTimeUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File stat(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void threadNameHoldingParenthesisKeepsTheFieldsInPlace() throws Exception {
        // The name field "pool) 1 (x" contains parentheses and spaces; the name is taken from the
        // first '(' to the last ')', so state S and the fields after it stay in their positions.
        File file = stat("4321 (pool) 1 (x) S 1 4321 4321 0 -1 4194368 100 0 0 0 17 5 3 2 20 0 9 0\n");

        CPUTimeUtils.ThreadTimeInfo info = CPUTimeUtils.parseProcStat(file);

        assertEquals(4321, info.tid);
        assertEquals("pool) 1 (x", info.tName);
        assertEquals("S", info.stat);
        // utime 17, stime 5, cutime 3 and cstime 2 are fields 14 to 17 of the line, and getJiffies
        // sums them to 27.
        assertEquals(17, info.utime);
        assertEquals(5, info.stime);
        assertEquals(3, info.cutime);
        assertEquals(2, info.cstime);
        assertEquals(27, info.getJiffies());
    }

    @Test
    public void statWithTooFewFieldsIsRejected() throws Exception {
        // A line that stops after the tpgid field and an empty file both lack the time fields, so
        // null is returned instead of a partial info.
        assertNull(CPUTimeUtils.parseProcStat(stat("4321 (worker) S 1 4321 4321 0 -1\n")));
        assertNull(CPUTimeUtils.parseProcStat(stat("")));
    }
}
